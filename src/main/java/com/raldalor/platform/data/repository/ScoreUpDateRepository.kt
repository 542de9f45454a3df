/*
 * Submits a score by putting the tournament id, game id, score and score time into one request
 * model and posting it with the Bearer token.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.data.requestmodel.ScoreRequestUpdateModel
import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class ScoreUpDateRepository @Inject constructor(private val retService: RetrofitService){
    suspend fun scoreupdate(authtoken: String,tournamentid:Int,game_id:Int,score:String,score_time:String): Response<ResponseBody>{
        // Score and score time stay Strings, so this layer does no formatting or validation of
        // them.
        val body = ScoreRequestUpdateModel(tournamentid,game_id,score,score_time)
        return retService.scoreUpdate("Bearer $authtoken",body)
    }
}
