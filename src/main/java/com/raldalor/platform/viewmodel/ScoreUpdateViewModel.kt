/*
 * Sends a score update through the repository and turns the HTTP reply into one-shot Event values
 * on LiveData for an observer. scoreupdate starts a coroutine in viewModelScope that calls
 * requestgameplay, which awaits the repository call and then passes the Response to
 * handleScoreUpdateResponseHandle on the main thread. A reply publishes its "message" text and its
 * status code, while a thrown failure publishes only a message. Both clear the progress flag,
 * except a successful reply with no body, which publishes nothing.
 */
package com.raldalor.platform.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldalor.platform.data.repository.ScoreUpDateRepository
import com.raldalor.platform.util.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import javax.inject.Inject

@HiltViewModel
class ScoreUpdateViewModel @Inject constructor(
    private val repository: ScoreUpDateRepository
) : ViewModel() {

    /**
     * Set to false through postValue, which queues the change, so observers may see it after the
     * message Event has already been set.
     */
    private val progStatus = MutableLiveData<Boolean>()
    val progStatusData: LiveData<Boolean> get() = progStatus
    private val statusMessage = MutableLiveData<Event<String>>()

    val message: LiveData<Event<String>>
        get() = statusMessage

    private val responsecodes= MutableLiveData<Event<String>>()

    val responsecodess: LiveData<Event<String>>
        get() = responsecodes

    private val userstatusdata= MutableLiveData<Event<String>>()

    val activityuserstatusdata: LiveData<Event<String>>
        get() = userstatusdata
    private val statusdata= MutableLiveData<Event<String>>()

    val activitystatusdata: LiveData<Event<String>>
        get() = statusdata
    private val ids= MutableLiveData<Event<String>>()

    val idsdata: LiveData<Event<String>>
        get() = ids
    private val userid= MutableLiveData<Event<String>>()
    val useriddata: LiveData<Event<String>>
        get() = userid
    private val names= MutableLiveData<Event<String>>()
    val namesdata: LiveData<Event<String>>
        get() = names
    private val maxplayer= MutableLiveData<Event<String>>()

    val maxplayerdata: LiveData<Event<String>>
        get() = maxplayer
    private val totalgameplayed= MutableLiveData<Event<String>>()
    val totalgameplayeddata: LiveData<Event<String>>
        get() = totalgameplayed
    private val depositewalletbalance= MutableLiveData<Event<String>>()
    val depositewalletbalancedata: LiveData<Event<String>>
        get() = depositewalletbalance

    /**
     * Returns the Job from viewModelScope.launch, so the request is cancelled when the ViewModel
     * is cleared.
     */
    fun scoreupdate(authtoken: String, tournamentid: Int, score: String  ,game_id:Int, score_time: String )= viewModelScope.launch {
        requestgameplay(authtoken,tournamentid,score,game_id,score_time)
    }

    // Any failure, including one while handling the response, is reported through statusMessage.
    private suspend  fun requestgameplay(authtoken: String, tournamentid: Int, score: String  ,game_id:Int, score_time: String) {

        try {
            // The repository takes game_id before score, unlike this method's own parameter order.
            val response = repository.scoreupdate(
                authtoken,
                tournamentid, game_id, score, score_time
            )
            // LiveData.value may only be set on the main thread, and the handler sets it directly,
            // so it must run there.
            withContext(Dispatchers.Main) {
                handleScoreUpdateResponseHandle(response)

            }
        } catch (t: Throwable) {
            withContext(Dispatchers.Main) {
                progStatus.postValue(false)
                // An IOException always gets the fixed delay text; other throwables use their own
                // message, or that same text when the message is null.
                when (t) {
                    is IOException -> statusMessage.value = Event("Delayed network connection. Please try again later")
                    else -> {
                        statusMessage.value = Event(t.message?:"Delayed network connection. Please try again later")
                        t.printStackTrace()
                    }
                }
            }
        }
    }

    internal fun handleScoreUpdateResponseHandle(response: Response<ResponseBody>) {

        if (response.isSuccessful)
        {
            // A 2xx reply with a null body publishes no Event and leaves progStatus unchanged.
            response.body()?.let { resultResponse ->
                val jsonObject: JSONObject = JSONObject(resultResponse.string())
                Log.v("scoreupdateresponse", jsonObject.toString())

                // getString throws JSONException when "message" is absent, as the JSONObject
                // constructor above does for non-JSON text; either way the exception reaches the
                // catch in requestgameplay and its message is shown instead.
                var message = jsonObject.getString("message")
                statusMessage.value= Event(message)

                Log.d( "onCreatenotificationkid", "handlegenerateotp Response Code: ${response.code()}")
                // The code is published as text, so 200 becomes "200".
                responsecodes.value=Event(response.code().toString())
                progStatus.postValue(false)


            }
        }
        else
        {
            // A missing or non-JSON error body, or one without "message", yields "Unknown error".
            val errorResponse = response.errorBody()?.string()
            // runCatching turns a parse failure on a null or malformed body into an empty
            // JSONObject instead of throwing.
            val jsonObject: JSONObject= runCatching { JSONObject(errorResponse) }.getOrDefault(JSONObject())
            Log.v("scoreupdateresponse", jsonObject.toString())

            val message = jsonObject.optString("message", "Unknown error")
            statusMessage.value= Event(message)
            progStatus.postValue(false)

            Log.d( "onCreatenotificationkid", "handlegenerateotp Response Code: ${response.code()}")

            // The error branch publishes the code even when its body could not be parsed, so 404
            // still arrives as "404".
            responsecodes.value=Event(response.code().toString())


        }
    }
}
