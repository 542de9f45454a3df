/*
 * Shows a fixed list of PrizeBreakup entries, one row each. Each row holds the rank text and the
 * prize amount formatted by prettyCount after a euro sign.
 */
package com.raldalor.platform.ui.prizebreakupleaderboard.fragment

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldalor.platform.data.responsemodel.prizebreakup.PrizeBreakup
import com.raldalor.platform.databinding.PrizeBreakupViewBinding
import com.raldalor.platform.util.prettyCount

class PrizeBreakUpAdapter(private val prizebreakup:List<PrizeBreakup>) : RecyclerView.Adapter<PrizeBreakUpAdapter.ViewHolder>() {
    private lateinit var mContext: Context


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            PrizeBreakupViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes the constructor list directly, matching getItemCount's size, so the
        // list must not change size behind the adapter.
        val prizeBreakUp = prizebreakup[position]
        val binding = holder.binding
        binding.apply {
            binding.tvRank.text = prizeBreakUp.rank
           Log.v("prizeBreakUprank",prizeBreakUp.rank)

            val prizeInt = (prizeBreakUp.prize_amt.toString()).split(".").toTypedArray()
                binding.tvPrize.text = "€ " + prettyCount(prizeBreakUp.prize_amt)

        }
    }

    override fun getItemCount(): Int {
        // The row count follows the list given at construction, so an empty list shows no rows.
        return prizebreakup.size
    }

    inner class ViewHolder(val binding: PrizeBreakupViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }
}
