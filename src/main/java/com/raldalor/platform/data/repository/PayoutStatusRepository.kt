/*
 * Checks a payout's status by batch id, sending the token as a Bearer credential.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class PayoutStatusRepository @Inject constructor(private val retService: RetrofitService) {

    /**
     * payoutBatchId may be null and is forwarded as-is, so handling of a missing id rests with the
     * service call.
     */
    suspend fun paystatusrequest(authtoken: String,payoutBatchId : String?): Response<ResponseBody> {

        return retService.payoutstatus("Bearer $authtoken",payoutBatchId)
    }
}
