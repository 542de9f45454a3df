/*
 * Fetches one battle's details by id, returning the raw response so callers parse the body
 * themselves.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class GetBattleHistoryRepository @Inject constructor(
    private val retService: RetrofitService
) {
    suspend fun getBattleHistory(authtoken:String,battle_id:Int): Response<ResponseBody> {
        return retService.getBattleDetailsById("Bearer $authtoken",battle_id)
    }
}
