/*
 * Shows the showdetails view only when paging has settled with nothing to list: the source refresh
 * is not loading, appending has reached its end and the adapter holds no items.
 */
package com.raldalor.platform.ui.dashboard.fragment.result

import android.view.View

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import com.raldalor.platform.databinding.ResultlistadapterBinding

class HistoryLoadStateHandler(
    private val adapter: TournamentHistoryAdapter,
    private val binding: ResultlistadapterBinding
) {

    operator fun invoke(loadState: CombinedLoadStates) {
        if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
            // An itemCount below 1 means the list came back empty.
            if (adapter.itemCount < 1) {
                binding.showdetails.visibility = View.VISIBLE
            } else {
                binding.showdetails.visibility = View.GONE
            }
        } else {
            // While loading, or before the end is reached, the view stays hidden even if the list
            // is empty.
            binding.showdetails.visibility = View.GONE
        }
    }
}
