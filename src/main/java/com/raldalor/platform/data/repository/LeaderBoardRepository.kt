/*
 * Loads one page of a tournament's leaderboard, sending the token with a "Bearer " prefix.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.data.responsemodel.leaderboardmodel.LeaderboardModel
import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import retrofit2.Response

class LeaderBoardRepository @Inject constructor(private val apiInterface: RetrofitService) {

    /**
     * Unlike the raw-body repositories here, this one returns the response already typed as
     * LeaderboardModel; page and the String limit are forwarded unchanged.
     */
    suspend fun getLeaderBoardResponse(authtoken:String,tournament_id: Int,page: Int,limit: String): Response<LeaderboardModel> {
        return apiInterface.getLeaderBoardDetail("Bearer $authtoken",tournament_id,page,limit)
    }
}
