/*
 * Binds a list of Tournament records into RecyclerView rows, each inflated from the
 * TournamentlistadapterBinding layout. onCreateViewHolder stores the parent's Context in mContext,
 * and onBindViewHolder uses it for colors and Glide loads, so a row must be created before any
 * bind runs. A tournament_id of 0 is drawn as a free practice row. Any other id gets player
 * counts, an entry fee, a prize amount with a coin image picked from its integer part, and a
 * countdown label. On every row, tapping contactsupportCard passes the tournament's fields to the
 * OnTournamentClick callback.
 */
package com.raldalor.platform.ui.dashboard.fragment.home

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.raldalor.platform.R
import com.raldalor.platform.data.responsemodel.lobbyresponsemodel.Tournament
import com.raldalor.platform.databinding.TournamentlistadapterBinding
import com.raldalor.platform.interfaces.OnTournamentClick
import com.raldalor.platform.util.calculateRemainingTime
import com.raldalor.platform.util.calculateRemainingTimes
import com.raldalor.platform.util.prettyCount
import com.raldalor.platform.util.sendGlideRequestForProfile
import com.raldalor.platform.util.setColoredTextView

/**
 * The list is held as passed in and is never changed here, and getItemCount reads its size on each
 * call.
 */
class TournamentListAdapter(
    private val tournamentList: List<Tournament>,
    val onClickListener: OnTournamentClick
) :
    RecyclerView.Adapter<TournamentListAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: TournamentlistadapterBinding) :
        RecyclerView.ViewHolder(binding.root) {}


    /**
     * Assigned only in onCreateViewHolder. Being lateinit, reading it before any row has been
     * inflated throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            TournamentlistadapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Overwritten on each inflation, and onBindViewHolder depends on it having been set at
        // least once.
        mContext = parent.context

        return ViewHolder((binding))
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tournament = tournamentList[position]

        with(holder.binding){
            // An id of 0 selects the practice layout: both cards are enabled, the fee reads Free,
            // and the timer and player-count views are hidden.
            if (tournament.tournament_id==0){
                playtext.text="Play"
                tournamentname.text=tournament.tournament_name
                contactsupportCard.isEnabled=true
                entryCard.setCardBackgroundColor(mContext.getColor(R.color.blue))
                entryCard.isEnabled=true
                paymentfess.text="Practice"
                clock.visibility=View.GONE
                time.visibility=View.GONE
                entrytext.setText("Free")
                linlayval.visibility=View.GONE

                // Practice rows always show the walletone coin.
                Glide.with(mContext).load(R.mipmap.walletone).apply(mContext.sendGlideRequestForProfile())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(coin)
                // The lambda captures this position's tournament, so each bind replaces the
                // listener a recycled holder carried. The fields are passed one by one in the
                // callback's parameter order, so adding or reordering a parameter means editing
                // both listener blocks in this method.
                holder.binding.contactsupportCard.tag = tournament.tournament_id
                holder.binding.contactsupportCard.setOnClickListener {
                    onClickListener.tournamentClick(tournament.admin_earning,tournament.created_at,tournament.distributed_prize_amount,tournament.end_time,tournament.entry_fee,
                        tournament.game_id,tournament.max_player,tournament.platform_commission_percentage,tournament.prize_breakup,tournament.prize_distribution,tournament.start_time,
                        tournament.status,tournament.template_id,tournament.total_pot_value,tournament.tournament_id,tournament.tournament_name,tournament.tournament_type,
                        tournament.updated_at,tournament.updated_by,tournament.winning_amount,tournament.new_amount,tournament.total_players)
                }

            }else{

                // Holders are reused between practice and regular rows, so this branch must turn
                // back on every view the practice branch hid: linlayval, clock and time.
                tournamentname.text=tournament.tournament_name

//Players.....

                linlayval.visibility=View.VISIBLE
                maxplayer.setText(tournament.max_player.toString())
                playersplaying.setText(tournament.total_players.toString()+"/")
                // A full tournament, such as 10/10, shows both counts in red. One with room, such
                // as 7/10, shows grey and green.
                if (tournament.total_players>=tournament.max_player){
                    playersplaying.setTextColor(mContext.getColor(R.color.red))
                    maxplayer.setTextColor(mContext.getColor(R.color.red))
                }else{
                    playersplaying.setTextColor(mContext.getColor(R.color.grey))
                    maxplayer.setTextColor(mContext.getColor(R.color.green))
                }


                playtext.text="Win Upto"
                clock.visibility=View.VISIBLE
                time.visibility=View.VISIBLE
                val ss = tournament.entry_fee.split(".").toTypedArray()
                entrytext.setText("€ " + prettyCount(tournament.entry_fee.toDouble()))
                var wiiningamount=tournament.new_amount
                // A null new_amount becomes "0.00", so a missing prize is shown as € 0.00 with the
                // walletone coin.
                if (wiiningamount==null){
                    wiiningamount="0.00"
                }
                // The text before the first dot picks the coin. For example, "2.50" gives "2" and
                // cointwo, "15.00" gives "15" and coinmany, and "0.00" or "1.75" give walletone.
                val wiiningamounts = wiiningamount.split(".").toTypedArray()
                // When the amount is the literal text "null", the row shows € 0 and skips parsing
                // the amount as a number.
                if (wiiningamounts[0]=="null"){
                    paymentfess.setText("€ 0")
                    Glide.with(mContext).load(R.mipmap.walletone).apply(mContext.sendGlideRequestForProfile())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .into(coin)
                }else{
                    // The amount is formatted to two decimals with the default locale, so "3.5"
                    // becomes "€ 3.50".
                    paymentfess.setText("€ "+ String.format("%.2f", wiiningamount.toDouble()))
                    if (wiiningamounts[0]=="1"){
                        Glide.with(mContext).load(R.mipmap.walletone).apply(mContext.sendGlideRequestForProfile())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .into(coin)
                    }else if (wiiningamounts[0]=="0"){
                        Glide.with(mContext).load(R.mipmap.walletone).apply(mContext.sendGlideRequestForProfile())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .into(coin)
                    }else if (wiiningamounts[0]=="2"){
                        Glide.with(mContext).load(R.mipmap.cointwo).apply(mContext.sendGlideRequestForProfile())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .into(coin)
                    }else{
                        // Any integer part other than 0, 1 or 2, including "10" or "-1", falls
                        // through to coinmany.
                        Glide.with(mContext).load(R.mipmap.coinmany).apply(mContext.sendGlideRequestForProfile())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .into(coin)
                    }
                }

                if (tournament.tournament_type == "onetime") {
                    // onetime tournaments keep their start and end in seconds, so both are scaled
                    // to milliseconds before being compared with System.currentTimeMillis.
                    val startTime = tournament.start_time * 1000L // Convert seconds to milliseconds
                    val endTime = tournament.end_time * 1000L   // Convert seconds to milliseconds
                    val currentTime = System.currentTimeMillis() // Current time in milliseconds

                    Log.v("Currenttime", currentTime.toString())
                    Log.v("Currenttimestatttime", startTime.toString())
                    // Disable entry when the tournament status is 0
                    if (tournament.status==0) {
                        contactsupportCard.isEnabled=false
                        entryCard.isEnabled=false
                        entryCard.setCardBackgroundColor(mContext.getColor(R.color.disablecolor))
                    }else{
                        // This branch must set the enabled state and blue color explicitly,
                        // because a recycled holder may still carry the disabled state from a
                        // status-0 row.
                        contactsupportCard.isEnabled=true
                        entryCard.setCardBackgroundColor(mContext.getColor(R.color.blue))
                        entryCard.isEnabled=true
                    }
                    // If the start is still ahead, for example 60 seconds away, 60000 ms goes to
                    // calculateRemainingTimes under "Starts in". Otherwise calculateRemainingTime
                    // fills the "Ends in" label.
                    val (label, timeString) = if (startTime > currentTime) {
                        // Tournament hasn't started yet
                        val remainingMillis = startTime - currentTime
                        "Starts in" to calculateRemainingTimes(remainingMillis)
                    } else {
                        // Tournament has started
                        val remainingMillis = tournament.end_time

                        "Ends in" to calculateRemainingTime(remainingMillis)
                    }
                    Log.v("TimerInfo", "$label $timeString")

                    // setColoredTextView writes the label and the time string together into the
                    // time view.
                    setColoredTextView(time as TextView, label, timeString, mContext)
                }
                else {
                    // Tournament types other than onetime are always enabled, whatever their
                    // status, and always show an "Ends in" countdown.
                    contactsupportCard.isEnabled=true
                    entryCard.setCardBackgroundColor(mContext.getColor(R.color.blue))
                    entryCard.isEnabled=true

                    val endTime = tournament.end_time
                    Log.v("endTime",endTime.toString())
                   val formattedTime= calculateRemainingTime(endTime)
                    val label = "Ends in"
                    val value = formattedTime

                    setColoredTextView(time as TextView, label, value, mContext)
                }
                // This is the same tag and callback as in the practice branch, so regular rows
                // forward the same fields in the same order.
                holder.binding.contactsupportCard.tag = tournament.tournament_id
                holder.binding.contactsupportCard.setOnClickListener {
                    onClickListener.tournamentClick(tournament.admin_earning,tournament.created_at,tournament.distributed_prize_amount,tournament.end_time,tournament.entry_fee,
                        tournament.game_id,tournament.max_player,tournament.platform_commission_percentage,tournament.prize_breakup,tournament.prize_distribution,tournament.start_time,
                        tournament.status,tournament.template_id,tournament.total_pot_value,tournament.tournament_id,tournament.tournament_name,tournament.tournament_type,
                        tournament.updated_at,tournament.updated_by,tournament.winning_amount,tournament.new_amount,tournament.total_players)
                }
            }
        }


    }

    /**
     * The count follows the list's size, so an empty list shows no rows and onBindViewHolder is
     * never called.
     */
    override fun getItemCount(): Int {
        return tournamentList.size
    }

}
