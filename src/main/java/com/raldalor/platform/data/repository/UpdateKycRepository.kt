/*
 * Sends a KYC application id, wrapped in a request model, to the service together with the
 * Bearer-prefixed token.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.data.requestmodel.UpdateKycModel
import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class UpdateKycRepository @Inject constructor(private val retService: RetrofitService) {
    suspend fun updateKyc(authtoken : String,application_id:String): Response<ResponseBody> {

        // The model carries only the application id, and the token travels as a separate argument.
        val kycmodel = UpdateKycModel(application_id)
        return retService.updateKyc("Bearer $authtoken",kycmodel)
    }
}
