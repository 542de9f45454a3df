/*
 * Fetches version-control data through the repository and publishes the outcome as one-shot
 * LiveData events for a UI to observe. A caller starts the request with getVersionControl. The
 * network call runs in viewModelScope, and the response or failure is then handled on the main
 * thread. A successful response yields the major version, latest version and app URL from the
 * nested data.android JSON object, along with the HTTP code. An error response yields a message
 * and the code.
 */
package com.raldalor.platform.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldalor.platform.data.repository.GetVersionControlRepository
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
class VersionControlViewModel @Inject constructor (
    private val repository: GetVersionControlRepository,
) : ViewModel() {

    internal val progStatus = MutableLiveData<Boolean>()
    val progStatusData : LiveData<Boolean>
        get() = progStatus

    internal val statusMessage = MutableLiveData<Event<String>>()
    val message : LiveData<Event<String>>
        get() = statusMessage

    private val _responseCodes = MutableLiveData<Event<String>>()
    val responseCodes : LiveData<Event<String>>
        get() = _responseCodes

    private val _appurl = MutableLiveData<Event<String>>()
    val appurldata : LiveData<Event<String>>
        get() = _appurl

    private val _majorVersion = MutableLiveData<Event<String>>()
    val majorVersiondata : LiveData<Event<String>>
        get() = _majorVersion

    private val _latestVersion = MutableLiveData<Event<String>>()
    val atestVersiondata : LiveData<Event<String>>
        get() = _latestVersion

    /**
     * Returns the launched Job, so the caller can cancel or join the request.
     */
    fun getVersionControl(authToken :String): Job = viewModelScope.launch { versionControlRequest(authToken) }

    private suspend fun versionControlRequest(authToken :String){
        try {
            val response = repository.versionControl(authToken)

            // LiveData.value may only be set on the main thread, so the response is handled there.
            withContext(Dispatchers.Main){
                // A JSONException thrown while parsing is raised inside the try block, so the else
                // branch below reports its message.
                handleVersionCOntrolResponse(response)
            }
        }catch (t: Throwable) {
            withContext(Dispatchers.Main) {
                when (t) {
                    is IOException -> {
                        // postValue is delivered on a later main-thread pass, so observers see the
                        // status message before the progress flag turns false.
                        progStatus.postValue(false)
                        statusMessage.value =
                            Event("Delayed network connection. Please try again later")
                    }
                    else -> {
                        progStatus.postValue(false)
                        if (t.message == null) {
                            statusMessage.value = Event("Unexpected error occurred.")
                        } else {
                            statusMessage.value = Event(t?.message ?: "")
                        }
                        t.printStackTrace()
                    }
                }
            }

        }
    }

    internal fun handleVersionCOntrolResponse(response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            // A successful response with a null body changes no LiveData, including the progress
            // flag.
            response.body()?.let { resultResponse ->
                val successPayloadString = resultResponse.string()

                val resultObject = JSONObject(successPayloadString)
                // The payload must have the shape data.android with three string fields; any
                // missing key throws.
                val data = resultObject.getJSONObject("data")
                val android = data.getJSONObject("android")
                val major_version = android.getString("major_version") ?: "0"
                val latest_version = android.getString("latest_version") ?: "0"
                val app_url = android.getString("app_url")   ?: "0"
                _majorVersion.value = Event(major_version)
                _latestVersion.value = Event(latest_version)
                _appurl.value = Event(app_url)

                // The code is published after the version fields, for example "200".
                _responseCodes.value = Event(response.code().toString())
                progStatus.postValue(false)

            }
        } else {


            var errorResponse = response.errorBody()?.string()

            // A missing body, non-JSON text or absent message key all fall back to "Unknown
            // error". For example, {"message":"Token expired"} yields "Token expired".
            statusMessage.value = Event(runCatching { JSONObject(errorResponse!!).getString("message") }.getOrDefault("Unknown error"))

            progStatus.postValue(false)
            _responseCodes.value = Event(response.code().toString())

        }
    }

}
