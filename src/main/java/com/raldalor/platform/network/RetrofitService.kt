/*
 * Retrofit declarations for the backend. Each suspend function maps to one relative path on the
 * base URL, and callers pass the Authorization header value themselves on every authenticated
 * call. Most calls return the raw ResponseBody for the caller to parse, while paged list endpoints
 * are decoded by the Gson converter into typed models. Because each returns Response<T>, an HTTP
 * error status does not throw; callers must check the code, while network failures surface as
 * exceptions from the suspend call.
 */
package com.raldalor.platform.network

import com.raldalor.platform.data.requestmodel.ContactSupportRequestModel
import com.raldalor.platform.data.requestmodel.CreateOrderModel
import com.raldalor.platform.data.requestmodel.GamePlayRequestModel
import com.raldalor.platform.data.requestmodel.GameSessionCompleteRequest
import com.raldalor.platform.data.requestmodel.GameSessionStartRequest
import com.raldalor.platform.data.requestmodel.GameSessionTapRequest
import com.raldalor.platform.data.requestmodel.LoginRequestModel
import com.raldalor.platform.data.requestmodel.OtpRequestModel
import com.raldalor.platform.data.requestmodel.PayoutModel
import com.raldalor.platform.data.requestmodel.ScoreRequestUpdateModel
import com.raldalor.platform.data.requestmodel.UpdateKycModel
import com.raldalor.platform.data.requestmodel.UpdateLocationRequestModel
import com.raldalor.platform.data.requestmodel.UpdateProfileRequestModel
import com.raldalor.platform.data.requestmodel.WalletMoneyAddModel
import com.raldalor.platform.data.requestmodel.WinningCalculationRequest
import com.raldalor.platform.data.responsemodel.getalltournamentmodel.GetAllTournamentModel
import com.raldalor.platform.data.responsemodel.leaderboardmodel.LeaderboardModel
import com.raldalor.platform.data.responsemodel.lobbyresponsemodel.LobbyResponseModel
import com.raldalor.platform.data.responsemodel.privatebattlehistorymodel.PrivateBattleHistoryModel
import com.raldalor.platform.data.responsemodel.tournamenthistorymodel.TournamentHistoryModel
import com.raldalor.platform.data.responsemodel.transactionhistory.TransactionModel

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Every request also gets the signing headers from the OkHttp interceptor, so only Authorization
 * and the body vary per call.
 */
interface RetrofitService {


    //generate otp

    @Headers("Content-Type: application/json")
    @POST("generate-otp")
    suspend fun getLogin(@Body request: LoginRequestModel): Response<ResponseBody>

    //verify otp

    @Headers("Content-Type: application/json")
    @POST("verify-otp")
    suspend fun getOTPverification(@Body request: OtpRequestModel): Response<ResponseBody>

    //GetLobby Api

    @GET("get-lobby")
    suspend fun getLobby(
        @Header("Authorization") authenticationToken: String
    ): Response<ResponseBody>

    //get play list

    @GET("get-play-history")
    suspend fun getPlayHistory(
        @Header("Authorization") authenticationToken: String
    ): Response<ResponseBody>

    //lob_dynamic /get-all-battle?page=$page&limit=$limit
    @GET("get-all-battle")
    suspend fun getAllBattle(
        @Header("Authorization") authenticationToken: String,
        @Query("page") page: Int,
        @Query("limit") limit: String
    ): Response<LobbyResponseModel>

    /**
     * Paged like getAllBattle: page=2 with limit "10" requests get-all-tournament?page=2&limit=10,
     * and the JSON is decoded straight into GetAllTournamentModel.
     */
    @GET("get-all-tournament")
    suspend fun getAllTournament(
        @Header("Authorization") authenticationToken: String,
        @Query("page") page: Int,
        @Query("limit") limit: String
    ): Response<GetAllTournamentModel>

    //get battle details by id
    @GET("get-battle-details-by-id")
    suspend fun getBattleDetailsById(
        @Header("Authorization") authenticationToken: String,
        @Query("battle_id") battle_id: Int
    ): Response<ResponseBody>

