/*
 * Fills one row of a match result list with the scores, names, pictures and money held on a
 * GetHistoryAdapter, putting the higher scorer in the top slot. The caller passes the opponent's
 * money as text. invokeSuspend formats it and stores it back on the adapter before any branch
 * reads it, so that adapter field is shared state that each call overwrites. The three branches
 * differ only in slot order and medal icons. Each slot shows a name, a picture loaded with Glide,
 * a score cell and a euro amount.
 */
package com.raldalor.platform.ui.dashboard.fragment.result

import android.util.Log

import com.bumptech.glide.Glide
import com.raldalor.platform.R
import com.raldalor.platform.databinding.ResultlistadapterBinding
import com.raldalor.platform.util.prettyCount
import com.raldalor.platform.util.sendGlideRequestForProfile

/**
 * value is the opponent's money as a string. Every other field read here comes from the adapter
 * and must be set before invokeSuspend runs.
 */
class HistoryItemBindingCoroutine(private val value:String?, private val historyAdapter: GetHistoryAdapter, private val binding: ResultlistadapterBinding){

    fun invokeSuspend(): Unit {

        val temp: List<String>? = value?.split(".")

        // A null or non-numeric value, such as "abc", falls back to "0.00". Otherwise the parsed
        // number goes through prettyCount. This must run before the branches, because they read
        // the result as the opponent's euro amount.
        historyAdapter.opponentOwnMoney = value?.toDoubleOrNull()?.prettyCount() ?: "0.00"

        if (historyAdapter.opponenetscore!! > historyAdapter.myScore!!) {

            binding.leftIcon.setBackgroundResource(R.drawable.ic_first)
            binding.tvCenterText.text = "1"

            binding.leftIcontwo.setBackgroundResource(R.drawable.ic_second)
            binding.tvCenterTexttwo.text = "2"

            binding.tvUserbattle.text = historyAdapter.opponentFullName
            // A score of zero is shown as "left" in red instead of a time. Any other score shows
            // the opponent's score time in blue.
            if (historyAdapter.opponenetscore == 0) {
                binding.tvScorebattle.text = "left"
                binding.tvScorebattle.setTextColor(historyAdapter.mContext.getColor(R.color.red))
            } else {
                binding.tvScorebattle.text = historyAdapter.oppoenentScoreTime.toString()
                binding.tvScorebattle.setTextColor(historyAdapter.mContext.getColor(R.color.bluenew))
            }

            Glide.with(binding.userImagebattle.context).load(historyAdapter.opponentProfilepic)
                .apply(binding.userImagebattle.context.sendGlideRequestForProfile())
                .into(binding.userImagebattle)

            binding.tvRankingbattle.text = "€ " + historyAdapter.opponentOwnMoney

            binding.tvUserbattletwo.text = historyAdapter.myFullName
            Glide.with(binding.userImagebattletwo.context).load(historyAdapter.myprofilePic)
                .apply(binding.userImagebattle.context.sendGlideRequestForProfile())
                .into(binding.userImagebattletwo)
            // My slot follows the same zero rule, but shows myScoreTime.
            if (historyAdapter.myScore == 0) {
                binding.tvScorebattletwo.text = "left"
                binding.tvScorebattletwo.setTextColor(historyAdapter.mContext.getColor(R.color.red))
            } else {
                binding.tvScorebattletwo.text = historyAdapter.myScoreTime
                binding.tvScorebattletwo.setTextColor(historyAdapter.mContext.getColor(R.color.bluenew))
            }
            binding.tvRankingbattletwo.text = "€ " + historyAdapter.myOwnMoney
        } else if (historyAdapter.opponenetscore == historyAdapter.myScore) {

            // On a tie, for example 4 and 4, both slots get the first icon and "1", and the
            // opponent still fills the top slot.
            binding.leftIcon.setBackgroundResource(R.drawable.ic_first)
            binding.tvCenterText.text = "1"

            binding.leftIcontwo.setBackgroundResource(R.drawable.ic_first)
            binding.tvCenterTexttwo.text = "1"

            binding.tvUserbattle.text = historyAdapter.opponentFullName
            if (historyAdapter.opponenetscore == 0) {
                binding.tvScorebattle.text = "left"
                binding.tvScorebattle.setTextColor(historyAdapter.mContext.getColor(R.color.red))
            } else {
                binding.tvScorebattle.text = historyAdapter.oppoenentScoreTime.toString()
                binding.tvScorebattle.setTextColor(historyAdapter.mContext.getColor(R.color.bluenew))

            }

            Glide.with(binding.userImagebattle.context).load(historyAdapter.opponentProfilepic)
                .apply(binding.userImagebattle.context.sendGlideRequestForProfile())
                .into(binding.userImagebattle)

            binding.tvRankingbattle.text = "€ " + historyAdapter.opponentOwnMoney

            binding.tvUserbattletwo.text = historyAdapter.myFullName


            Glide.with(binding.userImagebattletwo.context).load(historyAdapter.myprofilePic)
                .apply(binding.userImagebattle.context.sendGlideRequestForProfile())
                .into(binding.userImagebattletwo)




            if (historyAdapter.myScore == 0) {

                binding.tvScorebattletwo.text = "left"

                binding.tvScorebattletwo.setTextColor(historyAdapter.mContext.getColor(R.color.red))

            } else {

                binding.tvScorebattletwo.text = historyAdapter.myScoreTime

                binding.tvScorebattletwo.setTextColor(historyAdapter.mContext.getColor(R.color.bluenew))
            }


            binding.tvRankingbattletwo.text = "€ " + historyAdapter.myOwnMoney
        }

        else {

            binding.leftIcon.setBackgroundResource(R.drawable.ic_first)
            binding.tvCenterText.text = "1"
            binding.leftIcontwo.setBackgroundResource(R.drawable.ic_second)
            binding.tvCenterTexttwo.text = "2"

            binding.tvUserbattle.text = historyAdapter.myFullName

            Glide.with(binding.userImagebattle.context).load(historyAdapter.myprofilePic)
                .apply(binding.userImagebattle.context.sendGlideRequestForProfile())
                .into(binding.userImagebattle)

            // Logs my score time under a fixed tag each time this branch runs.
            Log.v("myScoreTime", historyAdapter.myScoreTime.toString())

            // Here the zero-means-"left" rule applies to my score, shown in the top score cell.
            if (historyAdapter.myScore == 0) {
                binding.tvScorebattle.text = "left"

                binding.tvScorebattle.setTextColor(historyAdapter.mContext.getColor(R.color.red))
            } else {
                binding.tvScorebattle.text = historyAdapter.myScoreTime
                binding.tvScorebattle.setTextColor(historyAdapter.mContext.getColor(R.color.bluenew))
            }

            binding.tvRankingbattle.text = "€ " + historyAdapter.myOwnMoney

            binding.tvUserbattletwo.text = historyAdapter.opponentFullName

            Glide.with(binding.userImagebattletwo.context).load(historyAdapter.opponentProfilepic)
                .apply(binding.userImagebattle.context.sendGlideRequestForProfile())
                .into(binding.userImagebattletwo)

            if (historyAdapter.opponenetscore == 0) {
                binding.tvScorebattletwo.text = "left"
                binding.tvScorebattletwo.setTextColor(historyAdapter.mContext.getColor(R.color.red))
            } else {
                binding.tvScorebattletwo.text = historyAdapter.oppoenentScoreTime.toString()
                binding.tvScorebattletwo.setTextColor(historyAdapter.mContext.getColor(R.color.bluenew))
            }
            // The opponent's amount is the value formatted at the start of invokeSuspend.
            binding.tvRankingbattletwo.text = "€ " + historyAdapter.opponentOwnMoney
        }
    }
}
