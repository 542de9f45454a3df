/*
 * Fetches the wallet add-on list with the token sent as a Bearer credential and returns the body
 * raw, so the caller decodes it.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class GetWalletAddOnListRepository @Inject constructor(private val retService: RetrofitService) {
    suspend fun getWalletAddOnList(authtoken : String): Response<ResponseBody> {
        return retService.getWalletAddOnList("Bearer $authtoken")
    }
}
