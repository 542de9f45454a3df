/*
 * Requests to play a tournament by posting the tournament id and wallet type. It returns the raw
 * response body.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.data.requestmodel.GamePlayRequestModel
import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class GamePlayRequestRepository @Inject constructor(
    private val retService: RetrofitService
) {

    suspend fun gameplayrequest(authtoken: String,
                                tournamentid:String,
                                wallet_type:String): Response<ResponseBody> {
        // Both fields are Strings passed by position, so tournamentid must come first and
        // wallet_type second.
        val requestModel = GamePlayRequestModel(tournamentid,wallet_type)
        return retService.requestGamePlay("Bearer $authtoken",requestModel)
    }
}
