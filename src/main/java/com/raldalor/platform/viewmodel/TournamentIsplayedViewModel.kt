/*
 * Asks the repository whether a tournament has been played and publishes the result through
 * LiveData, each value wrapped in an Event. A public launcher starts a coroutine that makes the
 * call and then parses the response on the main thread. Each field is a private mutable holder
 * exposed through a read-only getter. A success publishes the response code, is_played and
 * total_user_played, while failures publish a status message. Every path turns progress off except
 * a successful response with no body.
 */
package com.raldalor.platform.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldalor.platform.data.repository.TournamentIsPlayedRepository
import com.raldalor.platform.util.Event
import dagger.hilt.android.lifecycle.HiltViewModel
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
class TournamentIsplayedViewModel @Inject constructor(private val repository: TournamentIsPlayedRepository) :
    ViewModel() {

    private val progStatus = MutableLiveData<Boolean>()
    private val statusMessage = MutableLiveData<Event<String>>()
    private val responsecodesforgameplay = MutableLiveData<Event<String>>()
    private val isplayed = MutableLiveData<Event<String>>()
    private val userid = MutableLiveData<Event<String>>()
    private val names = MutableLiveData<Event<String>>()
    private val maxplayer = MutableLiveData<Event<String>>()
    private val totalgameplayed = MutableLiveData<Event<Int>>()
    private val depositewalletbalance = MutableLiveData<Event<String>>()
    val progStatusData: LiveData<Boolean> get() {
        return progStatus
    }

    val message: LiveData<Event<String>> get() {
        return statusMessage
    }

    val responsecodessfrgameplay: LiveData<Event<String>> get() {
        return responsecodesforgameplay
    }

    val isplayeddata: LiveData<Event<String>> get() {
        return isplayed
    }

    val useriddata: LiveData<Event<String>> get() {
        return userid
    }

    val namesdata: LiveData<Event<String>> get() {
        return names
    }

    val maxplayerdata: LiveData<Event<String>> get() {
        return maxplayer
    }

    val totalgameplayeddata: LiveData<Event<Int>> get() {
        return totalgameplayed
    }

    val depositewalletbalancedata: LiveData<Event<String>> get() {
        return depositewalletbalance
    }

    /**
     * Returns the Job so a caller can cancel or join it; the coroutine is also cancelled when the
     * ViewModel is cleared.
     */
    fun tournamentisplayed(authtoken: String, tournamentid: String) = viewModelScope.launch {
        tournamentIsplayed(authtoken, tournamentid)
    }

    private suspend fun tournamentIsplayed(authtoken: String, tournamentid: String) {
        try {
            // A non-numeric tournamentid makes toInt() throw NumberFormatException inside the try,
            // so it lands in the non-IO branch and its message becomes the status message.
            val response = repository.tournamentisplayed(authtoken, tournamentid.toInt())
            // The handler sets LiveData through .value, which must run on the main thread, so it
            // is wrapped in withContext(Dispatchers.Main).
            withContext(Dispatchers.Main) {
                handleTournamentIsPlayedResponse(response)
            }
        } catch (t: Throwable) {
            withContext(Dispatchers.Main) {
                val errorMessage = "Delayed network connection. Please try again later"
                // An IOException gets the fixed text; any other throwable shows its own message
                // and falls back to that same text when the message is null.
                if (t is IOException) {
                    // Handle IOException specifically
                    progStatus.postValue(false)
                    statusMessage.value =
                        Event(errorMessage)
                } else {
                    // Handle other types of exceptions
                    progStatus.postValue(false)
                    statusMessage.value = Event(t.message ?: errorMessage)
                    t.printStackTrace()
                }
            }
        }
    }

    /**
     * A JSON error in a success body (missing key, bad body) propagates to the catch in
     * tournamentIsplayed, so its message reaches statusMessage.
     */
    private fun handleTournamentIsPlayedResponse(response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            // If a successful response has no body, nothing is published and progStatus keeps its
            // previous value.
            response.body()?.let { resultResponse ->
                val successPayloadString = resultResponse.string()
                // The code is published before parsing, so observers receive it even when the JSON
                // below fails to parse.
                this.responsecodesforgameplay.value = Event(response.code().toString())

                val jsonObject = JSONObject(successPayloadString)
                val message = jsonObject.getString("message")
                val data = jsonObject.getJSONObject("data")
                val isPlayed = data.getString("is_played") ?: "0"
                val totalUserPlayed = data.getInt("total_user_played")

                isplayed.value = Event(isPlayed)
                totalgameplayed.value = Event(totalUserPlayed)

                Log.d("gameplayrequestresponsecode", "handlegenerateotp Response Code: ${response.code()}")
                // postValue delivers later on the main thread, so observers get the Event values
                // set above before the progress flag changes.
                progStatus.postValue(false)
            }
        } else {
            // An error body that is not JSON carrying a "message" field yields "Unknown error".
            val errorResponseBody = response.errorBody()
            val errorResponse: String? = errorResponseBody?.string()

            // runCatching catches any throwable, so a null error body also ends in "Unknown
            // error".
            val message = runCatching { JSONObject(errorResponse).getString("message") }.getOrDefault("Unknown error")

            statusMessage.value = Event(message)
            progStatus.postValue(false)

            Log.d("onCreatenotificationkid", "handlegenerateotp Response Code: ${response.code()}")

            // On failure the code is published after the message, the reverse of the success
            // order.
            this.responsecodesforgameplay.value = Event(response.code().toString())
        }
    }
}
