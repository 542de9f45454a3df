/*
 * Sends a tournament id and the Bearer-prefixed token to the service's tournamentisplayed call and
 * returns the raw response.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class TournamentIsPlayedRepository @Inject constructor(private val retService : RetrofitService){
    suspend fun tournamentisplayed(authtoken: String, tournamnet_id : Int): Response<ResponseBody> {
        return retService.tournamentisplayed("Bearer $authtoken",tournamnet_id)
    }
}
