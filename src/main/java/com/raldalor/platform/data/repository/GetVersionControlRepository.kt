/*
 * Calls the version control endpoint with the Bearer-prefixed token and returns the raw response,
 * doing no checks of its own.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class GetVersionControlRepository @Inject constructor(private val retService: RetrofitService) {
    suspend fun versionControl(authtoken : String): Response<ResponseBody>{
        return retService.versionControl("Bearer $authtoken")
    }
}
