/*
 * Shows a paged tournament leaderboard, one row per Leaderboard entry with the player's name,
 * their score time or the word "left", the amount won, their rank and their profile picture. The
 * Paging library feeds pages in and uses the diff callback to match old and new rows.
 * onCreateViewHolder captures the parent's Context into mContext, and onBindViewHolder reads it
 * for colours and Glide, so binding depends on a holder having been created first, which
 * RecyclerView ensures.
 */
package com.raldalor.platform.ui.dashboard.fragment.result

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.raldalor.platform.R
import com.raldalor.platform.data.responsemodel.tournamenthistorymodel.Leaderboard
import com.raldalor.platform.databinding.ScorelistadapterBinding
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.util.prettyCount
import com.raldalor.platform.util.sendGlideRequestForProfile

class TournamentHistoryAdapter :
    PagingDataAdapter<Leaderboard,  TournamentHistoryAdapter.ViewHolder>(diff) {

    /**
     * Holds the last parent context seen, not one per row.
     */
    private var mContext: Context? = null
    private val default_pre = MyApplication.default_pre
    private val editor = default_pre?.edit()
    /**
     * Re-read from preferences under "userid" on every bind.
     */
    private var userid: String? = null


    inner class ViewHolder(val binding: ScorelistadapterBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rows with the same user_id count as the same item, so two entries for one user would be
     * treated as one row when diffing. Contents are compared with ==, which calls equals.
     */
    object diff : DiffUtil.ItemCallback<Leaderboard>() {
        override fun areItemsTheSame(oldItem: Leaderboard, newItem: Leaderboard): Boolean {
            return oldItem.user_id == newItem.user_id
        }

        override fun areContentsTheSame(
            oldItem: Leaderboard,
            newItem: Leaderboard,
        ): Boolean {
            return  oldItem == newItem
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ScorelistadapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        mContext = parent.context
        return ViewHolder(binding = binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: TournamentHistoryAdapter.ViewHolder, position: Int) {
        // getItem returns null for placeholder positions, and such a row is left showing whatever
        // it was last bound to.
        getItem(position)?.let { leagueList ->
            with(holder.binding) {
                val listObjects = leagueList
                userid = default_pre?.getString("userid", null)

                tvUser.text = listObjects.full_name
                // A score of exactly 0 shows "left" in red in place of score_time. Any other
                // score, including a negative one, shows score_time in the blue colour.
                var isZeroTime = listObjects.score == 0
                if (isZeroTime){
                    tvScore.text = "left"
                    tvScore.setTextColor(mContext!!.getColor(R.color.red))
                }else{
                    tvScore.text = listObjects.score_time.toString()
                    tvScore.setTextColor(mContext!!.getColor(R.color.bluenew))
                }

                val fullNumber = listObjects.amount_won.split(".").firstOrNull() ?: ""
                // amount_won is a String, so it is parsed to a Double before prettyCount formats
                // it behind the euro sign.
                tvRanking.text = "€ ${listObjects.amount_won.toDoubleOrNull()?.prettyCount()}"

                // Ranks 1, 2 and 3 put the number in the centre text over a medal background. Any
                // other rank hides the icon and shows the plain rank text. Each branch sets all
                // three views' visibility because recycled holders keep the state of the row they
                // showed before.
                when (listObjects.rank1) {
                    1 -> {
                        tvRankTExt.visibility = View.GONE
                        tvCenterText.visibility = View.VISIBLE
                        tvCenterText.text = listObjects.rank1.toString()
                        leftIcon.visibility = View.VISIBLE
                        leftIcon.setBackgroundResource(R.drawable.ic_first)
                    }

                    2 -> {
                        tvRankTExt.visibility = View.GONE
                        tvCenterText.visibility = View.VISIBLE
                        tvCenterText.text = listObjects.rank1.toString()
                        leftIcon.visibility = View.VISIBLE
                        leftIcon.setBackgroundResource(R.drawable.ic_second)
                    }

                    3 -> {
                        tvRankTExt.visibility = View.GONE
                        tvCenterText.visibility = View.VISIBLE
                        tvCenterText.text = listObjects.rank1.toString()
                        leftIcon.visibility = View.VISIBLE
                        leftIcon.setBackgroundResource(R.drawable.ic_third)
                    }

                    else -> {
                        tvRankTExt.visibility = View.VISIBLE
                        tvCenterText.visibility = View.GONE
                        leftIcon.visibility = View.GONE
                        tvRankTExt.text = listObjects.rank1.toString()
                    }
                }

                // skipMemoryCache(true) makes each bind load from the disk cache or the network.
                // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk,
                // so scrolling back does not download again.
                Glide.with(mContext!!)
                    .load(listObjects.profile_picture)
                    .apply(sendGlideRequestForProfile(mContext!!))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(userImage)
            }
        }
    }




}
