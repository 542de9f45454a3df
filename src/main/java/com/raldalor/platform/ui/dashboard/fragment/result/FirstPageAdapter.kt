/*
 * Displays leaderboard entries in a RecyclerView. Lists handed to the ListAdapter are diffed by
 * LeaderboardDiffCallback. onCreateViewHolder inflates one row binding per holder, and
 * onBindViewHolder passes the item at each position to FirstPageViewHolder.bind. bind fills in the
 * name, the score, the amount won, a rank badge and the profile image.
 */
package com.raldalor.platform.ui.dashboard.fragment.result

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.raldalor.platform.R
import com.raldalor.platform.data.responsemodel.tournamenthistorymodel.Leaderboard
import com.raldalor.platform.databinding.ScorelistadapterBinding
import com.raldalor.platform.util.prettyCount

class FirstPageAdapter : ListAdapter<Leaderboard, FirstPageAdapter.FirstPageViewHolder>(
    LeaderboardDiffCallback()
) {
    class FirstPageViewHolder(private val binding: ScorelistadapterBinding) :  RecyclerView.ViewHolder(binding.root){
        fun bind(leaderboard: Leaderboard){
            with(binding){
                tvUser.text = leaderboard.full_name
                tvScore.text = "${leaderboard.score}"
                Log.v("leaderboard",leaderboard.score.toString())
                // Only the integer part of the amount is shown
                val king = leaderboard.amount_won.split(".").firstOrNull() ?: "0"
                // For example, an amount_won of "1500.75" becomes "1500", which is passed to
                // prettyCount as 1500L. A part before the dot that is not a whole number makes
                // toLong throw NumberFormatException.
                tvRanking.text= "€ ${prettyCount(king.toLong())}"
                // Ranks 1 to 3 show the number centred with a medal drawable, and every other rank
                // shows plain rank text with the icon hidden. Each branch sets all three
                // visibilities because holders are recycled, so a row reused after a rank-1 entry
                // would otherwise keep its medal.
                when(leaderboard.rank1) {
                    1 -> {
                        tvRankTExt.visibility=View.GONE
                        tvCenterText.visibility=View.VISIBLE
                        leftIcon.visibility=View.VISIBLE
                        tvCenterText.text=leaderboard.rank1.toString()
                        leftIcon.setBackgroundResource(R.drawable.ic_first)
                    }
                    2 -> {
                        tvRankTExt.visibility=View.GONE
                        tvCenterText.visibility=View.VISIBLE
                        leftIcon.visibility=View.VISIBLE
                        tvCenterText.text=leaderboard.rank1.toString()
                        leftIcon.setBackgroundResource(R.drawable.ic_second)
                    }
                    3 -> {
                        tvRankTExt.visibility=View.GONE
                        tvCenterText.visibility=View.VISIBLE
                        leftIcon.visibility=View.VISIBLE
                        tvCenterText.text=leaderboard.rank1.toString()
                        leftIcon.setBackgroundResource(R.drawable.ic_third)
                    }
                    else -> {
                        tvRankTExt.visibility=View.VISIBLE
                        tvCenterText.visibility=View.GONE
                        leftIcon.visibility=View.GONE
                        tvRankTExt.text=leaderboard.rank1.toString()
                    }
                }

                // The image is cached on disk (DiskCacheStrategy.ALL), but skipMemoryCache(true)
                // bypasses the memory cache, so every bind reloads from disk or the network.
                Glide.with(userImage.context)
                    .load(leaderboard.profile_picture)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(binding.userImage)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FirstPageViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding : ScorelistadapterBinding = ScorelistadapterBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return FirstPageViewHolder(binding)
    }


    override fun onBindViewHolder(holder: FirstPageViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * user_id decides whether two entries are the same row. Leaderboard's equals then decides
     * whether that row must be rebound.
     */
    class LeaderboardDiffCallback : DiffUtil.ItemCallback<Leaderboard>() {

        override fun areItemsTheSame(oldItem: Leaderboard, newItem: Leaderboard): Boolean {
            return oldItem.user_id == newItem.user_id
        }

        override fun areContentsTheSame(oldItem: Leaderboard, newItem: Leaderboard): Boolean {
            return oldItem == newItem
        }
    }
}
