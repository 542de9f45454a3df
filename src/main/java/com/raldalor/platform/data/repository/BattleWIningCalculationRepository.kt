/*
 * Asks the API to compute winnings for a given entry fee, returning the raw response body.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.data.requestmodel.WinningCalculationRequest
import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class BattleWIningCalculationRepository @Inject constructor(
    private val retService: RetrofitService
) {
    suspend fun battlewiningcalculation(authtoken: String,entry_fees:Int): Response<ResponseBody> {
        // The fee is sent as the request body, wrapped in a model, rather than as a query
        // parameter.
        val requestModel = WinningCalculationRequest(entry_fees=entry_fees)
        return retService.battlewinningcalculation("Bearer $authtoken",requestModel)
    }
}
