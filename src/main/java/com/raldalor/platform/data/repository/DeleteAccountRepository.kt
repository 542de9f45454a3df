/*
 * Sends the account-deletion call with the "Bearer " token and returns the raw response.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class DeleteAccountRepository @Inject constructor(
    private val retService: RetrofitService
) {
    suspend fun deleteaccount(authtoken: String): Response<ResponseBody> {
        return retService.deleteAccount("Bearer $authtoken")
    }
}
