/*
 * Handles a one-shot money event for one history row. Only when the event has content and the
 * row's unique_id equals the adapter's currentUniqueId does it parse the amount, store the
 * formatted value on the adapter and show it in the ranking text.
 */
package com.raldalor.platform.ui.dashboard.fragment.result

import android.util.Log
import com.raldalor.platform.data.responsemodel.getplayinghistorymodel.GetPlayingHistoryData
import com.raldalor.platform.databinding.ResultlistadapterBinding
import com.raldalor.platform.util.Event
import com.raldalor.platform.util.prettyCount

internal class OwnMoneyCallback(
    private val relaMoneyList: GetPlayingHistoryData,
    private val adapter: GetHistoryAdapter,
    private val binding: ResultlistadapterBinding
) : (Event<String?>) -> Unit {

    override fun invoke(it: Event<String?>) {
        val ownMoney = it.getContentIfNotHandled()
        // Rows with any other id ignore the event, so only the current row changes.
        if (ownMoney != null && relaMoneyList.unique_id == adapter.currentUniqueId) {
            Log.v("uiniqid", relaMoneyList.unique_id)
            Log.v("uiniqid", adapter.currentUniqueId!!)
            val token = ownMoney.split(".").toTypedArray()

            // Non-numeric text such as "abc" is formatted as 0.0 instead of throwing.
            val safeOwnMoney = ownMoney.toDoubleOrNull() ?: 0.0
            adapter.myOwnMoney = safeOwnMoney.prettyCount()
            binding.tvRanking.text = "€ ${safeOwnMoney.prettyCount()}"
        }
    }
}
