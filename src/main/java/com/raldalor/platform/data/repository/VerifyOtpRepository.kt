/*
 * Verifies an OTP by putting the code, username, country code and purpose into one model and
 * posting it without any token.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.data.requestmodel.OtpRequestModel
import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class VerifyOtpRepository @Inject constructor(private val retService: RetrofitService){
    suspend fun verifyotp(p_otp: String, p_username: String,country_code:String,purpose:String): Response<ResponseBody> {
        // All four fields are Strings placed in parameter order, so arguments swapped at a call
        // site would still compile.
        val otp = OtpRequestModel(p_otp,p_username,country_code,purpose)
        return retService.getOTPverification(otp)
    }
}
