/*
 * Fetches a user's playing history through the repository and publishes it to observers as
 * LiveData. The public launcher starts a coroutine that calls the repository and then switches to
 * the main thread. There the response is either parsed from raw JSON into a list of
 * GetPlayingHistoryData, or turned into an error message. Every exception, parse failures
 * included, ends up as a status message.
 */
package com.raldalor.platform.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.raldalor.platform.data.repository.GetPlayingHistroyRepository
import com.raldalor.platform.data.responsemodel.getplayinghistorymodel.GetPlayingHistoryData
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
class GetPlayingHistoryViewModel @Inject constructor(
    private val repository: GetPlayingHistroyRepository,
) : ViewModel() {
    /**
     * A new list is made on each successful response and posted as is to searcharrays, so
     * observers share this instance. Reading it before the first success throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gamelist: ArrayList<GetPlayingHistoryData>
    /**
     * This class only ever posts false to it, after a result or failure has been handled.
     */
    private val progStatus = MutableLiveData<Boolean>()

    private val statusMessage = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>>
        get() = statusMessage

    private val searcharrays = MutableLiveData<ArrayList<GetPlayingHistoryData>>()
    val searcharrayarry: LiveData<ArrayList<GetPlayingHistoryData>>
        get() = searcharrays

    /**
     * Holds the number of entries in the "data" array. It is set before any entry is parsed.
     */
    private val datalength = MutableLiveData<Event<Int>>()

    val datalengthdata: LiveData<Event<Int>>
        get() = datalength

    private val responsecodes = MutableLiveData<Event<String>>()
    val responsecodess: LiveData<Event<String>>
        get() = responsecodes


    /**
     * Each call launches a separate coroutine in viewModelScope, cancelled when the ViewModel is
     * cleared; overlapping calls are not merged, so the last to finish sets the LiveData values.
     */
    fun getPlayingHistoryList(authtoken: String): Job = viewModelScope.launch {
        getPlayingHistory(authtoken)
    }

    val progStatusData: LiveData<Boolean> get() {
        return progStatus
    }

    private suspend fun getPlayingHistory(authtoken: String) {
        try {
            val response = repository.getPlayingHistoryResponse(authtoken)
            // The handler assigns .value, which LiveData allows only on the main thread.
            withContext(Dispatchers.Main) {
                handleHistoryList(response)
            }
        } catch (e: Throwable) {
            // Network errors get a fixed message, anything else its own message
            withContext(Dispatchers.Main) {
                // A JSONException thrown while parsing, for example when "data" is absent, is not
                // an IOException. It takes the else branch, and its own message is shown.
                if (e is IOException) {
                    progStatus.postValue(false)
                    statusMessage.value = Event("Delayed network connection. Please try again later")
                } else {
                    progStatus.postValue(false)
                    statusMessage.value =
                        Event(e.message ?: "Delayed network connection. Please try again later")
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A successful body is read once with string(), parsed as a JSON object, and each element of
     * its "data" array is mapped field by field.
     */
    private fun handleHistoryList(response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            gamelist = ArrayList<GetPlayingHistoryData>()
            response.body()?.let { resultResponse ->
                val successPayloadString = resultResponse.string()
                val jsonObject = JSONObject(successPayloadString)
                val data = jsonObject.getJSONArray("data")
                // If a later element is not a JSON object, getJSONObject throws after this count
                // has already been emitted, and no list is posted.
                datalength.value = Event(data.length())
                for (i in 0 until data.length()) {
                    val roomPlanObject = data.getJSONObject(i)
                    // optInt gives 0 when the key is missing or not numeric.
                    val id = roomPlanObject.optInt("id")
                    val joinedDate = roomPlanObject.optString("joined_date") ?: "0"
                    val name = roomPlanObject.optString("name") ?: "0"
                    val player_rank = roomPlanObject.optInt("player_rank")
                    val total_players = roomPlanObject.optInt("total_players")
                    val type = roomPlanObject.optString("type") ?: "0"
                    val win_money = roomPlanObject.optString("win_money") ?: "0"
                    val unique_id = roomPlanObject.optString("unique_id") ?: "0"
                    val score_time = roomPlanObject.optString("score_time") ?: "0"
                    val result = GetPlayingHistoryData(
                        id,
                        joinedDate,
                        name,
                        player_rank,
                        total_players,
                        type,
                        win_money,
                        unique_id,
                        score_time
                    )
                    gamelist.add(result)
                }
                // postValue delivers later on the main looper, so observers of responsecodess and
                // the counts see their values before this list arrives.
                searcharrays.postValue(gamelist)
                responsecodes.value = Event(response.code().toString())
                progStatus.postValue(false)
            }
        } else {
            // With no error body, "{}" parses to an object without "message", so the default text
            // is shown. A non-JSON body is treated the same way.
            val errorResponse = response.errorBody()?.string() ?: "{}"
            val errorJson = runCatching { JSONObject(errorResponse) }.getOrDefault(JSONObject())
            val errorMessage = errorJson.optString("message", "Unknown error occurred")
            statusMessage.value = Event(errorMessage)
            Log.d("onCreatenotificationkid", "handlegenerateotp Response Code: " + response.code())
            // The HTTP status is sent as text, for example "401", on both success and failure.
            responsecodes.value = Event(response.code().toString())
            progStatus.postValue(false)
        }
    }
}
