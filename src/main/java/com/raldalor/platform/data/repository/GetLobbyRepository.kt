/*
 * Loads the lobby list by passing the caller's token, prefixed with "Bearer ", to the network
 * service and returning its raw response.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class GetLobbyRepository @Inject constructor(private val retService: RetrofitService) {
    suspend fun lobbyList(authtoken: String): Response<ResponseBody> {
        return retService.getLobby("Bearer $authtoken")
    }
}
