package com.raldalor.platform.ui.dashboard.fragment.result

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

import androidx.paging.PagingData

import com.raldalor.platform.data.responsemodel.tournamenthistorymodel.Leaderboard

class HistoryPagingSubmitter(private val adapter: TournamentHistoryAdapter) {

    /**
     * Failures from submitting, other than cancellation, are logged and not rethrown, so the caller carries on.
     */
    suspend operator fun invoke(data: PagingData<Leaderboard>) {
        try {
            Log.v("arkarespone", data.toString())
            adapter.submitData(data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("error", e.message.toString())
        }
    }
}
