/*
 * Fetches the prize breakup for one tournament id, passing the token with a "Bearer " prefix, and
 * returns the raw response unparsed.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class PrizebreakRepository @Inject constructor(private val retService: RetrofitService) {
    suspend fun prizebreakuplist(authtoken : String,tournamnet_id : Int): Response<ResponseBody> {
        return retService.getPrizeBreakup("Bearer $authtoken",tournamnet_id)
    }
}
