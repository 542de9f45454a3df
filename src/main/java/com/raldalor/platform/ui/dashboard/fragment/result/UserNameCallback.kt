/*
 * Handles a one-shot full-name event for a history row. It saves the name on the adapter and shows
 * it in the row only when the row's unique_id equals the adapter's currentUniqueId.
 */
package com.raldalor.platform.ui.dashboard.fragment.result

import android.util.Log
import com.raldalor.platform.data.responsemodel.getplayinghistorymodel.GetPlayingHistoryData
import com.raldalor.platform.databinding.ResultlistadapterBinding
import com.raldalor.platform.util.Event

internal class UserNameCallback(
    private val relaMoneyList: GetPlayingHistoryData,
    private val adapter: GetHistoryAdapter,
    private val binding: ResultlistadapterBinding
) : (Event<String?>) -> Unit {

    override fun invoke(it: Event<String?>) {
        val fullName = it.getContentIfNotHandled()
        // A null name, or a row that isn't the current one, leaves both the adapter and the view
        // unchanged.
        if (fullName != null && relaMoneyList.unique_id == adapter.currentUniqueId) {
            Log.v("uiniqid", relaMoneyList.unique_id)
            Log.v("uiniqid", adapter.currentUniqueId!!)
            Log.v("youruseridd", adapter.userid.toString())
            // The adapter keeps the name so other code that reads myFullName sees the latest
            // value.
            adapter.myFullName = fullName
            binding.tvUser.text = fullName
        }
    }
}
