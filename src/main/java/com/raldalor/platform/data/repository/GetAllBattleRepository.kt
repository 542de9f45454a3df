/*
 * Fetches paged lists for the lobby: battles and tournaments. Each list has its own response
 * model, and both use the same bearer-token and paging arguments.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.data.responsemodel.getalltournamentmodel.GetAllTournamentModel
import com.raldalor.platform.data.responsemodel.lobbyresponsemodel.LobbyResponseModel
import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import retrofit2.Response

class GetAllBattleRepository @Inject constructor(
    private val apiInterface: RetrofitService
){

    /**
     * The page is an Int and the limit is a String, passed to the service unchanged.
     */
    suspend fun getAllBattle(authtoken:String,page:Int,limit:String): Response<LobbyResponseModel> {
        return apiInterface.getAllBattle("Bearer $authtoken",page,limit)
    }

    /**
     * Same paging arguments as getAllBattle, but the result is parsed into the tournament model.
     */
    suspend fun getAllTournament(authtoken: String,page:Int,limit:String): Response<GetAllTournamentModel> {
        return apiInterface.getAllTournament("Bearer $authtoken",page,limit)
    }

}
