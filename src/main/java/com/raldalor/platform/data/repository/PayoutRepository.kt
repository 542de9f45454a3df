/*
 * Requests a payout by wrapping the amount, number and holder in one model and sending it with the
 * Bearer-prefixed token.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.data.requestmodel.PayoutModel
import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class PayoutRepository @Inject constructor(private val retService: RetrofitService) {
    suspend fun payOutRequest(authtoken : String,amount:Int,number:String,holder:String): Response<ResponseBody> {
        // The token stays out of the model, while the other three values keep their parameter
        // order.
        val payoutRequest = PayoutModel(amount,number,holder)
        return retService.payout("Bearer $authtoken",payoutRequest)
    }
}
