/*
 * Shows leaderboard entries in a paged RecyclerView list. collectData hands a PagingData to the
 * adapter, and the DiffUtil callback matches rows across updates. Each non-null item goes to a
 * view holder, which fills in the name, score, euro amount, rank badge and avatar.
 */
package com.raldalor.platform.ui.dashboard.fragment.result

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.raldalor.platform.data.responsemodel.tournamenthistorymodel.Leaderboard
import com.raldalor.platform.databinding.ScorelistadapterBinding
import com.raldalor.platform.util.prettyCount
import com.raldalor.platform.R
import kotlinx.coroutines.Job

class PaginatedAdapter : PagingDataAdapter<Leaderboard, PaginatedAdapter.PaginatedViewHolder>(
    LeaderboardDiffCallback()
) {

    private var job: Job? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaginatedAdapter.PaginatedViewHolder {
        val binding = ScorelistadapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PaginatedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PaginatedAdapter.PaginatedViewHolder, position: Int) {
        val item = getItem(position)
        // A null item, such as an unloaded placeholder, skips binding, so the recycled holder
        // keeps whatever it showed last.
        item?.let { (holder as PaginatedAdapter.PaginatedViewHolder).bind(item) }
    }

    class LeaderboardDiffCallback : DiffUtil.ItemCallback<Leaderboard>() {
        override fun areItemsTheSame(oldItem: Leaderboard, newItem: Leaderboard): Boolean {
            // Rows are identified by user_id, so a user whose score or rank changes is updated in
            // place rather than removed and re-inserted.
            return oldItem.user_id == newItem.user_id
        }

        override fun areContentsTheSame(oldItem: Leaderboard, newItem: Leaderboard): Boolean {
            // This relies on Leaderboard's equals, and any difference it reports rebinds that row.
            return oldItem == newItem
        }
    }

    class PaginatedViewHolder(private val binding: ScorelistadapterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Leaderboard) {
            binding.tvUser.text = item.full_name
            binding.tvScore.text = item.score.toString()
            val res = item.amount_won.split(".").firstOrNull()

            // If amount_won does not parse as a number, the safe call yields null and the string
            // template renders the word null after the euro sign.
            binding.tvRanking.text = "€ ${item.amount_won.toDoubleOrNull()?.prettyCount()}"

            // Every branch sets the visibility of all three rank views because holders are
            // recycled. For example, a holder that showed rank 2 and is then bound to rank 7 must
            // hide its medal icon and centered text.
            when (item.rank1) {
                1 -> {
                    binding.tvRankTExt.visibility = View.GONE
                    binding.tvCenterText.visibility = View.VISIBLE
                    binding.tvCenterText.setText(item.rank1.toString())
                    binding.leftIcon.visibility = View.VISIBLE
                    binding.leftIcon.setBackgroundResource(R.drawable.ic_first)
                }
                2 -> {
                    binding.tvRankTExt.visibility = View.GONE
                    binding.tvCenterText.visibility = View.VISIBLE
                    binding.tvCenterText.setText(item.rank1.toString())
                    binding.leftIcon.visibility = View.VISIBLE
                    binding.leftIcon.setBackgroundResource(R.drawable.ic_second)
                }
                3 -> {
                    binding.tvRankTExt.visibility = View.GONE
                    binding.tvCenterText.visibility = View.VISIBLE
                    binding.tvCenterText.setText(item.rank1.toString())
                    binding.leftIcon.visibility = View.VISIBLE
                    binding.leftIcon.setBackgroundResource(R.drawable.ic_third)
                }
                else -> {
                    binding.tvRankTExt.visibility = View.VISIBLE
                    binding.tvCenterText.visibility = View.GONE
                    binding.leftIcon.visibility = View.GONE
                    binding.tvRankTExt.setText(item.rank1.toString())

                }
            }

            // Because the memory cache is skipped, each bind loads the avatar from Glide's disk
            // cache or the network, never from memory.
            Glide.with(binding.userImage.context)
                .load(item.profile_picture)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(binding.userImage)
        }
    }

    /**
     * submitData suspends while the adapter presents this PagingData, so this returns only after
     * that generation is replaced or the coroutine ends. A null argument returns null without
     * touching the adapter.
     */
    suspend fun collectData(pagingFlow: PagingData<Leaderboard>?): PagingData<Leaderboard>? {
        var data: PagingData<Leaderboard>? = null
        pagingFlow?.let {
            submitData(pagingFlow)
            data = pagingFlow

        }
        return data
    }

}
