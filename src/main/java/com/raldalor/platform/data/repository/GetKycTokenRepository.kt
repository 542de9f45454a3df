/*
 * Requests a KYC token by handing the network service the Bearer-prefixed token together with the
 * environment string, which passes through unchanged.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class GetKycTokenRepository @Inject constructor(private val retService: RetrofitService) {
    suspend fun getKycTokenRequest(
        authtoken: String,
        enviroment: String,
    ): Response<ResponseBody> {
        return retService.getKycToken("Bearer $authtoken", enviroment)
    }
}
