/*
 * Gets the user's profile by sending the token as a Bearer credential and returning the raw
 * Retrofit response, leaving status checks and parsing to the caller.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class GetProfileRepository @Inject constructor(private val retService: RetrofitService) {
    suspend fun getprofile(authtoken : String): Response<ResponseBody> {
        return retService.getProfile("Bearer $authtoken")
    }
}
