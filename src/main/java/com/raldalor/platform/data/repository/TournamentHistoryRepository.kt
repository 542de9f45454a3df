/*
 * Loads one page of playing history for a tournament, returning the response typed as
 * TournamentHistoryModel rather than a raw body.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.data.responsemodel.tournamenthistorymodel.TournamentHistoryModel
import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import retrofit2.Response

class TournamentHistoryRepository @Inject constructor(private val apiInterface: RetrofitService) {

    suspend fun tournamentHistoryList(authtoken: String, tournamentId: Int, page: Int, limit: String ): Response<TournamentHistoryModel> {
        // The token gets its "Bearer " prefix here, while tournament id, page and limit are
        // forwarded unchanged.
        return apiInterface.tournamentplayinghistory("Bearer $authtoken", tournamentId, page, limit)
    }
}
