/*
 * Creates a purchase order for an add-on and returns the raw server response for the caller to
 * parse.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.data.requestmodel.CreateOrderModel
import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class CreateOrderRepository @Inject constructor(
    private val retService: RetrofitService

) {
    suspend fun createOrder(authtoken:String,
                           addon_id:Int,
                           amount:Int,
                           countryCode:String,
                           language:String):Response<ResponseBody>{
        // The arguments are positional: add-on id, amount, country code, language. The two Ints
        // and the two Strings can be swapped without a compile error.
        val createOrderModel = CreateOrderModel(addon_id,amount,countryCode,language)
        return retService.createOrder("Bearer $authtoken",createOrderModel)
    }
}
