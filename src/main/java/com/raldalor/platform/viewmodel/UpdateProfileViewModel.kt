/*
 * Sends profile updates through the repository and publishes the results as one-shot events for a
 * screen to observe. Each public launcher starts a coroutine in viewModelScope and calls a suspend
 * repository method. It then switches to the main dispatcher and passes the Retrofit response to a
 * matching handler. On success a handler parses the JSON body and posts the name and profile
 * picture; on failure it posts the error message. Both outcomes post the HTTP status code and
 * clear the progress flag, and thrown exceptions become a status message.
 */
package com.raldalor.platform.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldalor.platform.data.repository.UpdateProfileRepository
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
class UpdateProfileViewModel @Inject constructor(
        private val repository: UpdateProfileRepository
) : ViewModel() {


    /**
     * Every path in this class posts false here, so observers can use it to hide a progress
     * indicator once a request has finished.
     */
    internal var progStatus = MutableLiveData<Boolean>()
    val progStatusData: LiveData<Boolean>
        get() = progStatus
    /**
     * Only failure paths write to this: a non-2xx response or an exception.
     */
    internal val statusMessage = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>>
        get() = statusMessage
    /**
     * Carries the HTTP status code as text, such as "200" or "422", on both the success and error
     * branches.
     */
    private val responsecodes = MutableLiveData<Event<String>>()
    val responsecodess: LiveData<Event<String>>
        get() = responsecodes

    private val names = MutableLiveData<Event<String>>()
    val namesdata: LiveData<Event<String>>
        get() = names

    private val profilepicture = MutableLiveData<Event<String>>()
    val profilepicturedata: LiveData<Event<String>>
        get() = profilepicture





    fun updateprofile(authtoken:String, name:String): Job =viewModelScope.launch {
        profileupdate( authtoken ,name)
    }

    /**
     * Both nullable arguments must be non-null, because they are forced to Int before
     * profileupdateforImage is called. A null fails inside the coroutine, outside that method's
     * try block.
     */
    fun updateprofileforImage(authtoken:String,name:String,avtar_code:Int?,is_avatar:Int?): Job =viewModelScope.launch {
        profileupdateforImage(authtoken ,name,avtar_code!!,is_avatar!!)
    }

    /**
     * Only auth, code and is_avatar reach the repository call.
     */
    private suspend fun profileupdateforImage(auth:String,name:String,code:Int,is_avatar:Int){

        try {
            val response =  repository.updateProfileForImageUpload(auth ,code,is_avatar)
            // The handler runs on the main dispatcher because it assigns LiveData.value, which
            // must be set on the main thread.
            withContext(Dispatchers.Main) {
                handleUpdateProfileForImageResponse(response)
            }
        }catch (t: Throwable){
            withContext(Dispatchers.Main) {
                // The handler runs inside the try, so parsing errors reach this catch as well. For
                // example, a 200 body without "data" throws JSONException, and its message is
                // shown through the else branch.
                if(t is IOException){
                    progStatus.postValue(false)
                    statusMessage.value = Event("Delayed network connection. Please try again later")
                }
                else{
                    progStatus.postValue(false)
                    statusMessage.value=Event(t.message ?: "Delayed network connection. Please try again later")
                    t.printStackTrace()
                }

            }

        }

    }

    internal fun handleUpdateProfileForImageResponse(response: Response<ResponseBody>) {
        if(response.isSuccessful){
            // If a successful response has no body, nothing is posted and the progress flag is
            // left unchanged.
            response.body()?.let { resultResponse ->
                val successPayloadString: String = resultResponse.string()
                val jsonObj = JSONObject(successPayloadString)
                // The value is discarded, but the call still requires a "message" key; if the key
                // is absent, the JSONException goes to the caller's catch.
                jsonObj.getString("message")



                // The success body must contain a "data" object with string fields "name" and
                // "profile_picture".
                val datarow =jsonObj.getJSONObject("data")
                val Name= datarow.getString("name") ?: "0"

                val ProfilePicture= datarow.getString("profile_picture") ?: "0"

                names.value= Event(Name.toString())
                profilepicture.value= Event(ProfilePicture)

                Log.d("onCreatenotificationkid", "handlegenerateotp Response Code: ${response.code()}")
                responsecodes.value=Event(response.code().toString())

                progStatus.postValue(false)
            }
        }
        else{
            // An error body can be read only once, so it is stored in this variable before
            // parsing.
            val errorResponse : String? = response.errorBody()?.string()
            // An error body that is not JSON with a "message" key yields "Unknown error".
            val Error=runCatching { JSONObject(errorResponse!!).getString("message") }.getOrDefault("Unknown error")
            statusMessage.value=Event(Error)

            progStatus.postValue(false)

            Log.d("onCreatenotificationkid", "handlegenerateotp Response Code: ${response.code()}")
            responsecodes.value=Event(response.code().toString())
        }

    }

    /**
     * This is the name-only path; it follows the same catch rules as profileupdateforImage.
     */
    private suspend fun profileupdate(auth:String,name:String){

        try {
            val response =  repository.updateProfile(auth ,name)
            withContext(Dispatchers.Main) {
                handleUpdateProfileResponse(response)
            }
        }catch (t: Throwable){
            withContext(Dispatchers.Main) {
                if(t is IOException){
                    progStatus.postValue(false)
                    statusMessage.value = Event("Delayed network connection. Please try again later")
                }
                else{
                    progStatus.postValue(false)
                    statusMessage.value=Event(t.message ?: "Delayed network connection. Please try again later")
                    t.printStackTrace()
                }

            }

        }

    }


    /**
     * Parses the same success shape as handleUpdateProfileForImageResponse and also logs the raw
     * body at verbose level.
     */
    internal fun handleUpdateProfileResponse(response: Response<ResponseBody>) {
        if(response.isSuccessful){
            response.body()?.let { resultResponse ->
                val successPayloadString: String = resultResponse.string()
                Log.v("deleteprofileresponse",successPayloadString.toString())
                val jsonObj = JSONObject(successPayloadString)
                jsonObj.getString("message")



                val datarow =jsonObj.getJSONObject("data")
                val Name= datarow.getString("name") ?: "0"
                val ProfilePicture= datarow.getString("profile_picture") ?: "0"
                names.value= Event(Name.toString())
                profilepicture.value= Event(ProfilePicture)

                Log.d("onCreatenotificationkid", "handlegenerateotp Response Code: ${response.code()}")
                responsecodes.value=Event(response.code().toString())

                progStatus.postValue(false)
            }
        }
        else{
            val errorResponse : String? = response.errorBody()?.string()
            // A missing error body also yields "Unknown error", because the failed non-null
            // assertion is caught by runCatching.
            val Error=runCatching { JSONObject(errorResponse!!).getString("message") }.getOrDefault("Unknown error")
            statusMessage.value=Event(Error)

            progStatus.postValue(false)

            Log.d("onCreatenotificationkid", "handlegenerateotp Response Code: ${response.code()}")
            // The status code is published after statusMessage, so observers of both see the
            // message set first.
            responsecodes.value=Event(response.code().toString())
        }

    }



}
