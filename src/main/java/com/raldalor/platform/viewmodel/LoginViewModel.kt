/*
 * Sends a login request through the injected repository and turns the result into one-shot Event
 * values on LiveData for an observing screen. loginuser starts a coroutine in viewModelScope.
 * login waits for the repository call and passes the Retrofit response to handleOtpResponse on the
 * main dispatcher. Any exception is caught and becomes a status message. A successful JSON body
 * fills the token, user status and status streams, while both success and error responses publish
 * the HTTP code and clear the progress flag.
 */
package com.raldalor.platform.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldalor.platform.data.repository.LoginRepository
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
class LoginViewModel @Inject constructor(
    private val repository: LoginRepository
): ViewModel() {

    /**
     * Every completed path in this class posts false here to stop the progress indicator, and
     * nothing in this class sets it to true.
     */
    var progStatus = MutableLiveData<Boolean>()
    val progStatusData: LiveData<Boolean>
        get() = progStatus

    internal val statusMessage = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>>
        get() = statusMessage

    private val responsecodes=MutableLiveData<Event<String>>()// to check the response codes
    val responsecodess: LiveData<Event<String>>
        get() = responsecodes

    private val userstatusdata= MutableLiveData<Event<String>>()
    val activityuserstatusdata: LiveData<Event<String>>
        get() = userstatusdata

    private val statusdata= MutableLiveData<Event<String>>()
    val activitystatusdata: LiveData<Event<String>>
        get() = statusdata

    private val logintoken= MutableLiveData<Event<String>>()
    val logintokendata: LiveData<Event<String>>
        get() = logintoken

    fun loginuser(send_to:String,purpose:String,country_code:String)= viewModelScope.launch {
        login(send_to,purpose,country_code)
    }
    private suspend fun login(send_to:String,purpose:String,country_code:String){
        try {
            val response= repository.login(send_to,purpose,country_code)
            // Setting the Event streams through value must happen on the main thread, so the
            // handling switches there first.
            withContext(Dispatchers.Main){
                handleOtpResponse(response)
            }
        }catch (t:Throwable){
            // Exceptions thrown inside handleOtpResponse also end up here, such as a JSONException
            // for a missing user_status or token, and they take the non-IO branch with the
            // exception's message.
            withContext(Dispatchers.Main){
                when(t) {
                    is IOException -> progStatus.postValue(false).also{ statusMessage.value= Event("Delayed network connection. Please try again later") }
                    else -> Log.v("loginexception",t.message.toString()).also { progStatus.postValue(false)}.also{ statusMessage.value= Event(t.message?:"Delayed network connection. Please try again later") }.also{t.printStackTrace()}


                }
            }
        }

    }
    internal fun handleOtpResponse(response:Response<ResponseBody>){
        if (response.isSuccessful){
            response.body()?.let{resultResponse->
                val successPayloadString = resultResponse.string()
                Log.v("loginresponse", "Response Code: " + response.code())
                // parse user status, status and token from the response
                val json=JSONObject(successPayloadString)
                json.getString("message")
                val user_status:Int=json.getInt("user_status")
                val status :String=json.getString("status")
                val token :String=json.getString("token")

                logintoken.value= Event(token)
                // The integer is republished as text, so a user_status of 1 arrives as "1".
                userstatusdata.value = Event(user_status.toString())
                statusdata.value = Event(status)

                Log.d("onCreatenotificationkid", "handlegenerateotp Response Code: " + response.code())
                // The response code is published after the token, user status and status, so a
                // code of 200 becomes "200".
                responsecodes.value= Event(response.code().toString())

                progStatus.postValue(false)
            }
        }else{
            var errorResponse: String? = null
            if(response.errorBody() != null)
            {
                errorResponse = response.errorBody()!!.string()
            }
            // A missing or non-JSON error body falls back to an empty object, so a plain-text
            // error page yields the message "Unknown error".
            val errorJson=runCatching { JSONObject(errorResponse) }.getOrDefault(JSONObject())
            val message:String=errorJson.optString("message", "Unknown error")
            statusMessage.value= Event(message)
            Log.v("errorResponse",errorJson.toString())
            progStatus.postValue(false)
            Log.d("onCreatenotificationkid", "handlegenerateotp Response Code: " + response.code())
            // Error responses also publish their code, for example "401", after the message has
            // been set.
            responsecodes.value= Event(response.code().toString())
        }
    }


}
