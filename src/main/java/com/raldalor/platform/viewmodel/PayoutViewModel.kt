/*
 * Starts a payout through the repository and reports the outcome to observers as LiveData events.
 * payOut launches a coroutine in viewModelScope, payOutRequest awaits the repository's Response,
 * and handleOrderResponse parses it on the main thread. A successful reply emits the JSON message,
 * the batch id and the HTTP code; an error reply emits its message and code; a thrown exception
 * emits only a message. Each of these paths sets the progress flag to false.
 */
package com.raldalor.platform.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldalor.platform.data.repository.PayoutRepository
import com.raldalor.platform.util.Event
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

@HiltViewModel
class PayoutViewModel @Inject constructor(
    private val repository: PayoutRepository
) : ViewModel() {

    /**
     * Set to false by postValue on each finished request below; it is internal, so other code in
     * the module can also write it.
     */
    internal val progStatus = MutableLiveData<Boolean>()
    val progStatusData: LiveData<Boolean>
        get() = progStatus

    internal val statusMessage = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>>
        get() = statusMessage

    /**
     * HTTP status as a decimal string, for example "200" or "404".
     */
    private val _responseCodes = MutableLiveData<Event<String>>()
    val responseCodes: LiveData<Event<String>>
        get() = _responseCodes
    private val _payoutbatchid = MutableLiveData<Event<String>>()
    val payoutbatchid: LiveData<Event<String>>
        get() = _payoutbatchid

    private val _batchstatus = MutableLiveData<Event<String>>()
    val batchstatus: LiveData<Event<String>>
        get() = _batchstatus

    /**
     * Returns the launched Job, so callers may ignore it or cancel it.
     */
    fun payOut(
        authtoken: String,
        amount: Int,
        name: String,
        holder: String
    ) =
        viewModelScope.launch {
            payOutRequest(authtoken, amount, name, holder)
    }

    private suspend fun payOutRequest(
        authtoken: String,
        amount: Int,
        name: String,
        holder: String
    ) {
        try {
            val response = repository.payOutRequest(authtoken, amount, name, holder)

            // LiveData.value may only be set on the main thread, and handleOrderResponse uses it.
            withContext(Dispatchers.Main) {
                handleOrderResponse(response)
            }
        } catch (t: Throwable) {
            withContext(Dispatchers.Main) {
                // Only IOException gets the fixed network text; any other throwable shows its own
                // message.
                when (t) {
                    is IOException -> {
                        progStatus.postValue(false)
                        statusMessage.value =Event("Delayed network connection. Please try again later")
                    }
                    else -> {
                        progStatus.postValue(false)
                        statusMessage.value =Event(t.message ?: "Unexpected error occurred.")
                        t.printStackTrace()
                    }
                }
            }
        }
    }

    private fun handleOrderResponse(response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                val successPayloadString = resultResponse.string()
                // Missing "message", "data" or "id" keys throw JSONException; that lands in the
                // catch above, and its text becomes the status message.
                val jsonObject = JSONObject(successPayloadString)
                val message = jsonObject.getString("message")

                val payloadobject = jsonObject.getJSONObject("data")
                val payout_batch_id = (payloadobject.getString("id") ?: "0")

                statusMessage.value =Event(message)
                _payoutbatchid.value = Event(payout_batch_id)

                _responseCodes.value = Event(response.code().toString())
                progStatus.postValue(false)
            }
        } else {
            val errorResponse = response.errorBody()?.string()
            // runCatching covers both a null error body (the !! throws) and a body that is not
            // JSON, and each gives "Unknown error".
            val message = runCatching { JSONObject(errorResponse!!).getString("message") }.getOrDefault("Unknown error")
            statusMessage.value = Event(message)
            progStatus.postValue(false)
            _responseCodes.value = Event(response.code().toString())
        }
    }

}
