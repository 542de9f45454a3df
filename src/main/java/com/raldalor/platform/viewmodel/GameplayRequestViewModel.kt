/*
 * Sends a gameplay request for a tournament through the repository and turns the outcome into
 * LiveData events for the screen. gameplayrequest starts a coroutine, requestgameplay awaits the
 * repository response and hands it to handleGamePlayRequestResponse on the main dispatcher, and
 * any exception thrown along that path ends up in its catch block. The error path and a success
 * with a body both clear progStatus and publish the HTTP status code. Messages go to statusMessage
 * and the game coordinate string goes to _gameCoordinate, and observers read them through the
 * read-only getters.
 */
package com.raldalor.platform.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldalor.platform.data.repository.GamePlayRequestRepository
import com.raldalor.platform.util.Event
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

@HiltViewModel
class GameplayRequestViewModel  @Inject constructor(

    private val repository: GamePlayRequestRepository

) : ViewModel()  {
    /**
     * Progress flag that this class only ever clears, always with postValue, so observers see
     * false on a later main-loop pass, after the message that was set synchronously.
     */
    internal val progStatus: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    internal val statusMessage: MutableLiveData<Event<String>> = MutableLiveData<Event<String>>()
    private val responsecodesforgameplay = MutableLiveData<Event<String>>()
    private val userstatusdata = MutableLiveData<Event<String>>()
    private val statusdata = MutableLiveData<Event<String>>()
    private val ids = MutableLiveData<Event<String>>()
    private val userid = MutableLiveData<Event<String>>()
    private val names = MutableLiveData<Event<String>>()
    private val maxplayer = MutableLiveData<Event<String>>()
    private val totalgameplayed = MutableLiveData<Event<String>>()
    private val depositewalletbalance = MutableLiveData<Event<String>>()


    private val _gameCoordinate = MutableLiveData<Event<String>>()


    val progStatusData: LiveData<Boolean> get() {
        return progStatus
    }

    val message: LiveData<Event<String>> get() {
        return statusMessage
    }

    val responsecodessfrgameplay: LiveData<Event<String>> get() {
        return responsecodesforgameplay
    }

    val activityuserstatusdata: LiveData<Event<String>> get() {
        return userstatusdata
    }

    val activitystatusdata: LiveData<Event<String>> get() {
        return statusdata
    }

    val idsdata: LiveData<Event<String>> get() {
        return ids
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

    val totalgameplayeddata: LiveData<Event<String>> get() {
        return totalgameplayed
    }

    val depositewalletbalancedata: LiveData<Event<String>> get() {
        return depositewalletbalance
    }

    val gameCoordinate: LiveData<Event<String>> get() {
        return _gameCoordinate
    }


    /**
     * Returns the launched Job; callers get no result directly, only the LiveData updates made
     * once the repository call finishes.
     */
    fun gameplayrequest(authtoken: String, tournamentid: String, wallet_type:String)= viewModelScope.launch {
        requestgameplay(authtoken, tournamentid,wallet_type)
    }

    private suspend fun requestgameplay( authtoken: String, tournamentid: String, wallet_type:String) {
        try {
            val response = repository.gameplayrequest(authtoken, tournamentid,wallet_type)
            // The handler writes LiveData through value, which must happen on the main thread, so
            // results are applied on the main dispatcher.
            withContext(Dispatchers.Main) {
                handleGamePlayRequestResponse(response)
            }
        } catch (t: Throwable) {
            // This also catches exceptions thrown by the handler, such as JSONException from an
            // unparsable success body; an exception without a message falls back to the generic
            // network text.
            withContext(Dispatchers.Main) {
                when (t) {
                    is IOException -> {
                        progStatus.postValue(false)
                        statusMessage.value =
                            Event("Delayed network connection. Please try again later")
                    }
                    else -> {
                        progStatus.postValue(false)
                        statusMessage.value = Event(
                            t.message ?: "Delayed network connection. Please try again later"
                        )
                        t.printStackTrace()
                    }
                }
            }
        }
    }

    internal fun handleGamePlayRequestResponse(response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            // A successful response with a null body skips all of this, leaving progStatus and
            // every message LiveData unchanged.
            response.body()?.let { resultResponse ->
                val successPayloadString = resultResponse.string()
                // string() consumes the body, so it is read once into successPayloadString; the
                // code is published before parsing, so observers still get it if JSONObject throws
                // below.
                responsecodesforgameplay.value = Event(response.code().toString())
                val JsonObject = JSONObject(successPayloadString)
                JsonObject.getString("message")
                // A missing or empty game_coordinates key produces an empty-string event, so
                // {"message":"ok"} publishes Event("").
                val game_coordinates = JsonObject.optString("game_coordinates").takeIf { it.isNotEmpty() } ?: ""
                _gameCoordinate.value = Event(game_coordinates)


                progStatus.postValue(false)

            }
        } else {

            // A null error body becomes "", which JSONObject rejects; the catch substitutes an
            // empty object, optString returns "" and the generic network message is shown, while
            // {"message":"Tournament full"} shows that text instead.
            val errorResponse = response.errorBody()?.string()
            val JsonObject = try { JSONObject(errorResponse ?: "") } catch (e: JSONException) { JSONObject() }
            val message = JsonObject.optString("message").ifEmpty { "Delayed network connection. Please try again later" }
            statusMessage.value = Event(message)
            progStatus.postValue(false)
            Log.d(
                "onCreatenotificationkid",
                "handlegenerateotp Response Code: ${response.code()}"
            )
            responsecodesforgameplay.value = Event(response.code().toString())
        }
    }
}
