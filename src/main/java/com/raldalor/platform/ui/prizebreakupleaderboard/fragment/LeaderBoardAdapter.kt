/*
 * Binds paged leaderboard rows. The paging library supplies LeaderboardModelData items, and the
 * diff callback decides which rows changed. Each bind compares the row's user_id with the "userid"
 * stored in default_pre to label the viewer's own row. It then sets the score's text and colour
 * and loads the profile picture through Glide, using the Context captured when the holder was
 * created.
 */
package com.raldalor.platform.ui.prizebreakupleaderboard.fragment

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.raldalor.platform.R
import com.raldalor.platform.data.responsemodel.leaderboardmodel.LeaderboardModelData
import com.raldalor.platform.databinding.LeaderBoardViewBinding
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.util.sendGlideRequestForProfile

class LeaderBoardAdapter :
    PagingDataAdapter<LeaderboardModelData, LeaderBoardAdapter.ViewHolder>(diff) {
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder, so a holder must be created before
     * any bind; reading it unset throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    var userid: String? = null
    var default_pre = MyApplication.default_pre
    var editor: SharedPreferences.Editor? = null
    object diff : DiffUtil.ItemCallback<LeaderboardModelData>() {
        override fun areItemsTheSame(
            oldItem: LeaderboardModelData,
            newItem: LeaderboardModelData
        ): Boolean {
            // Rows count as the same item when their names match, so two entries with equal names
            // are treated as one row that moved or changed.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(
            oldItem: LeaderboardModelData,
            newItem: LeaderboardModelData
        ): Boolean {
            return oldItem == newItem
        }

    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            LeaderBoardViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        binding.apply {
            val gamesDetail: LeaderboardModelData? = getItem(position)
            // Re-read from preferences on every bind, so a changed stored user shows on the next
            // bind; it is null when the key is absent.
            userid= default_pre?.getString("userid", null)

            try {

                // With no stored userid, userid!! throws NullPointerException. The catch below
                // absorbs it, so the rest of this bind is skipped, including the score, rank and
                // picture.
                if (gamesDetail != null && gamesDetail.user_id==userid!!.toInt()) {
                    tvUser.text = "Your Score"
                } else {
                    tvUser.text = gamesDetail?.full_name.toString()
                }
                if (gamesDetail!=null){
                    val detail=gamesDetail
                    // A score of 0 shows "left" in red. Any other score shows score_time in blue,
                    // and a null score_time still falls back to "left".
                    var isZeroTime = detail.score==0
                    if (isZeroTime) {
                        tvScore.text="left"
                        tvScore.setTextColor(mContext.getColor(R.color.red))
                    } else {
                        tvScore.setTextColor(mContext.getColor(R.color.nabibluecolor))
                        tvScore.text = detail.score_time ?: "left"
                    }


                }


                tvRanking.text = gamesDetail?.user_rank.toString()
                // The Glide call below turns memory caching off but keeps every disk variant, so
                // each bind reloads the picture from disk or the network.
                Log.v("score", gamesDetail?.score.toString())
                //for showing profile pic in the leaderboard
                Glide
                    .with(mContext)
                    .load(gamesDetail?.profile_picture)
                    .apply(mContext.sendGlideRequestForProfile())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(userImage)
            }catch (e:NullPointerException){
                println(e.message)
            }

        }
    }

    inner class ViewHolder(val binding: LeaderBoardViewBinding) :
        RecyclerView.ViewHolder(binding.root)

}
