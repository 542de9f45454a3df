/*
 * Runs an account-deletion request and reports its outcome through three LiveData streams: a
 * progress flag, a one-time message and a one-time HTTP status code. A caller starts it with
 * deleteuseraccount, which calls the repository in viewModelScope and passes the response to
 * handleDeleteAccountResponse on the main thread. Thrown errors are turned into a message instead,
 * including errors raised while parsing a success body. Every handled outcome sets the progress
 * flag to false.
 */
package com.raldalor.platform.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldalor.platform.data.repository.DeleteAccountRepository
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
class DeleteAccountViewModel @Inject constructor(
    private val repository: DeleteAccountRepository) : ViewModel() {
    /**
     * This class only ever sets it to false, and it does so through postValue, so observers may
     * see it after the message and code that are set directly.
     */
    private val progStatus = MutableLiveData<Boolean>()
    private val statusMessage = MutableLiveData<Event<String>>()
    private val responsecodes = MutableLiveData<Event<String>>()
    val progStatusData: LiveData<Boolean>
        get() = progStatus
    val message: LiveData<Event<String>>
        get() = statusMessage
    val responsecodess: LiveData<Event<String>>
        get() = responsecodes

    /**
     * Returns the launched Job, which is cancelled along with the ViewModel's scope.
     */
    fun deleteuseraccount(authtoken:String) = viewModelScope.launch {
        deleteaccount(authtoken)
    }

    private suspend fun deleteaccount(authtoken: String){
        try {
            val response=repository.deleteaccount(authtoken)
            // Response handling sets LiveData.value, which must be called on the main thread.
            withContext(Dispatchers.Main) {
                handleDeleteAccountResponse(response)
            }
        }catch(networkerror:Throwable){
            withContext(Dispatchers.Main) {
                // For example, a dropped connection raises an IOException and gets the fixed retry
                // text. A JSONException from a non-JSON success body falls to the else branch and
                // reports its own message.
                when (networkerror) {
                    is IOException -> {
                        progStatus.postValue(false)
                        statusMessage.value =
                            Event("Delayed network connection. Please try again later")
                    }
                    else -> {
                        progStatus.postValue(false)
                        statusMessage.value =
                            Event(networkerror.message ?: "Delayed network connection. Please try again later")
                        networkerror.printStackTrace()
                    }
                }
            }
        }

    }
    private fun handleDeleteAccountResponse(response: Response<ResponseBody>) {
        if(response.isSuccessful){
            // A successful response with a null body changes none of the three streams.
            response.body()?.let { resultResponse->
                val successPayloadString = resultResponse.string()
                val jsonObject = JSONObject(successPayloadString)
                // optString returns an empty string when the key is missing.
                val message = jsonObject.optString("message") ?: "0"
                statusMessage.value = Event(message)
                Log.d("onCreatenotificationkid", "handlegenerateotp Response Code: " + response.code())
                responsecodes.value = Event(response.code().toString())
                progStatus.postValue(false)
            }
        }else{
            val baseResponseDAO =  response.errorBody()
            val tmpStr: String? = baseResponseDAO?.string()
            val jObjError = runCatching { JSONObject(tmpStr) }.getOrDefault(JSONObject())
            Log.v("errorresponse", jObjError.toString())
            // A non-JSON body, or one without a "message" key, yields "Unknown error".
            val message = jObjError.optString("message", "Unknown error")
            statusMessage.value = Event(message)
            progStatus.postValue(false)
            Log.d("onCreatenotificationkid", "handlegenerateotp Response Code: " + response.code())
            responsecodes.value = Event(response.code().toString())
        }
    }

}
