/*
 * Forwards the call to the adapter's tournamentHistoryViewModel to turn pagination on.
 */
package com.raldalor.platform.ui.dashboard.fragment.result

class PaginationEnabler(private val adapter: GetHistoryAdapter) {

    suspend operator fun invoke() {
        adapter.tournamentHistoryViewModel.enablePagination()
    }
}