    /**
     * Returns the raw body; the caller parses it.
     */
    @GET("version-control")
    suspend fun versionControl(
        @Header("Authorization") authenticationToken: String
    ): Response<ResponseBody>

    /**
     * Shares the users/profile path with updateProfile below; only the HTTP method tells them
     * apart.
     */
    @GET("users/profile")
    suspend fun getProfile(
        @Header("Authorization") authenticationToken: String
    ): Response<ResponseBody>

    /**
     * Updates the name or the chosen avatar (only the non-null fields are sent); raw JSON back.
     */
    @PUT("users/profile")
    suspend fun updateProfile(
        @Header("Authorization") authenticationToken: String,
        @Body updateProfileRequestModel: UpdateProfileRequestModel
    ): Response<ResponseBody>

    /**
     * Raw JSON response; the caller parses it.
     */
    @GET("get-game-room-plan")
    suspend fun getGameRoomPlan(
        @Header("Authorization") authenticationToken: String
    ): Response<ResponseBody>

    //get balance
    @GET("users/profile/balance")
    suspend fun getBalance(
        @Header("Authorization") authenticationToken: String
    ): Response<ResponseBody>

    /**
     * Raw JSON response; the caller parses it.
     */
    @GET("get-wallet-addon-list")
    suspend fun getWalletAddOnList(
        @Header("Authorization") authenticationToken: String
    ): Response<ResponseBody>


    //create order

    @Headers("Content-Type: application/json")
    @POST("custom-create-order")
    suspend fun createOrder(
        @Header("Authorization") authenticationToken: String,
        @Body request: CreateOrderModel
    ): Response<ResponseBody>

    //moneyadd

    @Headers("Content-Type: application/json")
    @POST("wallet-money-add")
    suspend fun moneyAdd(
        @Header("Authorization") authenticationToken: String,
        @Body request: WalletMoneyAddModel
    ): Response<ResponseBody>

    //account delete
    @POST("delete-account")
    suspend fun deleteaccount(
        @Header("Authorization") authenticationToken: String
    ): Response<ResponseBody>

    /**
     * A GET on the v2 path, distinct from the POST deleteaccount above; the two Kotlin names
     * differ only in letter case, so check which one a call site uses.
     */
    @GET("delete-account-v2")
    suspend fun deleteAccount(
        @Header("Authorization") authenticationToken: String
    ): Response<ResponseBody>

//score update

    @Headers("Content-Type: application/json")
    @POST("tournaments/score-update")
    suspend fun scoreUpdate(
        @Header("Authorization") authenticationToken: String,
        @Body request: ScoreRequestUpdateModel
    ): Response<ResponseBody>

    //update kyc api
    @Headers("Content-Type: application/json")
    @POST("checkin/update/kyc")
    suspend fun updateKyc(
        @Header("Authorization") authenticationToken: String,
        @Body request: UpdateKycModel
    ): Response<ResponseBody>

    /**
     * The JSON body comes from PayoutModel through the Gson converter.
     */
    @Headers("Content-Type: application/json")
    @POST("payout")
    suspend fun payout(
        @Header("Authorization") authenticationToken: String,
        @Body request: PayoutModel
    ): Response<ResponseBody>

    /**
     * Sends the UpdateLocationRequestModel fields as JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("users/update-location")
    suspend fun updatelocation(
        @Header("Authorization") authenticationToken: String,
        @Body request: UpdateLocationRequestModel
    ): Response<ResponseBody>

    /**
     * Paged with page and limit, decoded into PrivateBattleHistoryModel.
     */
    @GET("private-battle-details")
    suspend fun privateBattleHistory(
        @Header("Authorization") authenticationToken: String,
        @Query("page") page: Int,
        @Query("limit") limit: String
    ): Response<PrivateBattleHistoryModel>

    /**
     * The query key is sent exactly as the annotation spells it, "enviroment"; renaming the Kotlin
     * parameter changes nothing on the wire.
     */
    @GET("checkin/token?")
    suspend fun getKycToken(
        @Header("Authorization") authenticationToken: String,
        @Query("enviroment") enviroment: String
    ): Response<ResponseBody>

