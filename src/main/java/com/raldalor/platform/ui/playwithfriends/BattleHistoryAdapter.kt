/*
 * Binds paged battle history entries, matched by battle_id, into cards that expand one at a time.
 * Each bind reads the signed-in user id from shared preferences and splits the item's room_data
 * into the user's own entry and the opponents. It fills the name, score text, winnings, rank and
 * outcome, then hands the full room list to a nested BattleHistoryListAdapter. The list fields and
 * userScore are shared by all rows and overwritten on every bind, so they only hold data from the
 * last bound item.
 */
package com.raldalor.platform.ui.playwithfriends

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.raldalor.platform.R
import com.raldalor.platform.data.responsemodel.privatebattlehistorymodel.BattleHistoryData
import com.raldalor.platform.data.responsemodel.privatebattlehistorymodel.RoomData
import com.raldalor.platform.databinding.ItemBattleHistoryBinding
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.util.convertToReadableDate
import com.raldalor.platform.util.sendGlideRequestForProfile

class BattleHistoryAdapter :
    PagingDataAdapter<BattleHistoryData, BattleHistoryAdapter.ViewHolder>(Diff) {

    /**
     * Assigned in onCreateViewHolder, which runs before any bind of that holder uses it.
     */
    private lateinit var mContext: Context
    var userid: String? = null
    /**
     * Set from the current user's entry during a bind and read again by the outcome comparison
     * further down the same bind.
     */
    private var userScore: Int = 0
    private var defaultPre: SharedPreferences? = MyApplication.default_pre
    private var templist = arrayListOf<RoomData>()
    private var userlist = arrayListOf<RoomData>()
    private var userlistplusother = arrayListOf<RoomData>()
    /**
     * Adapter position of the single open card, or -1 when every card is collapsed.
     */
    var mExpandedPosition = -1
    var editor: SharedPreferences.Editor? = null
    private var userScoreTime: String? = null

    object Diff : DiffUtil.ItemCallback<BattleHistoryData>() {
        override fun areItemsTheSame(oldItem: BattleHistoryData, newItem: BattleHistoryData): Boolean {
            // Rows are the same battle when battle_id matches, so DiffUtil can move a row instead
            // of recreating it.
            return oldItem.battle_id == newItem.battle_id
        }

        override fun areContentsTheSame(oldItem: BattleHistoryData, newItem: BattleHistoryData): Boolean {
            // Relies on BattleHistoryData's equals, so any differing field makes the row rebind.
            return oldItem == newItem
        }
    }

    inner class ViewHolder(
        val binding: ItemBattleHistoryBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBattleHistoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item leaves the holder's views exactly as they were last bound.
        val item = getItem(position) ?: return

        userid = defaultPre?.getString("userid", null)
        // With no stored id, or one that is not an integer, nothing is bound, because every split
        // below compares user_id with this number.
        val myUserId = userid?.toIntOrNull() ?: return

        item.room_data?.let { list ->
            if (list.isEmpty()) return
            with(holder.binding) {
                try {
                    battlename.text = mContext.getString(R.string.play_with_friend)
                    battlename.visibility = View.VISIBLE
                    date.text = item.created_at?.let { convertToReadableDate(it) } ?: ""
                    playersno.text = list.size.toString()

                    userlistplusother = list.toCollection(ArrayList())
                    // templist holds the current user's entries, but only its first element is
                    // read; userlist gets everyone else.
                    templist = list.filter { it.user_id == myUserId }.toCollection(ArrayList())
                    userlist = list.filter { it.user_id != myUserId }.toCollection(ArrayList())

                    templist.firstOrNull()?.let { user ->
                        // Truncate user name if long
                        var username = user.user_name ?: ""
                        // Names of ten or more characters keep their first five, e.g. "abcdefghij"
                        // becomes "abcde...".
                        if (username.length >= 10) username = username.substring(0, 5) + "..."

                        userScore = user.score
                        userScoreTime = user.score_time

                        val amountStr = user.amount_won ?: "0"
                        tvUser.text = username

                        // Score or fallback string
                        when {
                            // The order of branches matters: a score of 0 shows "left" even when
                            // score_time is set.
                            userScore == 0 -> {
                                tvScore.text = "left"
                                tvScore.setTextColor(mContext.getColor(R.color.red))
                            }
                            userScoreTime.isNullOrBlank() -> {
                                tvScore.text = "Won"
                                tvScore.setTextColor(mContext.getColor(R.color.bluenew))
                            }
                            else -> {
                                tvScore.text = userScoreTime
                                tvScore.setTextColor(mContext.getColor(R.color.bluenew))
                            }
                        }

                        // Winning amount
                        val amountVal = amountStr.toDoubleOrNull() ?: 0.0
                        // A blank amount prints "€ 0.0", while a non-blank one is shown as given.
                        tvRanking.text = if (amountStr.isBlank()) "€ 0.0" else "€ $amountStr"

                        val rawAmount = amountStr.takeIf { it.isNotBlank() } ?: "0.0"
                        val text = "You Won € $rawAmount"
                        val spannable = SpannableString(text)
                        // For "You Won € 12.5", indexOf("€") is 8, so grey covers 0 to 10, which
                        // is "You Won € " including the space.
                        spannable.setSpan(
                            ForegroundColorSpan(mContext.getColor(R.color.grey)),
                            0,
                            text.indexOf("€") + 2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Green runs from the first occurrence of the amount to the end, which is
                        // 10 to 14 ("12.5") in the example above.
                        spannable.setSpan(
                            ForegroundColorSpan(mContext.getColor(R.color.green)),
                            text.indexOf(rawAmount),
                            text.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        winningamount.text = spannable

                        // Own user ranking
                        val maxScore = list.maxOfOrNull { it.amount_won?.toDoubleOrNull() ?: 0.0 } ?: 0.0
                        // Only two outcomes exist: with amounts 3, 5 and 10 and the user at 3, the
                        // max is 10, giving "Your rank 2"; a tie with the max gives rank 1.
                        rank.text = if (amountVal >= maxScore) "Your rank 1" else "Your rank 2"

                        // Set user image
                        Glide.with(mContext)
                            .load(user.user_image)
                            .error(R.drawable.ic_user_icon)
                            .apply(sendGlideRequestForProfile(mContext))
                            .into(userImage)
                    }

                    // Show outcome text
                    userlist.forEach { user ->
                        val opponentScore = userlist.maxOf { it.score }
                        // userScore comes from the current user's entry. The highest opponent
                        // score decides the outcome text.
                        val (text, color) = if (opponentScore < userScore) {
                            "You won" to "#58BF7D"
                        } else if (opponentScore == userScore) {
                            "Match draw" to "#FFFACD"
                        } else {
                            "You lost" to "#FC6B3B"
                        }
                        // Every pass writes the same result because opponentScore does not depend
                        // on the loop variable; for example, a user score of 7 against opponents
                        // at 5 and 9 gives "You lost". With no opponents, woneloss keeps its old
                        // text.
                        with(woneloss) {
                            this.text = text
                            setTextColor(Color.parseColor(color))
                        }
                    }

                    // Setup nested adapter
                    val nestedAdapter = BattleHistoryListAdapter(mContext, userlistplusother)
                    // A new nested adapter and layout manager are created on every bind.
                    scoelist.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(mContext)
                    scoelist.adapter = nestedAdapter

                    // One value controls the visibility of all the detail views, so a collapsed
                    // card hides the list, the image and the ranking rows together.
                    val isExpanded = position == mExpandedPosition
                    val visibility = if (isExpanded) View.VISIBLE else View.GONE
                    scoelist.visibility = visibility
                    l1.visibility = visibility
                    llPhone.visibility = visibility
                    myrankingtext.visibility = visibility
                    userImage.visibility = visibility

                    // The arrow is at 90 degrees when open and 270 when closed.
                    uparrow.rotation = if (isExpanded) 90f else 270f

                    rel1.setOnClickListener {
                        // Rebinding the previously open row makes it compute isExpanded as false,
                        // which collapses it.
                        if (mExpandedPosition != -1) {
                            notifyItemChanged(mExpandedPosition)
                        }
                        // bindingAdapterPosition is read at click time, since the bound position
                        // may be stale; isExpanded is refreshed by the rebind that follows.
                        mExpandedPosition = if (isExpanded) -1 else holder.bindingAdapterPosition
                        notifyItemChanged(holder.bindingAdapterPosition)
                    }

                } catch (e: Exception) {
                    // A failure part-way leaves the row partly filled, and it is only logged.
                    Log.e("BattleHistoryAdapter", "Binding error: ${e.localizedMessage}")
                }
            }
        }
    }
}
