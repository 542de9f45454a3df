/*
 * Starts login by packing the recipient, purpose and country code into one request model and
 * posting it.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.data.requestmodel.LoginRequestModel
import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class LoginRepository @Inject constructor(private val retService: RetrofitService) {
    suspend fun login(send_to: String,purpose: String,country_code:String): Response<ResponseBody>{
        // No auth token is passed on this call, unlike the token-carrying repositories.
        val loginrequest = LoginRequestModel(send_to,purpose,country_code)
        return retService.getLogin(loginrequest)
    }
}
