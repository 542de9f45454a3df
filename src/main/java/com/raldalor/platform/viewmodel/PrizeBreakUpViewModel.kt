/*
 * Fetches a tournament's prize breakup from the repository and publishes it to the UI through
 * LiveData streams. The public prizebreakup call launches a coroutine in viewModelScope; the
 * repository result is handled on the main thread, and anything thrown along the way becomes an
 * error message. Successful JSON bodies are parsed by hand into PrizeBreakup rows, collected in
 * gamelist and posted to searcharrays. Row count, response code, error text and a progress-off
 * flag each go to their own stream.
 */
package com.raldalor.platform.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldalor.platform.data.repository.PrizebreakRepository
import com.raldalor.platform.data.responsemodel.prizebreakup.PrizeBreakup
import com.raldalor.platform.util.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import javax.inject.Inject

@HiltViewModel
class PrizeBreakUpViewModel @Inject constructor(
    private val repository: PrizebreakRepository
) : ViewModel() {

    private val progStatus: MutableLiveData<Boolean> = MutableLiveData()
    internal val statusMessage = MutableLiveData<Event<String>>()
    private val responsecodes = MutableLiveData<Event<String>>()
    private val searcharrays = MutableLiveData<ArrayList<PrizeBreakup>>()
    private val datalength = MutableLiveData<Event<Int>>()

    /**
     * Assigned only when a successful response arrives, so reading it earlier throws; each success
     * replaces it with a new list, and that same list object is posted to searcharrays.
     */
    lateinit var gamelist: ArrayList<PrizeBreakup>

    val progStatusData: LiveData<Boolean> get() = progStatus
    val message: LiveData<Event<String>> get() = statusMessage
    val responsecodess: LiveData<Event<String>> get() = responsecodes
    val searcharrayarry: LiveData<ArrayList<PrizeBreakup>> get() = searcharrays
    val datalengthdata: LiveData<Event<Int>> get() = datalength

    fun prizebreakup(authtoken: String,tournament_id:Int) = viewModelScope.launch {
        prizebreakuplist(authtoken,tournament_id)
    }

    private suspend fun prizebreakuplist(authtoken: String,tournament_id:Int) {
        try {
            val response = repository.prizebreakuplist(authtoken,tournament_id)
            withContext(Dispatchers.Main) {
                // The parsing runs inside the try, so a malformed body that makes JSONObject throw
                // lands in the catch below as a non-IO error and its message is shown.
                handlePrizeBreakUpResponse(response)
            }
        } catch (t: Throwable) {
            withContext(Dispatchers.Main) {
                val errorMessage = t.message ?: "Delayed network connection. Please try again later"
                // IOExceptions always show the fixed network text; other throwables show their own
                // message, or that same text when they have none.
                if (t is IOException) {
                    progStatus.postValue(false)
                    statusMessage.value = Event("Delayed network connection. Please try again later")
                } else {
                    progStatus.postValue(false)
                    statusMessage.value = Event(errorMessage)
                    t.printStackTrace()
                }
            }
        }
    }

    private fun handlePrizeBreakUpResponse(response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            gamelist = ArrayList()
            response.body()?.let {
                // string() consumes the body stream, so it is read once into resbody and parsed
                // from there.
                val resbody = it.string()
                val jsonObject = JSONObject(resbody)

                if(jsonObject.has("prizebreakup")){
                    val tournamentArray = jsonObject.get("prizebreakup")

                    // A prizebreakup value that is not an array, or is an empty array, reports a
                    // count of 0 and leaves searcharrays unchanged.
                    if (tournamentArray is JSONArray && tournamentArray.length() > 0) {
                        // The count is set directly, before any rows are parsed, so for a
                        // three-item array observers get 3 before the posted list of three rows
                        // arrives.
                        datalength.value = Event(tournamentArray.length())
                        val jsonArray = tournamentArray
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            val rank = jsonObject.optString("rank") ?: "0"
                            // optInt yields 0 and optDouble yields NaN when the key is absent, so
                            // incomplete items still produce a row.
                            val count = jsonObject.optInt("count")
                            val prizeamt= jsonObject.optDouble("prize_amt")
                            val listModel = PrizeBreakup(count,prizeamt,rank)
                            gamelist.add(listModel)
                        }
                        searcharrays.postValue(gamelist)
                    } else {
                        datalength.value = Event(0)
                    }
                }else{
                    datalength.value = Event(0)
                }

                // The HTTP code is sent as text, for example "200", on both the success and the
                // error path.
                responsecodes.value = Event("${response.code()}")
                progStatus.postValue(false)
            }
        } else {
            val errorResponse = response.errorBody()?.string()
            // A missing or non-JSON error body gives an empty object, so the message falls back to
            // "Unknown error occurred".
            val errorJson = runCatching { JSONObject(errorResponse ?: "{}") }.getOrDefault(JSONObject())
            val errorMessage = errorJson.optString("message", "Unknown error occurred")

            statusMessage.value = Event(
                errorMessage
            )
            Log.d("onCreatenotificationkid","handlegenerateotp Response Code: ${response.code()}")
            responsecodes.value = Event("${response.code()}")
            progStatus.postValue(false)
        }
    }
}
