/*
 * Sets a history row's score text from the adapter's myScore. A score of zero shows "left" in red,
 * and any other value shows the given scoreText in bluenew.
 */
package com.raldalor.platform.ui.dashboard.fragment.result

import com.raldalor.platform.databinding.ResultlistadapterBinding
import com.raldalor.platform.R

class ScoreTextUpdate(private val adapter: GetHistoryAdapter, private val binding: ResultlistadapterBinding, private val scoreText: String){

    fun update(){

        // myScore is read on each update call, so a later change in the adapter shows up on the
        // next call.
        val myScore = adapter.myScore
        val isZeroTime = myScore == 0

        if (isZeroTime){
            binding.tvScore.text = "left"
            binding.tvScore.setTextColor(adapter.mContext.getColor(R.color.red))
        }else{
            binding.tvScore.text = scoreText.toString()
            binding.tvScore.setTextColor(adapter.mContext.getColor(R.color.bluenew))
        }


    }



}
