/*
 * Verifies a one-time code through VerifyOtpRepository and turns the server reply into LiveData
 * events for the screen to observe. verifyotp starts a coroutine in viewModelScope. otpverify
 * calls the repository, then moves to the main thread and passes the Retrofit response to one of
 * two handlers, chosen by purpose. Each handler parses the raw body as JSON, publishes the status
 * and the HTTP code into private MutableLiveData fields exposed through read-only getters, and
 * clears the progress flag. IOExceptions and other throwables caught in otpverify become a
 * user-facing message instead.
 */
package com.raldalor.platform.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldalor.platform.data.repository.VerifyOtpRepository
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
class VerifyOtpViewModel @Inject constructor(
    private val repository: VerifyOtpRepository
) : ViewModel(){
    /**
     * Every completion path sets this to false with postValue, so that update is queued to the
     * main thread and lands after the value assignments made in the same handler.
     */
    internal val progStatus = MutableLiveData<Boolean>()
    /**
     * Internal rather than private, so code in the same module can set it directly; message is the
     * public read-only view.
     */
    internal val statusMessage = MutableLiveData<Event<String>>()
    /**
     * Holds the HTTP status code as text, set on both successful and error responses.
     */
    private val responsecodes = MutableLiveData<Event<String>>()
    private val userstatusdata = MutableLiveData<Event<String>>()
    /**
     * Holds the JSON status field as text; a missing status reads as 0 through optInt.
     */
    private val statusdata = MutableLiveData<Event<String>>()
    /**
     * This field and the user fields below it are filled only by handleVerifyOtpResponse, never by
     * the delete-account handler.
     */
    private val authtoken = MutableLiveData<Event<String>>()
    private val ids = MutableLiveData<Event<String>>()
    private val contrycodes = MutableLiveData<Event<String>>()
    private val usernames = MutableLiveData<Event<String>>()
    private val names = MutableLiveData<Event<String>>()
    private val profilepicture = MutableLiveData<Event<String>>()

    /**
     * Custom getters expose each MutableLiveData as plain LiveData, so observers cannot set values
     * themselves.
     */
    val progStatusData: LiveData<Boolean>
        get() = progStatus

    val message: LiveData<Event<String>>
        get() = statusMessage

    val responsecodess: LiveData<Event<String>>
        get() = responsecodes

    val activityuserstatusdata: LiveData<Event<String>>
        get() = userstatusdata

    val activitystatusdata: LiveData<Event<String>>
        get() = statusdata

    val authtokenndata: LiveData<Event<String>>
        get() = authtoken

    val iddata: LiveData<Event<String>>
        get() = ids

    val contrycodedata: LiveData<Event<String>>
        get() = contrycodes

    val usernamedata: LiveData<Event<String>>
        get() = usernames

    val namedata: LiveData<Event<String>>
        get() = names

    val profile_picturedata: LiveData<Event<String>>
        get() = profilepicture

    /**
     * Returns the launched Job; the work is cancelled with viewModelScope when the ViewModel is
     * cleared.
     */
    fun verifyotp(
        p_otp: String,
        p_username: String,
        country_code: String,
        purpose:String
    ) = viewModelScope.launch {
        otpverify(
            p_otp,
            p_username,
            country_code,
            purpose
        )
    }

    /**
     * Both handlers run inside withContext(Dispatchers.Main) because they assign LiveData.value,
     * which must happen on the main thread.
     */
    private suspend fun otpverify(
        p_otp: String,
        p_username: String,
        country_code: String,
        purpose: String
    ){
        // Any Throwable from the repository call or from the handlers' JSON parsing lands in the
        // catch below.
        try {
            val response = repository.verifyotp(
                p_otp,
                p_username,
                country_code,
                purpose
            )
           // An empty purpose is the regular verification; any other goes to the delete-account handling
           if(purpose==""){
               withContext(Dispatchers.Main) {
                   handleVerifyOtpResponse(response)
               }
           }else{
               withContext(Dispatchers.Main) {
                   handleotpresponsefordeleteaccount(response)
               }
           }


        } catch (t: Throwable) {
            withContext(Dispatchers.Main) {
                // IOException gets a fixed text; other throwables show their own message and fall
                // back to the same text when that message is null.
                if (t is IOException) {
                    progStatus.postValue(false)
                    statusMessage.value =
                        Event("Delayed network connection. Please try again later")
                } else {
                    progStatus.postValue(false)
                    statusMessage.value =
                        Event(t.message ?: "Delayed network connection. Please try again later")
                    t.printStackTrace()
                }
            }
        }
    }

    /**
     * Handles the regular verification reply. Status 0, or any status other than 3 or 4, fills the
     * token and user events from the data object. Example:
     * {"message":"ok","status":0,"token":"t","data":{"id":7}} with HTTP 200 sets authtoken to "t",
     * ids to "7", the other user fields to "", statusdata to "0" and responsecodes to "200".
     */
    private fun handleVerifyOtpResponse(response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                val successPayloadString = resultResponse.string()
                val successdata = JSONObject(successPayloadString)
                // getString throws JSONException when message is absent; the catch in otpverify
                // turns that into a status message.
                successdata.getString("message")
                // optInt gives 0 when status is missing or not numeric, which selects the first
                // branch.
                val status = successdata.optInt("status")
                when (status) {
                    0 -> {
                        val token = successdata.optString("token")
                        authtoken.value = Event(token.toString())
                        val userinfo = successdata.optJSONObject("data")
                        // getInt throws when id is absent or not numeric, while the optString
                        // calls below give "" for absent keys.
                        val id = userinfo.getInt("id")
                        ids.value = Event(id.toString())
                        val country_code = userinfo.optString("country_code")
                        contrycodes.value = Event(country_code.toString())
                        val username = userinfo.optString("username")
                        usernames.value = Event(username.toString())
                        val name = userinfo.optString("name")
                        names.value = Event(name.toString())
                        val profile_picture = userinfo.optString("profile_picture")
                        profilepicture.value = Event(profile_picture.toString())
                    }
                    // Statuses 3 and 4 set no user fields; only the status, the code and the
                    // progress flag are published after the when.
                    3 -> {
                    }
                    4 -> {
                    }
                    else -> {
                        val token = successdata.optString("token")
                        authtoken.value = Event(token.toString())
                        val userinfo = successdata.optJSONObject("data")
                        val id = userinfo.getInt("id")
                        ids.value = Event(id.toString())
                        val country_code = userinfo.optString("country_code")
                        contrycodes.value = Event(country_code.toString())
                        val username = userinfo.optString("username")
                        usernames.value = Event(username.toString())
                        val name = userinfo.optString("name")
                        names.value = Event(name.toString())
                        val profile_picture = userinfo.optString("profile_picture")
                        profilepicture.value = Event(profile_picture.toString())
                        Log.d("onCreatenotificationkid", "handlegenerateotp Response Code: ${response.code()}")
                    }
                }
                // Set after the user fields, so an observer reacting to the status can already
                // read them.
                statusdata.value = Event(status.toString())
                responsecodes.value = Event(response.code().toString())
                progStatus.postValue(false)
            }
        } else {
            // A null error body makes the JSONObject constructor throw, and runCatching then
            // yields the default text.
            val errorResponse = response.errorBody()?.string()
            // An error body that is not JSON with a "message" key yields "Unknown error".
            val message = runCatching { JSONObject(errorResponse).getString("message") }.getOrDefault("Unknown error")
            statusMessage.value = Event(message)
            progStatus.postValue(false)
            Log.d("onCreatenotificationkid", "handlegenerateotp Response Code: ${response.code()}")
            responsecodes.value = Event(response.code().toString())
        }
    }

    /**
     * Used when purpose is not empty. It publishes the server message, the status and the HTTP
     * code, but no token or user fields; error responses are handled as in
     * handleVerifyOtpResponse.
     */
    private fun handleotpresponsefordeleteaccount(response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                val successPayloadString = resultResponse.string()
                Log.v("verifyotpresponsefordeleteaccount",successPayloadString.toString())
                val successdata = JSONObject(successPayloadString)
                // On this path a successful reply's message is shown to the user, while the
                // regular path publishes a message only for error responses and exceptions.
                val message = successdata.getString("message")
                val status = successdata.optInt("status")
                statusMessage.value = Event(message)
                statusdata.value = Event(status.toString())
                responsecodes.value = Event(response.code().toString())
                progStatus.postValue(false)
            }
        } else {
            val errorResponse = response.errorBody()?.string()
            val message = runCatching { JSONObject(errorResponse).getString("message") }.getOrDefault("Unknown error")
            statusMessage.value = Event(message)
            progStatus.postValue(false)
            Log.d("onCreatenotificationkid", "handlegenerateotp Response Code: ${response.code()}")
            responsecodes.value = Event(response.code().toString())
        }
    }

}
