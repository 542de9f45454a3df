/*
 * Fetches the status of a payout batch through the injected repository and exposes the outcome to
 * observers as LiveData. getpayoutstatus launches the request in viewModelScope, and payoutstatus
 * calls the repository and then, on the main dispatcher, either parses the response or turns a
 * thrown error into a message. Batch status, batch id, response code and messages are wrapped in
 * Event values, while the progress flag is a plain Boolean set to false when a request ends.
 */
package com.raldalor.platform.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldalor.platform.data.repository.PayoutStatusRepository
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
class PayoutStatusViewModel @Inject constructor(
        private val repository: PayoutStatusRepository
) : ViewModel() {

    // progress indicator and status message
    internal val progStatus = MutableLiveData<Boolean>()
    internal val statusMessage = MutableLiveData<Event<String>>()

    // data
    private val _responseCodes = MutableLiveData<Event<String>>()
    private val _batchstatus = MutableLiveData<Event<String>>()
    private val _payoutbatchid = MutableLiveData<Event<String>>()

    val progStatusData: LiveData<Boolean>
        get() = progStatus

    val message: LiveData<Event<String>>
        get() = statusMessage

    val responseCodes : LiveData<Event<String>>
        get() = _responseCodes

    val batchstatusData: LiveData<Event<String>>
        get() = _batchstatus

    val payoutbatchidData : LiveData<Event<String>>
        get() = _payoutbatchid


    /**
     * Returns the launched Job so the caller can cancel or join it; viewModelScope also cancels it
     * when the ViewModel is cleared.
     */
    fun getpayoutstatus(authToken: String, payoutBatchId: String): Job {
        return viewModelScope.launch {
            payoutstatus(authToken,payoutBatchId)
        }
    }

    private suspend fun payoutstatus(authToken: String, payoutBatchId: String) {
        try {
            val response = repository.paystatusrequest(authToken,payoutBatchId)
            // Parsing runs inside the try, so a JSONException from a malformed success body is
            // caught below and reported through the else branch with its own message.
            withContext(Dispatchers.Main) {
                handleBalanceResponse(response)
            }
        } catch (t: Throwable) {
            withContext(Dispatchers.Main) {
                progStatus.postValue(false)
                // An IOException gets a fixed network message; any other Throwable uses its
                // message, or the fallback text when that message is null.
                when (t) {
                    is IOException -> {
                        statusMessage.value = Event("Delayed network connection. Please try again later")
                    }
                    else -> {
                        statusMessage.value = Event(t.message ?: "Unexpected error occurred.")
                        t.printStackTrace()
                    }
                }
            }
        }
    }

    internal fun handleBalanceResponse(response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            // The body can be read only once, so string() is called a single time and the text is
            // reused.
            response.body()?.let { resultResponse ->
                val successPayloadString = resultResponse.string()
                val jsonObj = JSONObject(successPayloadString)
                // Expects a top-level "data" object; getJSONObject throws if it is absent.
                val data = jsonObj.getJSONObject("data")

                val batchstatus = data.getString("batch_status") ?: "0"
                val payoutbatchid  = data.getString("payout_batch_id") ?: "0"
                _batchstatus.value         = Event(batchstatus)
                _payoutbatchid.value       = Event(payoutbatchid)
                // The HTTP code is sent as text, for example 200 becomes "200".
                _responseCodes.value       = Event(response.code().toString())
                progStatus.postValue(false)
            }
        } else {
            // A null error body makes the !! below throw inside runCatching, which also ends in
            // "Unknown error".
            val errorResponseString = response.errorBody()?.string()
            // An error body that is not JSON with a "message" field yields "Unknown error".
            val errorMessage = runCatching { JSONObject(errorResponseString!!).getString("message") }.getOrDefault("Unknown error")
            statusMessage.value = Event(errorMessage)
            progStatus.postValue(false)
            _responseCodes.value = Event(response.code().toString())
        }
    }
}