    /**
     * Single query parameter, for example tournament_id=7 gives
     * tournaments/prizebreakup?tournament_id=7.
     */
    @GET("tournaments/prizebreakup")
    suspend fun getPrizeBreakup(
        @Header("Authorization") authenticationToken: String,
        @Query("tournament_id") tournament_id: Int
    ): Response<ResponseBody>

    /**
     * Sends tournament_id, page and limit as query parameters and decodes the result into
     * LeaderboardModel.
     */
    @GET("tournaments/leaderboard")
    suspend fun getLeaderBoardDetail(
        @Header("Authorization") authenticationToken: String,
        @Query("tournament_id") tournament_id: Int,
        @Query("page") page: Int,
        @Query("limit") limit: String
    ): Response<LeaderboardModel>

    /**
     * Posts GamePlayRequestModel as JSON; the reply is returned raw.
     */
    @Headers("Content-Type: application/json")
    @POST("tournaments/tournamentPlay")
    suspend fun requestGamePlay(
        @Header("Authorization") authenticationToken: String,
        @Body request: GamePlayRequestModel
    ): Response<ResponseBody>

    /**
     * Asks by tournament_id; the caller parses the raw reply.
     */
    @GET("tournaments/isPlayed")
    suspend fun tournamentisplayed(
        @Header("Authorization") authenticationToken: String,
        @Query("tournament_id") tournament_id: Int
    ): Response<ResponseBody>

    /**
     * Combines tournament_id with paging and decodes the result into TournamentHistoryModel.
     */
    @GET("get-tournament-play-history")
    suspend fun tournamentplayinghistory(
        @Header("Authorization") authenticationToken: String,
        @Query("tournament_id") tournament_id: Int,
        @Query("page") page: Int,
        @Query("limit") limit: String
    ): Response<TournamentHistoryModel>

    /**
     * Has no explicit Content-Type header, but the Gson converter still sends the body as
     * application/json.
     */
    @POST("users/contact-support")
    suspend fun contactsupport(
        @Header("Authorization") authenticationToken: String,
        @Body request: ContactSupportRequestModel
    ): Response<ResponseBody>


    /**
     * Posts WinningCalculationRequest as JSON; the reply is returned raw.
     */
    @Headers("Content-Type: application/json")
    @POST("battle-winning-calculation")
    suspend fun battlewinningcalculation(
        @Header("Authorization") authenticationToken: String,
        @Body request: WinningCalculationRequest
    ): Response<ResponseBody>

    @GET("payout-status")
    suspend fun payoutstatus(
        @Header("Authorization") authenticationToken: String,
        @Query("payoutBatchId") payoutBatchId: String?
    ): Response<ResponseBody>

    /**
     * Paged transaction list, decoded into TransactionModel.
     */
    @GET("wallet/transaction-history")
    suspend fun getTransactionHistory(
        @Header("Authorization") authenticationToken: String,
        @Query("page") page: Int,
        @Query("limit") limit: String
    ): Response<TransactionModel>


    /***
     * Game Session API Start > Taping > Complete
     */

    @Headers("Content-Type: application/json")
    @POST("game-session/start")
    suspend fun gameSessionStart(
        @Header("Authorization") authenticationToken: String,
        @Body request: GameSessionStartRequest
    ): Response<ResponseBody>

    /**
     * The middle step of the session, sent after gameSessionStart and before gameSessionComplete.
     */
    @Headers("Content-Type: application/json")
    @POST("game-session/tap")
    suspend fun gameSessionTap(
        @Header("Authorization") authenticationToken: String,
        @Body request: GameSessionTapRequest
    ): Response<ResponseBody>

    /**
     * The final step, posted after the session's taps.
     */
    @Headers("Content-Type: application/json")
    @POST("game-session/complete")
    suspend fun gameSessionComplete(
        @Header("Authorization") authenticationToken: String,
        @Body request: GameSessionCompleteRequest
    ): Response<ResponseBody>


}
