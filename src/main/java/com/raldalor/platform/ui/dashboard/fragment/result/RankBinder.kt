/*
 * Binds a MyRank to one history row when invoked as a function. It sets the score text and color,
 * shows the name only for the adapter's current row, formats the prize amount and loads the
 * avatar. A null rank leaves the row unchanged.
 */
package com.raldalor.platform.ui.dashboard.fragment.result

import android.annotation.SuppressLint
import com.bumptech.glide.Glide
import com.raldalor.platform.data.responsemodel.getplayinghistorymodel.GetPlayingHistoryData
import com.raldalor.platform.data.responsemodel.tournamenthistorymodel.MyRank
import com.raldalor.platform.databinding.ResultlistadapterBinding
import com.raldalor.platform.util.prettyCount
import com.raldalor.platform.util.sendGlideRequestForProfile
import com.raldalor.platform.R

class RankBinder(
    private val binding: ResultlistadapterBinding,
    private val adapter: GetHistoryAdapter,
    private val data: GetPlayingHistoryData
) : (MyRank?) -> Unit {
    @SuppressLint("SetTextI18n")
    override fun invoke(p1: MyRank?) {

        if (p1 != null) {
            // The zero test uses score, but the displayed value in the other branch is score_time.
            val isZeroTime = p1.score == 0

            if (isZeroTime){
                binding.tvScore.text = "left"
                binding.tvScore.setTextColor(adapter.mContext.getColor(R.color.red))
            }else{
                binding.tvScore.text = p1.score_time.toString()
                binding.tvScore.setTextColor(adapter.mContext.getColor(R.color.bluenew))
            }

            // On rows whose unique_id differs from the adapter's current one, tvUser keeps its
            // previous text.
            if (data.unique_id == adapter.currentUniqueId) {
                binding.tvUser.text = p1.full_name
            }

            var res = p1.amount_won?.split(".")?.get(0)
            // A null or non-numeric amount falls back to "€ 0.00". Otherwise a value such as
            // "12.5" becomes "€ " followed by prettyCount of 12.5.
            var result = p1.amount_won?.toDoubleOrNull()?.let { "€ " + it.prettyCount() } ?: "€ 0.00"
            binding.tvRanking.text = result
            Glide.with(binding.userImage.context)
                .load(p1.profile_picture)
                .apply(sendGlideRequestForProfile(binding.userImage.context))
                .into(binding.userImage)



        }


    }
}
