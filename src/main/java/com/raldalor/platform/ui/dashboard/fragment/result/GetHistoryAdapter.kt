/*
 * Binds a fixed list of playing-history entries into expandable cards, and at most one card is
 * open at a time, tracked by mExpandedPosition. A click records the card's position and unique id,
 * then asks RecyclerView to rebind the old and new open rows, so onBindViewHolder alone decides
 * whether a row is drawn collapsed or expanded. An expanded tournament row starts a paging
 * collection into a nested list and observes rank data. Any other type requests battle details and
 * observes a set of Event-wrapped LiveData streams, storing each value in adapter fields. Those
 * callbacks touch the row's views only after showsOpenRow confirms the holder still shows the open
 * entry, and each holder's pagingJob is cancelled on rebind and on recycle.
 */
package com.raldalor.platform.ui.dashboard.fragment.result

import android.content.Context
import android.content.SharedPreferences
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.raldalor.platform.R
import com.raldalor.platform.data.responsemodel.getplayinghistorymodel.GetPlayingHistoryData
import com.raldalor.platform.data.responsemodel.tournamenthistorymodel.MyRank
import com.raldalor.platform.databinding.ResultlistadapterBinding
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.interfaces.OnClickOnTOurnamentHistory
import com.raldalor.platform.util.Event
import com.raldalor.platform.util.convertToReadableDate
import com.raldalor.platform.util.convertToReadableDateTimeFromTwo
import com.raldalor.platform.viewmodel.GetbattleHistoryViewModel
import com.raldalor.platform.viewmodel.TournamentHistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class GetHistoryAdapter(
    private val prizebreakup: List<GetPlayingHistoryData>,
    private val rankAndNameLiveData: LiveData<MyRank>,
    val tournamentHistoryViewModel: TournamentHistoryViewModel,
    val authToken: String,
    val onTournamentHistoryClick: OnClickOnTOurnamentHistory,
    private val lifecycleOwner: LifecycleOwner,
    private val getbattleHistoryViewModel: GetbattleHistoryViewModel,
    private val myScoreData: LiveData<Event<Int>>,
    private val myFullNameData: LiveData<Event<String>>,
    private val myProfilePicdata: LiveData<Event<String>>,
    private val opponenetfullname: LiveData<Event<String>>,
    private val opponenetProfilePic: LiveData<Event<String>>,
    private val opponenetScore: LiveData<Event<Int>>,
    private val opponenetOwnMoney: LiveData<Event<String>>,
    private val myOwnmoneydata: LiveData<Event<String>>,
    private val myscoreTime: LiveData<Event<String>>,
    private val opponentscoreTime: LiveData<Event<String>>,
) : RecyclerView.Adapter<GetHistoryAdapter.ViewHolder>() {
    /**
     * Adapter position of the single open card, or -1 when none is open; -1 is also
     * RecyclerView.NO_POSITION, which showsOpenRow compares against.
     */
    var mExpandedPosition = -1
    var default_pre: SharedPreferences? = MyApplication.default_pre
    var userid: String? = null
    var editor: SharedPreferences.Editor? = null
  /**
   * Set from the card's tag when a card opens and cleared to null when it collapses.
   */
  internal var currentUniqueId: String? = null
  /**
   * Assigned in onCreateViewHolder, which always runs before the first bind of a holder, so
   * onBindViewHolder can read colors from it.
   */
  internal lateinit var mContext: Context
    var opponentProfilepic: String? = null
    var opponentFullName: String? = null
    var myFullName: String? = null
    var myprofilePic: String? = null
    /**
     * This field and the ones after it are written by the battle observers; they belong to the
     * adapter, not to a row, so they hold whichever values arrived last.
     */
    var myScore : Int? = 0
    var opponenetscore : Int? = 0
    var oppoenentScoreTime:String?=null
    var myScoreTime:String?=null
    var myOwnMoney:String?=null
    var opponentOwnMoney:String?=null

    val firstPageAdapter = FirstPageAdapter()
    val paginatedAdapter = PaginatedAdapter()
    inner class ViewHolder(val binding:  ResultlistadapterBinding) : RecyclerView.ViewHolder(binding.root) {
        // Coroutine that feeds this holder's nested tournament list; it is cancelled before each
        // rebind and on recycle, so a reused holder stops filling a previous row's adapter.
        var pagingJob: Job? = null

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = ResultlistadapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Overwritten on every create, but all holders share this RecyclerView as parent, so the
        // value stays the same context.
        mContext = parent.context
        return ViewHolder(inflate)
    }

    /**
     * Draws the row as collapsed or expanded from mExpandedPosition. An expanded row reports
     * itself to onTournamentHistoryClick, then either wires the nested tournament list or
     * registers the battle observers.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val relaMoneyList = prizebreakup.get(position)
        // Stops a collection started by an earlier bind of this holder before a new one may start
        // below.
        holder.pagingJob?.cancel()


          userid = default_pre?.getString("userid",null)
        holder.binding.tournamentname.text = relaMoneyList.name

        // Null or blank dates show empty text instead of going through convertToReadableDate.
        if (relaMoneyList.joined_date.isNullOrBlank()) {
            holder.binding.date.text = ""
        } else {
            holder.binding.date.text =
                convertToReadableDate(relaMoneyList.joined_date)
        }
        holder.binding.playersno.text = relaMoneyList.total_players.toString()
        holder.binding.rank.text = "Your rank ${relaMoneyList.player_rank}"
        val winningAmount = relaMoneyList.win_money
        // Example: win_money 25 gives "You Won € 25" (12 chars); grey covers indices 0 to 7, "You
        // Won", and green covers 8 to 12, "€ 25".
        val fullText = "You Won € $winningAmount"
        val spannableString = SpannableString(fullText)
// Color for "You Won"
        val youWonColor = mContext.getColor(R.color.grey)
        val youWonSpan = ForegroundColorSpan(youWonColor)
        spannableString.setSpan(youWonSpan, 0, "You Won".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
// Color for the winning amount
        val winningAmountColor = mContext.getColor(R.color.green)
        val winningAmountSpan = ForegroundColorSpan(winningAmountColor)
        spannableString.setSpan(winningAmountSpan, "You Won ".length, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
// Set the text view
        holder.binding.winningamount.text = spannableString



        // Computed once per bind and captured by the click listener, so clicking the open card
        // collapses it and clicking any other card opens that one.
        val isExpanded = holder.bindingAdapterPosition == mExpandedPosition
        holder.binding.walletCard.tag = relaMoneyList.unique_id

        holder.binding.walletCard.setOnClickListener { v ->
            val sid = v.tag
            // The previously open row is rebound first so it redraws collapsed. Example: card 3
            // open, card 5 clicked: row 3 is notified, mExpandedPosition becomes 5, then row 5 is
            // notified.
            if (mExpandedPosition != -1) {
                notifyItemChanged(mExpandedPosition)
            }
            if (isExpanded) {
                mExpandedPosition = -1
                currentUniqueId = null
            } else {
                mExpandedPosition = holder.bindingAdapterPosition
                currentUniqueId = sid.toString()
            }
            notifyItemChanged(holder.bindingAdapterPosition)
        }


        if (isExpanded) {
            // Runs on every bind of the open row, not only after a click, so rebinding it calls
            // the listener again.
            onTournamentHistoryClick.onTournamentHistoryClick(relaMoneyList.id, relaMoneyList.joined_date,relaMoneyList.name, relaMoneyList.player_rank, relaMoneyList.total_players,
                relaMoneyList.type, relaMoneyList.win_money,relaMoneyList.unique_id
            )

            holder.binding.llPhone.visibility = View.VISIBLE
            holder.binding.l1.visibility = View.VISIBLE
            holder.binding.vslay.visibility = View.VISIBLE
            holder.binding.scoelist.visibility = View.VISIBLE
            holder.binding.battlelayones.visibility = View.VISIBLE
            holder.binding.battlelaytwo.visibility = View.VISIBLE
            holder.binding.showdetails.visibility = View.VISIBLE
            // 90 degrees marks the open state; the collapsed branch uses 270.
            holder.binding.uparrow?.rotation = (90).toFloat()
            // The comparison is exact and case-sensitive; any other type value takes the battle
            // branch.
            if (relaMoneyList.type.equals("tournament")) {
                // Example: 1 player gives "User (1)", 7 players give "Users (7)".
                if (relaMoneyList.total_players == 1) {
                    holder.binding.tvUsers.text = "User (1)"
                } else {
                    holder.binding.tvUsers.text = "Users (${relaMoneyList.total_players})"
                }
                holder.binding.scoelist.visibility = View.VISIBLE
                holder.binding.battlelayones.visibility = View.GONE
                holder.binding.battlelaytwo.visibility = View.GONE
                holder.binding.showdetails.visibility = View.VISIBLE

                val linearLayoutManager = LinearLayoutManager(
                    holder.binding.scoelist.context,
                    LinearLayoutManager.VERTICAL, false
                )

                holder.binding.scoelist.layoutManager = linearLayoutManager
                val adapter = TournamentHistoryAdapter()
                // The job is kept in the holder so the next bind or a recycle can cancel it.
                // collectLatest abandons an unfinished submitData when newer PagingData arrives.
                holder.pagingJob = CoroutineScope(Dispatchers.Main).launch {
                    tournamentHistoryViewModel.leaguehistorylist(
                        authToken, relaMoneyList.id ,"10"
                    ).collectLatest { pagingData ->
                        adapter.submitData(pagingData)
                    }
                }
                holder.binding.scoelist.adapter = adapter

                // The details text shows only once a finished refresh leaves the score list empty.
                adapter.addLoadStateListener { loadState -> HistoryLoadStateHandler(adapter, holder.binding)(loadState) }
                CoroutineScope(Dispatchers.Main).launch {
                    tournamentHistoryViewModel.fetchTournamentHistory(authToken,relaMoneyList.id,"2")
                }
                holder.binding.showdetails.setOnClickListener {
                    CoroutineScope(Dispatchers.Main).launch {
                    }
                }

                // removeObservers(lifecycleOwner) drops every observer this owner holds on the
                // LiveData, so only the most recently bound open row gets updates; without it,
                // each rebind would add another observer. The same pattern repeats for every
                // stream below.
                rankAndNameLiveData.removeObservers(lifecycleOwner)
                rankAndNameLiveData.observe(lifecycleOwner, Observer { rankAndName ->
                    RankBinder(holder.binding, this, relaMoneyList)(rankAndName)
                })
            } else {
                // Battle rows always show two players, so the count is fixed and the nested list
                // is hidden.
                holder.binding.tvUsers.text = "Users (2)"
                holder.binding.scoelist.visibility = View.GONE
                holder.binding.battlelayones.visibility = View.VISIBLE
                holder.binding.battlelaytwo.visibility = View.VISIBLE
                holder.binding.showdetails.visibility = View.GONE
                CoroutineScope(Dispatchers.Main).launch {
                    getbattleHistoryViewModel.getBattleHistoryById(authToken,relaMoneyList.id)
                }

                myScoreData.removeObservers(lifecycleOwner)
                // Values for which getContentIfNotHandled returns null are skipped by the ?.let.
                myScoreData.observe(lifecycleOwner, Observer { event ->
                    event.getContentIfNotHandled()?.let {
                        Log.v("myscore",it.toString())
                        myScore = it
                    }
                })

                myscoreTime.removeObservers(lifecycleOwner)
                myscoreTime.observe(lifecycleOwner, Observer { event ->
                    event.getContentIfNotHandled()?.let {
                        Log.v("myscore",it.toString())
                        myScoreTime = it
                        // The value can arrive after the holder was rebound to another entry, so
                        // the views are touched only if showsOpenRow still holds.
                        CoroutineScope(Dispatchers.Main).launch {
                            if (!showsOpenRow(holder, relaMoneyList.unique_id)) return@launch
                            holder.binding.llPhone.visibility = View.VISIBLE
                            // myScoreTime here is the value stored just above.
                            ScoreTextUpdate(this@GetHistoryAdapter, holder.binding, convertToReadableDateTimeFromTwo(myScoreTime)).update()
                        }
                    }
                })
                myFullNameData.removeObservers(lifecycleOwner)
                myFullNameData.observe(lifecycleOwner, Observer { event ->
                    event?.getContentIfNotHandled()?.let {
                        myFullName = it
                        // The name is stored even when the row is no longer open; only the view
                        // changes are skipped.
                        if (!showsOpenRow(holder, relaMoneyList.unique_id)) return@let
                        holder.binding.vslay.visibility = View.VISIBLE
                        holder.binding.battlelayones.visibility = View.VISIBLE
                        holder.binding.battlelaytwo.visibility = View.VISIBLE
                    }
                })

                myOwnmoneydata.removeObservers(lifecycleOwner)
                myOwnmoneydata.observe(lifecycleOwner, Observer { event ->
                    event?.getContentIfNotHandled()?.let {
                        myOwnMoney = it
                        CoroutineScope(Dispatchers.Main).launch {
                            if (!showsOpenRow(holder, relaMoneyList.unique_id)) return@launch
                            holder.binding.llPhone.visibility = View.VISIBLE
                        }
                    }
                })

                myProfilePicdata.removeObservers(lifecycleOwner)
                myProfilePicdata.observe(lifecycleOwner, Observer { event ->
                    event.getContentIfNotHandled()?.let {
                        myprofilePic = it
                        CoroutineScope(Dispatchers.Main).launch {
                        }
                    }
                })

                opponenetfullname.removeObservers(lifecycleOwner)
                opponenetfullname.observe(lifecycleOwner, Observer { event ->
                    event.getContentIfNotHandled()?.let {
                        Log.v("opponenetfullname", it.toString())
                        opponentFullName = it
                        CoroutineScope(Dispatchers.Main).launch {
                            if (!showsOpenRow(holder, relaMoneyList.unique_id)) return@launch
                            UserBattleTextSetter(holder.binding, it).set()
                        }
                    }
                })

                opponenetProfilePic.removeObservers(lifecycleOwner)
                opponenetProfilePic.observe(lifecycleOwner, Observer { event ->
                    event.getContentIfNotHandled()?.let {
                        opponentProfilepic = it
                        CoroutineScope(Dispatchers.Main).launch {
                        }
                    }
                })

                opponenetScore.removeObservers(lifecycleOwner)
                opponenetScore.observe(lifecycleOwner, Observer { event ->
                    event.getContentIfNotHandled()?.let {
                        // Stored without touching any view.
                        opponenetscore = it
                    }
                })

                opponentscoreTime.removeObservers(lifecycleOwner)
                opponentscoreTime.observe(lifecycleOwner, Observer { event ->
                    event.getContentIfNotHandled()?.let {
                        oppoenentScoreTime = it
                    }
                })

                opponenetOwnMoney.removeObservers(lifecycleOwner)
                opponenetOwnMoney.observe(lifecycleOwner, Observer { event ->
                    event.getContentIfNotHandled()?.let {
                        // Both player panels are filled only once this stream delivers, and only
                        // if the row is still open.
                        CoroutineScope(Dispatchers.Main).launch {
                            if (!showsOpenRow(holder, relaMoneyList.unique_id)) return@launch
                            holder.binding.llPhone.visibility = View.VISIBLE
                            // Fills both player panels from the values the observers above stored.
                            HistoryItemBindingCoroutine(it, this@GetHistoryAdapter, holder.binding).invokeSuspend()
                        }
                    }
                })
            }
        } else {
            // Holders are reused, so a collapsed bind must hide every section an earlier expanded
            // bind may have shown.
            holder.binding.uparrow?.rotation = (270).toFloat()
            holder.binding.scoelist.visibility = View.GONE
            holder.binding.llPhone.visibility = View.GONE
            holder.binding.l1.visibility = View.GONE
            holder.binding.vslay.visibility = View.GONE
            holder.binding.showdetails.visibility = View.GONE
            holder.binding.battlelayones.visibility = View.GONE
            holder.binding.battlelaytwo.visibility = View.GONE


        }
    }


    /**
     * The count comes from the constructor list, which this adapter never changes.
     */
    override fun getItemCount() = prizebreakup.size

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Ends the nested paging collection when the holder leaves the screen, so it stops
        // submitting pages while detached.
        holder.pagingJob?.cancel()
    }

    /**
     * True only if a card is open, this holder's current position is that card, and the card's tag
     * still equals the entry's unique_id. Example: card 4 open and the holder now bound at
     * position 2 gives false, so a late observer value is dropped.
     */
    private fun showsOpenRow(holder: ViewHolder, uniqueId: Any?) =
        mExpandedPosition != RecyclerView.NO_POSITION &&
            holder.bindingAdapterPosition == mExpandedPosition &&
            holder.binding.walletCard.tag == uniqueId

}
