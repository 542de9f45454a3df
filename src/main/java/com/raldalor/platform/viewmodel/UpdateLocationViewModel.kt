/*
 * Sends a location update through the repository and turns the outcome into LiveData events for
 * the UI. `updatelocation` launches a coroutine that calls the repository and then moves to the
 * main thread to read the reply. That step puts the reply's "message" field in `statusMessage`,
 * the HTTP code as text in `responsecodes`, and sets `progStatus` to false. Thrown failures skip
 * the response codes and only post a message and clear `progStatus`.
 */
package com.raldalor.platform.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldalor.platform.data.repository.UpdatelocationRepository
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
class UpdateLocationViewModel @Inject constructor(private val repository: UpdatelocationRepository) : ViewModel(){

    /**
     * This class only ever posts false here, once the request ends or fails.
     */
    internal var progStatus = MutableLiveData<Boolean>()
    val progStatusData : LiveData<Boolean>
        get() = progStatus

    internal val statusMessage = MutableLiveData<Event<String>>()

    val message : LiveData<Event<String>>
        get() = statusMessage

    private val responsecodes = MutableLiveData<Event<String>>()

    val responsecodess : LiveData<Event<String>>
        get() = responsecodes

    /**
     * Returns the launched Job, which is cancelled along with `viewModelScope` when the ViewModel
     * is cleared.
     */
    fun updatelocation(authtoken:String,lat:String,long:String,deviceid:String,fcmtoken:String) = viewModelScope.launch {
        locatonupdate(authtoken,lat,long,deviceid,fcmtoken)
    }
    private suspend fun locatonupdate( authtoken:String,lat:String,long:String,deviceid:String,fcmtoken:String){
        try {
            val response = repository.locationupdate(authtoken,lat,long,deviceid,fcmtoken)
            // Assigning `.value` on LiveData is only allowed on the main thread, so the response
            // is handled inside this `withContext`.
            withContext(Dispatchers.Main) {
                handleUpdateLocationResponse(response)
            }
        } catch (t: Throwable) {
            withContext(Dispatchers.Main) {
                when (t) {
                    is IOException -> {
                        //Network failure
                        progStatus?.postValue(false)
                        statusMessage.value = Event("Unable to process your request. Please try after sometime")
                    }
                    else -> {
                        //Any other failure
                        progStatus?.postValue(false)
                        // Parse failures thrown by the handler also land here, so a malformed body
                        // shows the JSON exception's text.
                        statusMessage.value = Event(t.message?:"Unable to process your request. Please try after sometime")
                        t.printStackTrace()
                    }
                }
            }
        }
    }

    private fun handleUpdateLocationResponse(response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            val resultResponse: ResponseBody? = response.body()
            if (resultResponse != null) {
                // `string()` reads the whole body stream, which can be read only once.
                val responseBody = resultResponse!!.string()
                val jsonObject = JSONObject(responseBody)
                // `getString` throws if "message" is missing, and the catch above handles that
                // throw.
                val message: String = jsonObject.getString("message")
                statusMessage.value = Event(message)
                Log.d("onCreatenotificationkid", "handlegenerateotp Response Code: " + response.code().toString())
                // A 200 reply, for example, posts the event text "200".
                responsecodes.value = Event(response.code().toString())
                progStatus.postValue(false)
            }
        }else{
            // Inside `apply`, `this` is the error body text, or null when there is no body.
            response.errorBody()?.string().apply {
                Log.v("errorResponse", toString())
                // A null or non-JSON error body, or one without "message", yields "Unknown error".
                val message: String = runCatching { JSONObject(this!!).getString("message") }.getOrDefault("Unknown error")
                statusMessage.value = Event(message)
                progStatus.postValue(false)
                Log.d("onCreatenotificationkid", "handlegenerateotp Response Code: " + response.code().toString())
                // A 404 reply posts "404", the same way as on the success path.
                responsecodes.value = Event(response.code().toString())
            }
        }
    }
}
