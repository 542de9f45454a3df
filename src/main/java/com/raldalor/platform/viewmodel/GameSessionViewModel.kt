/*
 * Runs a game session's network calls (start, per-tap registration and completion) and turns their
 * replies into LiveData the UI observes. Each public call launches a coroutine in viewModelScope,
 * waits for the repository, then switches to the main thread to parse the reply. Successful
 * replies are read as JSON for a message and a session token or completion time. Error replies go
 * through one shared path, which can turn a 409 that carries a session token into a resumed
 * session. Thrown exceptions go through another shared path.
 */
package com.raldalor.platform.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldalor.platform.data.repository.GameSessionRepository
import com.raldalor.platform.util.Event
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

@HiltViewModel
class GameSessionViewModel @Inject constructor(
    private val repository: GameSessionRepository
) : ViewModel() {

    // LiveData for prog status
    private val _progStatus = MutableLiveData<Boolean>()
    /**
     * True only while a start or completion request is in flight; taps never change it.
     */
    val progStatus: LiveData<Boolean> = _progStatus

    // LiveData for session token
    private val _sessionToken = MutableLiveData<String>()
    val sessionToken: LiveData<String> = _sessionToken

    // LiveData for completion time
    private val _completionTime = MutableLiveData<Int>()
    val completionTime: LiveData<Int> = _completionTime

    // LiveData for status message
    private val _statusMessage = MutableLiveData<Event<String>>()
    val statusMessage: LiveData<Event<String>> = _statusMessage

    // LiveData for response code
    private val _responseCode = MutableLiveData<Event<String>>()
    /**
     * Holds the HTTP status as text, and "200" when an existing session is resumed after a 409.
     */
    val responseCode: LiveData<Event<String>> = _responseCode

    /**
     * Start a new game session
     */
    fun startSession(
        authToken: String,
        gameId: Int,
        tournamentId: Int? = null,
        leagueId: Int? = null
    ) = viewModelScope.launch {
        // postValue is used because this runs before the switch to Dispatchers.Main; later updates
        // use setValue on the main thread.
        _progStatus.postValue(true)
        try {
            val response = repository.startSession(authToken, gameId, tournamentId, leagueId)
            // The handlers assign .value, which LiveData only allows on the main thread. Parsing
            // errors thrown there, such as JSONException, are still inside the try and reach
            // handleError.
            withContext(Dispatchers.Main) {
                handleStartSessionResponse(response)
            }
        } catch (t: Throwable) {
            withContext(Dispatchers.Main) {
                handleError(t)
            }
        }
    }

    /**
     * Register a tap during gameplay
     */
    fun registerTap(
        authToken: String,
        sessionToken: String,
        coinNumber: Int
    ) = viewModelScope.launch {
        // Taps show no progress indicator, and a tap error response is only logged, so the UI is
        // not told about failed taps.
        try {
            val response = repository.registerTap(authToken, sessionToken, coinNumber)
            withContext(Dispatchers.Main) {
                handleTapResponse(response)
            }
        } catch (t: Throwable) {
            withContext(Dispatchers.Main) {
                handleError(t)
            }
        }
    }

    /**
     * Complete the session
     */
    fun completeSession(
        authToken: String,
        sessionToken: String,
        clientCompletionTimeMs: Int? = null
    ) = viewModelScope.launch {
        _progStatus.postValue(true)
        try {
            val response = repository.completeSession(
                authToken, sessionToken, clientCompletionTimeMs
            )
            withContext(Dispatchers.Main) {
                handleCompleteSessionResponse(response)
            }
        } catch (t: Throwable) {
            withContext(Dispatchers.Main) {
                handleError(t)
            }
        }
    }

    /**
     * Handle response from session start
     */
    private fun handleStartSessionResponse(response: Response<ResponseBody>) {
        // The flag is cleared before the success check, so it turns off even when the body is null
        // and nothing else is posted.
        _progStatus.postValue(false)
        if (response.isSuccessful) {
            response.body()?.let { responseBody ->
                val resultResponse = responseBody.string()
                val jsonResponse = JSONObject(resultResponse)
                Log.v("GameSession", "Start session response: $jsonResponse")

                val message = jsonResponse.optString("message", "Session started")
                val data = jsonResponse.optJSONObject("data")
                // A missing data object or key gives an empty token rather than null, and that
                // empty token is still published.
                val token = data?.optString("session_token") ?: ""

                _sessionToken.value = token
                _statusMessage.value = Event(message)
                _responseCode.value = Event(response.code().toString())
            }
        } else {
            handleErrorResponse(response)
        }
    }

    /**
     * Handle response from tap registration
     */
    private fun handleTapResponse(response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            response.body()?.let { responseBody ->
                val resultResponse = responseBody.string()
                val jsonResponse = JSONObject(resultResponse)
                Log.v("GameSession", "Tap response: $jsonResponse")
            }
        } else {
            // A failed tap is not passed to handleErrorResponse, so no message or code reaches the
            // observers.
            Log.w("GameSession", "Tap error: ${response.code()}")
        }
    }

    /**
     * Handle response from session completion
     */
    private fun handleCompleteSessionResponse(response: Response<ResponseBody>) {
        // Cleared first, as in the start handler, so the flag turns off on every outcome of this
        // method.
        _progStatus.postValue(false)
        if (response.isSuccessful) {
            response.body()?.let { responseBody ->
                val resultResponse = responseBody.string()
                val jsonResponse = JSONObject(resultResponse)
                Log.v("GameSession", "Complete session response: $jsonResponse")

                val message = jsonResponse.optString("message", "Session completed")
                val data = jsonResponse.optJSONObject("data")

                // Store completion results if needed
                val completionTimeMs = data?.optInt("completion_time_ms", -1) ?: -1
                // Only positive times are stored. A missing key gives -1, and 0 is also skipped,
                // so completionTime keeps its earlier value in those cases.
                if (completionTimeMs > 0) {
                    _completionTime.value = completionTimeMs
                }

                _statusMessage.value = Event(message)
                _responseCode.value = Event(response.code().toString())
            }
        } else {
            handleErrorResponse(response)
        }
    }

    /**
     * Handle error responses from API calls
     */
    private fun handleErrorResponse(response: Response<ResponseBody>) {
        // The error body can be read only once, so it is read here and reused for every check
        // below.
        val errorResponse = response.errorBody()?.string()
        // With no error body nothing is posted, so observers see only the progress flag turn off.
        if (errorResponse != null) {
            // A body that is not JSON becomes an empty object, so the message falls back to "An
            // error occurred".
            val jsonError = runCatching { JSONObject(errorResponse) }.getOrDefault(JSONObject())
            val message = jsonError.optString("message", "An error occurred")

            // Special case for existing session
            if (response.code() == 409 && jsonError.has("session_token")) {
                val existingToken = jsonError.getString("session_token")
                Log.d("GameSession", "Using existing session token")
                _sessionToken.value = existingToken
                _statusMessage.value = Event("Resuming existing session")
                _responseCode.value = Event("200") // Convert to success
                return
            }

            Log.e("GameSession", "Error: $message")
            _statusMessage.value = Event(message)
            _responseCode.value = Event(response.code().toString())
        }
    }

    /**
     * Handle network and other errors
     */
    private fun handleError(throwable: Throwable) {
        // Errors from start and completion both pass through here, so the progress flag is cleared
        // on every thrown failure; for taps it is already false.
        _progStatus.postValue(false)
        // IOException covers connection failures and gets a fixed message. Other throwables show
        // their own message, or a default when it is null.
        if (throwable is IOException) {
            _statusMessage.value = Event("Network connection error. Please try again.")
        } else {
            _statusMessage.value = Event(throwable.message ?: "An error occurred. Please try again.")
            throwable.printStackTrace()
        }
    }
}
