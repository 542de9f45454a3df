/*
 * Sends the location together with device id and FCM token in one request model, using the
 * Bearer-prefixed token.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.data.requestmodel.UpdateLocationRequestModel
import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class UpdatelocationRepository @Inject constructor(private val retService: RetrofitService){
    suspend fun locationupdate(authtoken : String,lat:String,long:String,deviceid:String,fcmtoken:String): Response<ResponseBody> {

        // Latitude and longitude arrive as Strings and go in unchanged, in the same order as the
        // parameters.
        val updatelocationRequestModel = UpdateLocationRequestModel(lat, long,deviceid,fcmtoken)
        return retService.updatelocation("Bearer $authtoken",updatelocationRequestModel)
    }
}
