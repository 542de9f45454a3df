/*
 * Sends a KYC update for an application through the repository and turns the result into LiveData
 * for the UI. updateKyc starts a coroutine, and the response is handled on the main thread, which
 * publishes the server's "message" text, the HTTP status code as a string, and a cleared progress
 * flag. Exceptions, including JSON parsing errors, become status messages instead of escaping the
 * coroutine.
 */
package com.raldalor.platform.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldalor.platform.data.repository.UpdateKycRepository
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
class UpdateKycViewModel @Inject constructor
(private val repository: UpdateKycRepository
) : ViewModel() {
    // Progress flag; the outcome paths set it to false, and nothing in this class sets it to true.
    private val progStatus = MutableLiveData<Boolean>()

    private val statusMessage = MutableLiveData<Event<String>>()

    val progStatusData: LiveData<Boolean>
        get() = progStatus

    val message: LiveData<Event<String>>
        get() = statusMessage

    private val _responseCodes = MutableLiveData<Event<String>>()
    val responseCodes: LiveData<Event<String>>
        get() = this._responseCodes

    private val _payoutbatchid = MutableLiveData<Event<String>>()
    val payoutbatchid: LiveData<Event<String>>
        get() = this._payoutbatchid

    private val _batchstatus = MutableLiveData<Event<String>>()
    val batchstatus: LiveData<Event<String>>
        get() = this._batchstatus

    // The returned Job belongs to viewModelScope, so it is cancelled when the ViewModel is
    // cleared.
    fun updateKyc(authtoken: String, application_id:String) = viewModelScope.launch {
        kycUpdate(authtoken, application_id )
    }

    private suspend fun kycUpdate(
        authtoken: String, application_id: String ) {
        // The try also covers response handling, so a JSONException from a success body without
        // "message" reaches the catch below and its text becomes the status message.
        try {

            val response = repository.updateKyc(authtoken,application_id )
            withContext(Dispatchers.Main) {
                handleUpdateKycResponse(response)
            }
        } catch (t: Throwable) {
            withContext(Dispatchers.Main) {
                progStatus.postValue(false)
                // IOException covers network failures such as timeouts and gets a fixed retry
                // text; other errors show their own message, or a fallback when it is null.
                when (t) {
                    is IOException -> statusMessage.value =
                        Event("Delayed network connection. Please try again later")
                    else -> {
                        statusMessage.value = Event(t.message ?: "Unexpected error occurred.")
                        t.printStackTrace()
                    }
                }
            }
        }
    }

    private fun handleUpdateKycResponse(response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                val successPayloadString: String = resultResponse.string()
                val json = JSONObject(successPayloadString)
                // Fails if the payload carries no "message" field
                val message = json.getString("message")
                statusMessage.value = Event(message)
                // The code is published as text, so 200 becomes "200".
                _responseCodes.value = Event(response.code().toString())
                progStatus.postValue(false)
            }
        } else {
            val errorResponse: String? = response.errorBody()?.string()
            // The !! inside runCatching means a missing error body, invalid JSON or an absent
            // "message" key all end up as "Unknown error".
            val message = runCatching { JSONObject(errorResponse!!).getString("message") }.getOrDefault("Unknown error")
            statusMessage.value = Event(message)
            progStatus.postValue(false)
            _responseCodes.value = Event(response.code().toString())
        }
    }

}
