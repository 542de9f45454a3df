package com.raldalor.platform.data.repository

import android.util.Log
import com.raldalor.platform.data.requestmodel.GameSessionCompleteRequest
import com.raldalor.platform.data.requestmodel.GameSessionStartRequest
import com.raldalor.platform.data.requestmodel.GameSessionTapRequest
import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Repository for game session management
 * Handles session lifecycle: start, tap, and complete
 */
class GameSessionRepository @Inject constructor(
    private val retService: RetrofitService
) {

    companion object {
        private const val TAG = "GameSessionRepository"
    }

    /**
     * Start a new game session
     * @param authToken Bearer token
     * @param gameId Game ID
     * @param tournamentId Optional tournament ID
     * @param leagueId Optional league ID
     * @return the raw server response
     */
    suspend fun startSession(
        authToken: String, 
        gameId: Int,
        tournamentId: Int? = null,
        leagueId: Int? = null
    ): Response<ResponseBody> {
        Log.d(TAG, "Starting game session: gameId=$gameId, tournamentId=$tournamentId, leagueId=$leagueId")
        val request = GameSessionStartRequest(
            game_id = gameId,
            tournament_id = tournamentId,
            league_id = leagueId
        )
        val response = retService.gameSessionStart("Bearer $authToken", request)
        
        if (response.isSuccessful) {
            Log.d(TAG, "Session started successfully: ${response.code()}")
        } else {
            // string() reads the one-shot error body, so a caller of startSession gets a response
            // whose error body is already consumed.
            Log.e(TAG, "Failed to start session: ${response.code()} - ${response.errorBody()?.string()}")
        }
        
        return response
    }

    /**
     * Register a coin tap on the server
     * @param authToken Bearer token
     * @param sessionToken The session token from start
     * @param coinNumber The coin number that was tapped
     * @return the raw server response
     */
    suspend fun registerTap(
        authToken: String, 
        sessionToken: String, 
        coinNumber: Int
    ): Response<ResponseBody> {
        // Only the first 8 characters of the session token reach the log; a shorter token is
        // logged whole.
        Log.v(TAG, "Registering tap: coin=$coinNumber, session=${sessionToken.take(8)}...")
        val request = GameSessionTapRequest(
            session_token = sessionToken,
            coin_number = coinNumber
        )
        val response = retService.gameSessionTap("Bearer $authToken", request)
        
        // Only failures are logged, not each successful tap. Logging reads the error body, so the
        // caller cannot read it again.
        if (!response.isSuccessful) {
            Log.w(TAG, "Tap registration failed: ${response.code()} - ${response.errorBody()?.string()}")
        }
        
        return response
    }

    /**
     * Complete the game session
     * @param authToken Bearer token
     * @param sessionToken The session token from start
     * @param clientCompletionTimeMs Optional completion time in milliseconds
     * @return the raw server response
     */
    suspend fun completeSession(
        authToken: String, 
        sessionToken: String,
        clientCompletionTimeMs: Int? = null
    ): Response<ResponseBody> {
        Log.d(TAG, "Completing session: session=${sessionToken.take(8)}..., clientTime=$clientCompletionTimeMs")
        // clientCompletionTimeMs is an Int, so it holds at most 2,147,483,647 ms, about 24.8 days;
        // null is passed through as is.
        val request = GameSessionCompleteRequest(
            session_token = sessionToken,
            client_completion_time_ms = clientCompletionTimeMs
        )
        val response = retService.gameSessionComplete("Bearer $authToken", request)
        
        if (response.isSuccessful) {
            Log.d(TAG, "Session completed successfully: ${response.code()}")
        } else {
            // As in startSession, logging the failure consumes the error body before the response
            // is returned.
            Log.e(TAG, "Failed to complete session: ${response.code()} - ${response.errorBody()?.string()}")
        }
        
        return response
    }
}
