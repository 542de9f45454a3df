/*
 * Adds coins to the wallet by wrapping the count in a request model and sending it with the
 * Bearer-prefixed token.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.data.requestmodel.WalletMoneyAddModel
import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class WalletMoneAddRepository @Inject constructor (private val retService: RetrofitService) {
    suspend fun walletMoneyAdd(authtoken: String,coin: Long): Response<ResponseBody> {
        // coin is a Long, so amounts above the Int range pass through without overflow on this
        // side.
        val moneyaddmodel = WalletMoneyAddModel(coin)
        return retService.moneyAdd("Bearer $authtoken",moneyaddmodel)
    }
}
