/*
 * Declares one Retrofit GET call that starts a payment transaction, with every argument sent as a
 * query parameter. The path resolves against the Retrofit instance's base URL. The returned Call
 * does nothing until it is executed or enqueued.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet.paymentservice

import com.raldalor.platform.data.responsemodel.transactionresponse.TransactionResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface PayNLService {
    /**
     * Bracketed keys such as enduser[language] are sent as literal parameter names and are
     * URL-encoded by Retrofit.
     */
    @GET("transaction/start/json")
    fun startTransaction(
        @Query("serviceId") serviceId: String,
        @Query("amount") amount: Int,
        @Query("ipAddress") ipAddress: String,
        @Query("finishUrl") finishUrl: String,
        @Query("token") token: String,
        @Query("enduser[language]") language: String,
        @Query("enduser[address][countryCode]") countryCode: String
    ): Call<TransactionResponse>
}
