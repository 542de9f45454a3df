/*
 * Loads one page of the user's private battle history. It returns the typed response model and
 * adds the "Bearer " prefix to the token.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.data.responsemodel.privatebattlehistorymodel.PrivateBattleHistoryModel
import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import retrofit2.Response

class BattleHistroyRepository @Inject constructor(
    private val apiInterface: RetrofitService
) {

    /**
     * The page number is an Int and the limit is a String. Both are passed unchanged to the
     * service.
     */
    suspend fun battlehistory(  authtoken:String,
                                page:Int,
                              limit:String): Response<PrivateBattleHistoryModel> {
        return  apiInterface.privateBattleHistory("Bearer $authtoken",page,limit)
    }
}
