/*
 * Shows a paged list of tournaments in a RecyclerView, with one fixed practice row added at
 * adapter position 0. PagingDataAdapter holds the tournaments. getItemCount adds one row,
 * getItemViewType gives position 0 the practice type, and onBindViewHolder subtracts one from the
 * position before calling getItem. Observers are wrapped in ShiftedByOneObserver so that change
 * notifications from the paged list match the shifted rows. Both holders inflate the same layout.
 * A click on either one sends a positional list of tournament fields to OnTournamentClick.
 */
package com.raldalor.platform.ui.viewalltournaments

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.raldalor.platform.R
import com.raldalor.platform.data.responsemodel.getalltournamentmodel.Tournament
import com.raldalor.platform.databinding.ViewalltournamentlistadapterBinding
import com.raldalor.platform.interfaces.OnTournamentClick
import com.raldalor.platform.util.calculateRemainingTime
import com.raldalor.platform.util.calculateRemainingTimes
import com.raldalor.platform.util.prettyCount
import com.raldalor.platform.util.ShiftedByOneObserver
import com.raldalor.platform.util.sendGlideRequestForProfile
import com.raldalor.platform.util.setColoredTextView

class GetAllTournamentAdapter(
    val onClickListener: OnTournamentClick,
) :
    PagingDataAdapter<Tournament, RecyclerView.ViewHolder>(diff) {
    /**
     * Set from the parent's context in each onCreateViewHolder and read by both bind methods for
     * Glide and colours, so it must be set before any bind; RecyclerView creates a holder before
     * it binds it.
     */
    private lateinit var mContext: Context

    companion object {
        private const val TYPE_PRACTICE = 0
        private const val TYPE_TOURNAMENT = 1

        /**
         * Rows match by tournament_id and are rebound only when equals reports different contents,
         * so a changed tournament with the same id updates in place.
         */
        val diff = object : DiffUtil.ItemCallback<Tournament>() {
            override fun areItemsTheSame(oldItem: Tournament, newItem: Tournament): Boolean {
                return oldItem.tournament_id == newItem.tournament_id
            }

            override fun areContentsTheSame(oldItem: Tournament, newItem: Tournament): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only adapter position 0 is the practice row; every later position p shows paged item p -
        // 1.
        return if (position == 0) TYPE_PRACTICE else TYPE_TOURNAMENT
    }

    override fun getItemCount(): Int {
        // Example: with 10 loaded tournaments the adapter reports 11 rows, and positions 1 to 10
        // show items 0 to 9.
        return super.getItemCount() + 1 // Add 1 for practice type
    }

    // The differ reports positions in the paged list, so the observers get them one row down.
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) =
        super.registerAdapterDataObserver(ShiftedByOneObserver(observer))

    /**
     * Removal creates a new wrapper, so it finds the one added at registration only if
     * ShiftedByOneObserver instances wrapping the same observer compare equal.
     */
    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) =
        super.unregisterAdapterDataObserver(ShiftedByOneObserver(observer))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        mContext = parent.context
        val binding = ViewalltournamentlistadapterBinding.inflate(inflater, parent, false)
        return if (viewType == TYPE_PRACTICE) {
            PracticeViewHolder(binding)
        } else {
            TournamentViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PracticeViewHolder) {
            holder.bind()
        } else if (holder is TournamentViewHolder) {
            // Position 1 reads item 0. A null item, such as one not yet loaded, skips binding and
            // leaves the holder's earlier contents in place.
            val tournament = getItem(position - 1) // Subtract 1 for practice type
            if (tournament != null) {
                holder.bind(tournament)
            }
        }
    }


    inner class PracticeViewHolder(binding: ViewalltournamentlistadapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val binding: ViewalltournamentlistadapterBinding
        fun bind() {
            // Hides the tournament name, clock, time and player-count views and shows fixed
            // practice texts instead.
            binding.tournamentname.visibility = View.INVISIBLE
            binding.playtext.text = "Play"
            binding.paymentfess.text = "Practice"
            binding.clock.visibility = View.INVISIBLE
            binding.time.visibility = View.INVISIBLE
            binding.entrytext.text = "Free"
            binding.linlayval.visibility = View.INVISIBLE
            Glide.with(mContext).load(R.mipmap.walletone).apply(sendGlideRequestForProfile(mContext))
                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(binding.coin)

            // A tag of -1 marks the practice card; tournament rows tag their card with
            // tournament_id.
            binding.contactsupportCard.tag = -1
            binding.contactsupportCard.setOnClickListener {
                // The arguments use the same positions as the tournament click below:
                // tournament_id is -1, name is "Practice Tournament", type is "practice", status
                // is 1, and every other field is 0 or "0".
                onClickListener.tournamentClick(0.0, "0", "0",
                    0, "0", 0, 0,
                    0, "0", "0", 0, 1,
                    0, "0", -1, "Practice Tournament", "practice",
                    "0", "0", "0",
                    "0",0)
            }
            binding.root.visibility = View.VISIBLE

        }

        init {
            // Holds the binding for bind(), the same way the constructor property does in
            // TournamentViewHolder.
            this.binding = binding
        }
    }

    inner class TournamentViewHolder(
        private val binding: ViewalltournamentlistadapterBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            relaMoneyList: Tournament,
        ) {
            // Recycled holders may carry any earlier state, so this bind resets visibility,
            // enabled state and colours on both branches.
            binding.tournamentname.visibility = View.VISIBLE
            val ss = relaMoneyList.entry_fee.split(".").toTypedArray()

            binding.tournamentname.text = relaMoneyList.tournament_name
            // entry_fee must parse as a number. The text is "€ " plus prettyCount's result, or "€
            // 0" when prettyCount returns null.
            binding.entrytext.text = "\u20AC " + (prettyCount(
                (relaMoneyList.entry_fee).toDouble()
            ) ?: "0")
            binding.linlayval.visibility = View.VISIBLE
            // Keeps the integer part of new_amount, with null treated as "0". Example: "2.50"
            // splits into ["2", "50"], so winningAmount[0] is "2".
            val winningAmount = (relaMoneyList.new_amount ?: "0").split(".").toTypedArray()
            // Only the literal text "null" shows "€ 0". Otherwise the amount is shown with two
            // decimals, for example "2.5" becomes "€ 2.50"; String.format uses the default locale,
            // so the separator may be a comma.
            binding.paymentfess.text = if (winningAmount[0] == "null") {
                "\u20AC 0"
            } else {
                "\u20AC " + String.format("%.2f", (relaMoneyList.new_amount ?: "0").toDouble())
            }


            // The coin icon depends on the integer part: "0" or "1" gives walletone, "2" gives
            // cointwo, and anything else, such as "15", gives coinmany.
            val imageresource = when (winningAmount[0]) {
                0.toString() -> {
                    R.mipmap.walletone
                }
                1.toString() -> {
                    R.mipmap.walletone
                }
                2.toString() -> {
                    R.mipmap.cointwo
                }
                else -> {
                    R.mipmap.coinmany
                }
            }
            // The image skips Glide's memory cache and uses its disk cache for all data.
            Glide.with(mContext).load(imageresource).apply(sendGlideRequestForProfile(mContext))
                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(binding.coin)
            // Status 0 disables both the entry card and the clickable card and greys the entry
            // card; any other status enables them in blue.
            if (relaMoneyList.status == 0) {
                binding.entryCard.isEnabled = false
                binding.contactsupportCard.isEnabled = false
                binding.entryCard.setCardBackgroundColor(
                    mContext.getColor(R.color.disablecolor)
                )
            } else {
                binding.entryCard.isEnabled = true
                binding.contactsupportCard.isEnabled = true
                binding.entryCard.setCardBackgroundColor(
                    mContext.getColor(R.color.blue)
                )
            }
            // Only tournament_type "onetime" takes the start/end branch; every other type shows
            // only a countdown to the end.
            val isMultiple = relaMoneyList.tournament_type == "onetime"


            when (isMultiple) {
                true -> {
                    // start_time and end_time are in seconds and are turned into milliseconds to
                    // compare with System.currentTimeMillis().
                    val startTime = relaMoneyList.start_time.toLong() * 1000
                    val endTime = relaMoneyList.end_time.toLong() * 1000
                    val currentTime = System.currentTimeMillis()
                    val timerText: String
                    val startText: String
                    Log.v("starttime", startTime.toString())

                    // Check if the current time is before the start time
                    if (startTime > currentTime) {
                        startText = "Starts in"
                        timerText = calculateRemainingTimes(startTime - currentTime)
                    } else {
                        startText = "Ends in"
                        // Tournament has started or ended
                        timerText = calculateRemainingTime(relaMoneyList.end_time)
                    }

                    Log.v("TimerInfo", "$startText $timerText")
                    binding.time.setColoredTextView(startText,timerText,mContext)
                }
                false -> {
                    val endTime = relaMoneyList.end_time
                    // calculateRemainingTime gets end_time as given, the same way as the started
                    // case above.
                    val timerText = calculateRemainingTime(endTime)
                    val startText = "Ends in"

                    binding.time.setColoredTextView(startText,timerText,mContext)
                }
            }
            // Shown as "total/" followed by max, for example "7/" and "10".
            binding.playersplaying.text = relaMoneyList.total_players.toString() + "/"
            binding.maxplayer.text = relaMoneyList.max_player.toString()
            // A full or overfull tournament, such as 10/10, turns both counts red; otherwise the
            // current count is grey and the maximum green.
            if (relaMoneyList.total_players >= relaMoneyList.max_player) {
                binding.playersplaying.setTextColor(mContext.getColor(R.color.red))
                binding.maxplayer.setTextColor(mContext.getColor(R.color.red))

            } else {
                binding.playersplaying.setTextColor(mContext.getColor(R.color.grey))
                binding.maxplayer.setTextColor(mContext.getColor(R.color.green))
            }
            // Tags the clickable card with this row's tournament id.
            binding.contactsupportCard.tag = relaMoneyList.tournament_id
            binding.contactsupportCard.setOnClickListener {
                // The lambda captures this row's tournament, so each rebind replaces the listener
                // for the new item. Arguments are positional; nullable text fields fall back to
                // "0", and the eighth argument is always 0.
                onClickListener.tournamentClick(relaMoneyList.admin_earning,
                    relaMoneyList.created_at ?: "0",
                    relaMoneyList.distributed_prize_amount ?: "0",
                    relaMoneyList.end_time,
                    relaMoneyList.entry_fee ?: "0",
                    relaMoneyList.game_id, relaMoneyList.max_player,
                    0, relaMoneyList.prize_breakup ?: "0",
                    relaMoneyList.prize_distribution ?: "0",
                    relaMoneyList.start_time,
                    relaMoneyList.status,
                    relaMoneyList.template_id,
                    relaMoneyList.total_pot_value ?: "0",
                    relaMoneyList.tournament_id,
                    relaMoneyList.tournament_name ?: "0",
                    relaMoneyList.tournament_type ?: "0",
                    relaMoneyList.updated_at ?: "0",
                    relaMoneyList.updated_by ?: "0",
                    relaMoneyList.winning_amount ?: "0",
                    relaMoneyList.new_amount ?: "0",
                    relaMoneyList.total_players)

            }
            // Both holder types set the root visible at the end of binding.
            binding.root.visibility = View.VISIBLE
        }


    }
}
