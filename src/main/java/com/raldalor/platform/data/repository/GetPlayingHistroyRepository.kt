/*
 * Fetches the user's playing history, adding the "Bearer " prefix here so callers pass the bare
 * token; the response body is returned unparsed.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class GetPlayingHistroyRepository @Inject constructor(private val retService: RetrofitService) {
    suspend fun getPlayingHistoryResponse(
        authtoken: String
    ): Response<ResponseBody> {
        return retService.getPlayHistory("Bearer $authtoken")
    }
}
