/*
 * Sends a wallet top-up request for an auth token and coin amount, and turns the result into
 * LiveData for the UI. updateMoney starts the work in viewModelScope. moneyAdd calls the
 * repository and switches to the main thread. handleResponse then reads the server's "message"
 * field from the success body or the error body. Results go out on three streams: a progress flag
 * set to false, a message event, and the HTTP status code as text.
 */
package com.raldalor.platform.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldalor.platform.data.repository.WalletMoneAddRepository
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
public class WalletMoneyAddViewModel @Inject constructor( private val repository: WalletMoneAddRepository
): ViewModel(){

    internal var progStatus : MutableLiveData<Boolean> = MutableLiveData()
    internal val statusMessage : MutableLiveData<Event<String>> = MutableLiveData()
    /**
     * Carries the HTTP status code as a decimal string, such as "200" or "401". It is set on both
     * branches of handleResponse, but not when an exception is thrown.
     */
    private val responsecodes : MutableLiveData<Event<String>> = MutableLiveData()



    val progStatusData: LiveData<Boolean> get() {
        return progStatus
    }

    val message: LiveData<Event<String>> get() {
        return statusMessage
    }

    val responsecodess: LiveData<Event<String>> get() {
        return responsecodes
    }

    /**
     * Returns the launched Job, which is cancelled with viewModelScope when the ViewModel is
     * cleared.
     */
    fun updateMoney(authtoken:String,coin:Long)= viewModelScope.launch {
        moneyAdd(authtoken,coin)
    }

    private suspend fun moneyAdd(authtoken:String,coin:Long) {
        try {
            var response = repository.walletMoneyAdd(authtoken,coin)
            // LiveData.value may only be set on the main thread, so handleResponse runs there.
            withContext(Dispatchers.Main){
                handleResponse(response)
            }
        }catch (t:Throwable){
            withContext(Dispatchers.Main){
                // Non-IO exceptions show their own text. One case is a JSONException from
                // handleResponse when a success body has no "message".
                when (t) {
                    is IOException ->{
                        // postValue is delivered later, so observers can see the message before
                        // the flag changes.
                        progStatus.postValue(false)
                        statusMessage.value = Event("Delayed network connection. Please try again later")
                    }
                    else -> {
                        progStatus.postValue(false)
                        statusMessage.value = Event(t.message ?: "Delayed network connection. Please try again later")
                        t.printStackTrace()

                    }
                }

            }
        }
    }



    internal fun handleResponse(response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            // A null body on a success code leaves all three LiveData unchanged.
            response.body()?.let { resultResponse ->
                val  successPayloadString  =  resultResponse.string()

                val  jsonObject  =  JSONObject(successPayloadString)
                val message = jsonObject.getString("message")
                statusMessage.value = Event(message)
                responsecodes.value = Event(response.code().toString())
                progStatus.postValue(false)

            }
        } else {
            // A body can be read only once. A null error body logs as "null" and falls through to
            // "Unknown error".
            var errorResponse=response.errorBody()?.string()
            Log.v("errorResponse",errorResponse.toString())
            // A non-JSON body, or one without a "message" field, yields "Unknown error".
            val message = runCatching { JSONObject(errorResponse).getString("message") }.getOrDefault("Unknown error")
            statusMessage.value = Event(message)
            progStatus.postValue(false)
            Log.d("onCreatenotificationkid", "handlegenerateotp Response Code: "+response.code())
            responsecodes.value = Event(response.code().toString())
        }
    }

}
