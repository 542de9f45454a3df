/*
 * Asks the API for the user's balance, prefixing the token with "Bearer ". It returns the raw
 * response, so callers check the status and parse the body.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class BalanceRepository @Inject constructor(
    private val retService: RetrofitService
){

    suspend fun getbalance(authtoken:String):Response<ResponseBody> {
        return retService.getBalance("Bearer $authtoken")
    }

}
