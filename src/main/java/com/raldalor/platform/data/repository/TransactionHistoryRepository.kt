/*
 * Fetches one page of transaction history as a typed TransactionModel response, sending the token
 * as a Bearer credential.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.data.responsemodel.transactionhistory.TransactionModel
import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class TransactionHistoryRepository @Inject constructor(private val apiInterface: RetrofitService) {
    suspend fun gettransactionhistroy(authtoken:String,page: Int,limit: String): Response<TransactionModel>
    {
        return apiInterface.getTransactionHistory("Bearer $authtoken",page,limit)
    }
}
