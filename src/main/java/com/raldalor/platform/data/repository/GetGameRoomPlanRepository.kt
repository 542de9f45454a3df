/*
 * Fetches the game room plan for a signed-in user by passing the token, prefixed as a Bearer
 * credential, to the network service.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class GetGameRoomPlanRepository @Inject constructor(private val retService: RetrofitService){
   suspend fun getGameRoomPlan(authtoken : String): Response<ResponseBody>
    {
        return retService.getGameRoomPlan("Bearer $authtoken")
    }
}
