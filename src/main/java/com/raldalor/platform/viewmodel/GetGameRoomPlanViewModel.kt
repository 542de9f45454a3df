/*
 * Loads the game room plans for a token and publishes the results as LiveData for the UI.
 * getRoomPlan launches a coroutine that calls the repository and then switches to the main thread
 * to parse the raw JSON body. A successful parse posts the game link, the number of plans, the
 * list of plans and the HTTP code. A failed response or any thrown error posts a message and
 * clears the progress flag. One-shot values are wrapped in Event.
 */
package com.raldalor.platform.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldalor.platform.data.repository.GetGameRoomPlanRepository
import com.raldalor.platform.data.responsemodel.getgameroomplanmodel.GetGameRoomPlanData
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
class GetGameRoomPlanViewModel @Inject constructor(
    private val repository: GetGameRoomPlanRepository,
) : ViewModel() {
    var page: String = ""


    /**
     * Replaced with a new list on each successful response. Reading it before the first success
     * throws UninitializedPropertyAccessException.
     */
    lateinit var gamelist: ArrayList<GetGameRoomPlanData>

    private val progStatus = MutableLiveData<Boolean>()
    val progStatusData: LiveData<Boolean> get() = progStatus

    private val statusMessage = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>> get() = statusMessage

    private val responsecodes = MutableLiveData<Event<String>>()
    val responsecodess: LiveData<Event<String>> get() = responsecodes

    /**
     * Holds the same list instance as gamelist, not a copy.
     */
    private val searcharrays = MutableLiveData<ArrayList<GetGameRoomPlanData>>()
    val searcharrayarry: LiveData<ArrayList<GetGameRoomPlanData>> get() = searcharrays

    private val datalength = MutableLiveData<Event<Int>>()
    val datalengthdata: LiveData<Event<Int>> get() = datalength

    private val gameLink = MutableLiveData<Event<String>>()
    val gameLinkdagta: LiveData<Event<String>> get() = gameLink

    /**
     * The returned Job lets the caller cancel or await the request.
     */
    fun getRoomPlan(authtoken: String): Job {
        return viewModelScope.launch {
            roomplan(authtoken)
        }
    }

    /**
     * handleRoomPlanResponse runs inside this try, so JSON parsing errors are caught here too. For
     * example, a missing "game_link" throws JSONException, which lands in the else branch and
     * shows its own message.
     */
    private suspend fun roomplan(authtoken: String) {
        try {
            val response = repository.getGameRoomPlan(authtoken)
            // The Main context is required because the handlers set LiveData.value, which must
            // happen on the main thread.
            withContext(Dispatchers.Main) {
                handleRoomPlanResponse(response)
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                // The posted false arrives after the synchronously set message below.
                progStatus.postValue(false)
                when (e) {
                    is IOException -> {
                        statusMessage.value =
                            Event("Delayed network connection. Please try again later")
                    }
                    else -> {
                        statusMessage.value = Event(e.message ?: "Delayed network connection. Please try again later")
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun handleRoomPlanResponse(response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            gamelist = arrayListOf()
            // With a null body nothing is published and progStatus is left unchanged.
            response.body()?.let { resultResponse ->
                val successPayloadString = resultResponse.string()
                val jsonObject = JSONObject(successPayloadString)
                gameLink.value = Event(jsonObject.getString("game_link"))
                val roomplanArray = jsonObject.getJSONArray("data")
                // The count is published before the list is built and posted.
                datalength.value = Event(roomplanArray.length())
                for (i in 0 until roomplanArray.length()) {
                    val roomPlanObject = roomplanArray.getJSONObject(i)
                    // Missing keys give "" from optString and 0 from optInt. A plan with no
                    // "max_players" field is therefore built with 0 players.
                    val roomPlan = GetGameRoomPlanData(
                        roomPlanObject.optString("created_at") ?:"0",
                        roomPlanObject.optString("entry_price")?:"0",
                        roomPlanObject.optInt("max_players"),
                        roomPlanObject.optInt("plan_id"),
                        roomPlanObject.optString("plan_name")?:"0",
                        roomPlanObject.optString("win_prize")?:"0",
                    )
                    gamelist.add(roomPlan)
                }
                // The list is posted rather than set, so it reaches observers after the code set
                // on the next line.
                searcharrays.postValue(gamelist)
                responsecodes.value = Event(response.code().toString())
                progStatus.postValue(false)
            }
        } else {
            handleErrorResponse(response)
        }
    }



    /**
     * A null error body posts no message, but the flag and code are still published.
     */
    private fun handleErrorResponse(response: Response<ResponseBody>) {
        val errorResponse = response.errorBody()
        val errorResponse2: String? = errorResponse?.string()
        errorResponse2?.let { errorBody ->
            // Falls back to "Unknown error" when the body is not JSON or has no "message" key.
            val message = runCatching {
                // A body of {"message":"Room full"} yields "Room full". A non-JSON body throws,
                // and runCatching turns that into "Unknown error".
                JSONObject(errorBody).optString("message", "Unknown error")
            }.getOrDefault("Unknown error")
            statusMessage.value = Event(message)
        }
        progStatus.postValue(false)
        // The code is published as a string, for example "401".
        responsecodes.value = Event(response.code().toString())
    }
}
