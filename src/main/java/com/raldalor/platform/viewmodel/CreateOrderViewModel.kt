/*
 * Sends a create-order request and turns its outcome into one-shot LiveData events for the screen.
 * orderCreate starts a coroutine that calls the repository, then parses the response on the main
 * dispatcher. A successful body is read as JSON: the top-level message and each field under data
 * are published as separate Events, followed by the HTTP code. An error body yields its message
 * field or a fallback, and a thrown exception yields a network or generic message. The progress
 * LiveData is only ever posted false in this class.
 */
package com.raldalor.platform.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldalor.platform.data.repository.CreateOrderRepository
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
class CreateOrderViewModel @Inject constructor(
    private val repository: CreateOrderRepository
) : ViewModel() {

    /**
     * Visible across the module; within this class it is only posted false, once a request has
     * finished or failed.
     */
    internal val progStatus = MutableLiveData<Boolean>()
    val progStatusData: LiveData<Boolean>
        get() = progStatus

    internal val statusMessage = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>>
        get() = statusMessage

    private val _responseCodes = MutableLiveData<Event<String>>()
    val responseCodes: LiveData<Event<String>>
        get() = _responseCodes

    private val _userStatusData = MutableLiveData<Event<String>>()
    val userStatusData: LiveData<Event<String>>
        get() = _userStatusData

    private val _transactionId = MutableLiveData<Event<String>>()
    val transactionId: LiveData<Event<String>>
        get() = _transactionId

    private val _paymentURL = MutableLiveData<Event<String>>()
    val paymentURL: LiveData<Event<String>>
        get() = _paymentURL

    private val _popupAllowed = MutableLiveData<Event<String>>()
    val popupAllowed: LiveData<Event<String>>
        get() = _popupAllowed

    private val _paymentReference = MutableLiveData<Event<String>>()
    val paymentReference: LiveData<Event<String>>
        get() = _paymentReference

    private val _orderId = MutableLiveData<Event<String>>()
    val orderId: LiveData<Event<String>>
        get() = _orderId

    fun orderCreate(
        authtoken: String,
        addon_id: Int,
        amount: Int,
        countryCode: String,
        language: String
    ): Job {
        // The returned Job lets the caller cancel or await the request, and viewModelScope cancels
        // it when the ViewModel is cleared.
        return viewModelScope.launch {
            createOrder(authtoken, addon_id, amount, countryCode, language)

        }
    }

    private suspend fun createOrder(
        authtoken: String,
        addon_id: Int,
        amount: Int,
        countryCode: String,
        language: String
    ) {
        try {
            val response = repository.createOrder(authtoken, addon_id, amount, countryCode, language)
            // handleOrderResponse assigns LiveData.value, which must happen on the main thread, so
            // parsing is switched to Main.
            withContext(Dispatchers.Main) {
                handleOrderResponse(response)
            }

        } catch (t: Throwable) {
            // Any failure lands here, including JSONException thrown by handleOrderResponse,
            // because that call runs inside the try.
            withContext(Dispatchers.Main) {
                progStatus.postValue(false)
                // IOException comes from network I/O failing and gets a fixed retry message; any
                // other error shows its own message, or a fallback when it has none, and is
                // printed.
                if (t is IOException) {
                    statusMessage.value = Event("Delayed network connection. Please try again later")
                } else {
                    statusMessage.value = Event(t.message ?: "Unexpected error occurred.")
                    t.printStackTrace()
                }
            }
        }
    }

    private fun handleOrderResponse(response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            // A successful response with no body publishes nothing and leaves progress as it was.
            response.body()?.let { resultResponse ->
                val successPayloadString = resultResponse.string()
                val successPayloadJson = JSONObject(successPayloadString)

                // Both getters throw if the key is missing, e.g. a body without data ends in the
                // catch block with the JSON error's message.
                val message = successPayloadJson.getString("message")
                val data = successPayloadJson.getJSONObject("data")
                val transactionId = data.getString("transactionId") ?: "0"

                val paymentURL = data.getString("paymentURL") ?: "0"
                val popupAllowed = data.getString("popupAllowed") ?: "0"
                val paymentReference = data.getString("paymentReference") ?: "0"
                val orderId = data.getString("orderId") ?: "0"

                statusMessage.value = Event(message)
                _transactionId.value = Event(transactionId)

                _paymentURL.value = Event(paymentURL)
                _popupAllowed.value = Event(popupAllowed)
                _paymentReference.value = Event(paymentReference)
                _orderId.value = Event(orderId)

                // The code, e.g. "200", is published after the order fields.
                _responseCodes.value = Event(response.code().toString())

                progStatus.postValue(false)
            }

        } else {
            val errorResponse = response.errorBody()?.string()!!

            // Parsing is wrapped, so a body such as plain "Bad Gateway" makes the JSONObject
            // constructor throw and produces "Unknown error".
            val message = runCatching { JSONObject(errorResponse).getString("message") }.getOrDefault("Unknown error")
            statusMessage.value = Event(message)
            progStatus.postValue(false)

            _responseCodes.value = Event(response.code().toString())

        }
    }
}
