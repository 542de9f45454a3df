package com.raldalor.platform.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldalor.platform.data.repository.GetKycTokenRepository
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
class GetKycTokenViewModel @Inject constructor(
    private val repository: GetKycTokenRepository
) : ViewModel() {

    private val progStatus = MutableLiveData<Boolean>()
    private val statusMessage = MutableLiveData<Event<String>>()
    private val _responseCodes = MutableLiveData<Event<String>>()
    private val _apiurl = MutableLiveData<Event<String>>()
    private val _kyctoken = MutableLiveData<Event<String>>()

    val progStatusData: LiveData<Boolean>
        get() = progStatus

    val message: LiveData<Event<String>>
        get() = statusMessage

    val responseCodes: LiveData<Event<String>>
        get() = _responseCodes

    val apiurldata: LiveData<Event<String>>
        get() = _apiurl

    val kyctokendata: LiveData<Event<String>>
        get() = _kyctoken

    /**
     * Starts a coroutine that requests a KYC token.
     *
     * @param authToken The authorization token of the user.
     * @param environment The environment the token is requested for.
     */
    fun requestKycToken(authToken: String, environment: String): Job =
        viewModelScope.launch {
            kycTokenRequest(authToken, environment)
        }

    /**
     * Requests a KYC token from the repository and publishes the result on the main thread.
     * @param auth_token The authorization token of the user.
     * @param environment The environment the token is requested for.
     */
    private suspend fun kycTokenRequest(auth_token: String, environment: String) {
        try {
            val response = repository.getKycTokenRequest(auth_token, environment)
            // setValue must run on the main thread, so every result is published inside
            // withContext(Dispatchers.Main).
            withContext(Dispatchers.Main) {
                handlegetKycTokenResponse(response)
            }
        } catch (t: Throwable) {
            withContext(Dispatchers.Main) {
                when(t) {
                    is IOException -> {
                        // postValue only schedules the update, so observers see the message before
                        // the progress flag clears.
                        progStatus.postValue(false)
                        statusMessage.value = Event("Delayed network connection. Please try again later")
                    }
                    else -> {
                        progStatus.postValue(false)
                        statusMessage.value = Event(t.message ?: "Unexpected error occurred.")
                        t.printStackTrace()
                    }
                }
            }
        }
    }


    /**
     * Handle the response received from the server for Get KYC Token request.
     * @param response The response received from the server.
     */
    private fun handlegetKycTokenResponse(response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            // A successful response with no body publishes an error message and clears the
            // progress flag.
            response.body()?.let { resultResponse ->
                val successPayloadString= resultResponse.string()
                val jsonObject = JSONObject(successPayloadString)
                val data = jsonObject.getJSONObject("data")

                // getString throws JSONException when the key is absent, and the catch above
                // reports that exception's message.
                val apiurl = data.getString("apiUrl") ?: "0"
                val kyctoken = data.getString("token") ?: "0"

                _apiurl.value = Event(apiurl)
                _kyctoken.value = Event(kyctoken)
                // The code is published last, so an observer reacting to it can already read the
                // url and token.
                _responseCodes.value = Event(response.code().toString())

                progStatus.postValue(false)
            } ?: run {
                statusMessage.value = Event("Unexpected error occurred.")
                progStatus.postValue(false)
            }
        } else {
            val errorResponseBody = response.errorBody()?.string()
            // A null or non-JSON error body, or one without "message", yields "Unknown error".
            val msg = runCatching { JSONObject(errorResponseBody!!).getString("message") }.getOrDefault("Unknown error")

            statusMessage.value = Event(msg)
            progStatus.postValue(false)
            _responseCodes.value = Event(response.code().toString())
        }
    }

}
