/*
 * Fetches a user profile through the injected repository and spreads its JSON fields over many
 * LiveData streams for a screen to observe. getprofile starts a coroutine in viewModelScope, and
 * profileget awaits the repository call and hands the Retrofit response to
 * handleGetProfileResponse on the main thread. A successful body is parsed into one value per
 * field, while an error body or a thrown exception becomes text on the message stream. The
 * error-body path, the exception path and a successful non-null body each end by posting false to
 * the progress stream.
 */
package com.raldalor.platform.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldalor.platform.data.repository.GetProfileRepository
import com.raldalor.platform.util.Event
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Hilt builds this view model through the injected constructor, so the repository comes from the
 * dependency graph.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(private val repository: GetProfileRepository) : ViewModel() {

    /**
     * This class only ever writes false here, via postValue, so observers get it on a later
     * main-thread pass rather than at once.
     */
    private val progStatus = MutableLiveData<Boolean>()
    val progStatusData: LiveData<Boolean> get() {
        return  progStatus
    }

    /**
     * Carries user-facing error text from both a failed HTTP response and a thrown exception.
     */
    private val statusMessage = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>> get() {
        return   statusMessage
    }

    /**
     * Holds the HTTP status code as a string for success and error responses alike.
     */
    private val responsecodes = MutableLiveData<Event<String>>()
    val responsecodess: LiveData<Event<String>> get() {
        return   responsecodes
    }

    private val   userstatusdata = MutableLiveData<Event<String>>()
    val activityuserstatusdata: LiveData<Event<String>> get() {
        return    userstatusdata
    }

    private val   statusdata = MutableLiveData<Event<String>>()
    val activitystatusdata: LiveData<Event<String>> get() {
        return   statusdata
    }


    private  val ids = MutableLiveData<Event<String>>()
    val idsdata: LiveData<Event<String>> get() {
        return   ids
    }


    private val referralcode = MutableLiveData<Event<String>>()
    val referralcodedata: LiveData<Event<String>> get() {
        return   referralcode
    }


    private val userid= MutableLiveData<Event<String>>()
    val useriddata: LiveData<Event<String>> get() {
        return   userid
    }

    private val names = MutableLiveData<Event<String>>()
    val namesdata: LiveData<Event<String>> get() {
        return   names
    }


    private val profilepicture = MutableLiveData<Event<String>>()
    val profilepicturedata: LiveData<Event<String>> get() {
        return   profilepicture
    }

    private val countrycode = MutableLiveData<Event<String>>()
    val countrycodedata: LiveData<Event<String>> get() {
        return   countrycode
    }

    private val usernames = MutableLiveData<Event<String>>()
    val usernamesdata: LiveData<Event<String>> get() {
        return   usernames
    }

    private val lat = MutableLiveData<Event<String>>()
    val latdata: LiveData<Event<String>> get() {
        return   lat
    }


    /**
     * The two verification flags carry Int, read with optInt, which yields 0 when the key is
     * absent or not numeric.
     */
    private val panverified = MutableLiveData<Event<Int>>()
    val panverifieddata: LiveData<Event<Int>> get() {
        return    panverified
    }


    private val dob = MutableLiveData<Event<String>>()
    val dobdata: LiveData<Event<String>> get() {
        return    dob
    }


    private val genderofuser = MutableLiveData<Event<String>>()
    val genderofuserdata: LiveData<Event<String>> get() {
        return    genderofuser
    }



    private val bankverified = MutableLiveData<Event<Int>>()
    val bankverifieddata: LiveData<Event<Int>> get() {
        return    bankverified
    }


    private val longs = MutableLiveData<Event<String>>()
    val longsdata: LiveData<Event<String>> get() {
        return   longs
    }


    private val createdat = MutableLiveData<Event<String>>()
    val createdatdata: LiveData<Event<String>> get() {
        return   createdat
    }

    private val createdatlastplayed = MutableLiveData<Event<String>>()
    val createdatlastplayeddata: LiveData<Event<String>> get() {
        return   createdatlastplayed
    }


    private val   avtaarCode = MutableLiveData<Event<String>>()
    val avtaarCodedata: LiveData<Event<String>> get() {
        return   avtaarCode
    }

    private val   isAvtaar = MutableLiveData<Event<String>>()
    /**
     * Exposed as a function rather than a property like the others, so observers call
     * isAvtaardata() and get_kycverified().
     */
    fun isAvtaardata(): LiveData<Event<String>> {
        return   isAvtaar
    }

    private val   kycverified = MutableLiveData<Event<String>>()
    fun get_kycverified(): LiveData<Event<String>> {
        return   kycverified
    }



    /**
     * Returns the launched Job so a caller can cancel or join it, and the coroutine is also
     * cancelled with the view model's scope.
     */
    fun getprofile(authtoken: String): Job = viewModelScope.launch {
        profileget(authtoken)
    }

    private suspend fun profileget(authtoken: String) {
        try {
            // An exception thrown here, or later while parsing inside handleGetProfileResponse,
            // lands in the catch below because the handling call also runs inside this try.
            val getresponse = repository.getprofile(authtoken)
            // The handler assigns LiveData.value, which must happen on the main thread, hence the
            // switch.
            withContext(Dispatchers.Main) {
                handleGetProfileResponse(getresponse)
            }

        }catch (t: Throwable) {
            withContext(Dispatchers.Main) {
                progStatus.postValue(false)
                // Network I/O failures get a fixed message, and other errors show their own
                // message or the same text when it is null, so a malformed body that makes
                // JSONObject throw shows the parser's message.
                if (t is IOException) {
                    statusMessage.value= Event("Delayed network connection.Please try again later")

                } else {
                    var messages= t.message?:"Delayed network connection.Please try again later"
                    statusMessage.value= Event(messages)
                    t.printStackTrace()


                }
            }
        }
    }

    /**
     * Internal visibility lets code in the same module pass in a Response directly, without a
     * network call.
     */
    internal fun handleGetProfileResponse(response: retrofit2.Response<ResponseBody>){
        if(response!!.isSuccessful){
            val resultResponse = response.body()
            // A successful response with a null body emits nothing, not even the progress reset.
            resultResponse?.let { Response->
                val successPayloadString = resultResponse?.string()
                val json_contact = JSONObject(successPayloadString)
                // getString and getJSONObject throw when "status" or "data" is missing, which
                // stops parsing before any LiveData is set, while the opt calls below fall back to
                // defaults instead.
                val status = json_contact.getString("status")
                val resData = json_contact.getJSONObject("data")
                // optString returns an empty string for a missing key and the text "null" for a
                // JSON null value, and observers receive those strings as they are.
                val id:String = resData.optString("id")?:"0"
                // For example, a user_id of 42 reaches useriddata as "42", and a missing one as
                // "0".
                val user_id:Int =resData.optInt("user_id")
                val full_name:String=resData.optString("full_name")?:"0"
                val name:String=resData.optString("name")?:"0"
                val referral_code:String=resData.optString("referral_code")?:"0"
                val date_of_birth:String=resData.optString("date_of_birth")?:"0"
                val profile_picture:String=resData.optString("profile_picture")?:"0"
                val country_code:String = resData.optString("country_code")?:"0"
                val username:String = resData.optString("username")?:"0"
                val latitude:String=resData.optString("latitude")?:"0"
                val longitude:String=resData.optString("longitude")?:"0"
                val created_at:String=resData.optString("created_at")?:"0"
                val created_at_lastplayed:String=resData.optString("created_at_lastplayed")?:"0"
                val pan_verified:Int=resData.optInt("pan_verified")
                val bank_verified:Int=resData.optInt("bank_verified")
                val gender:String= resData.optString("gender")?:"0"
                val avtaar_code:String = resData.optString("avtar_code")?:"0"
                val is_avtaar:String = resData.optString("is_avatar")?:"0"
                val kyc_verified:String = resData.optString("kyc_verified")?: "0"

                // Each setValue notifies active observers immediately, so an observer reacting to
                // one stream may not yet see the streams set after it.
                kycverified.value=Event(kyc_verified)
                avtaarCode.value=Event(avtaar_code)
                isAvtaar.value=Event(is_avtaar)
                genderofuser.value=Event(gender)
                panverified.value=Event(pan_verified)
                bankverified.value=Event(bank_verified)
                dob.value=Event(date_of_birth)
                lat.value=Event(latitude)
                longs.value=Event(longitude)
                createdat.value=Event(created_at)
                // Because optString turns a JSON null into the string "null", this check leaves
                // the last-played stream untouched when the server sends null, keeping any earlier
                // value.
                if(created_at_lastplayed!="null"){
                    createdatlastplayed.value=Event(created_at_lastplayed)
                }
                ids.value=Event(id)
                userid.value=Event(user_id.toString())
                names.value=Event(full_name)
                profilepicture.value=Event(profile_picture)
                countrycode.value=Event(country_code)
                usernames.value=Event(username)

                statusdata.value=Event(status)
                referralcode.value=Event(referral_code)


                Log.d("onCreatenotificationkid","handlegenerateotp Response Code: "+response!!.code())

                // The response code and the progress reset are set last, so their observers fire
                // only after every profile field above has been assigned.
                responsecodes.value= Event(response!!.code().toString())

                progStatus.postValue(false)
            }

        }else{
            // An error body that is not JSON with a "message" key yields "Unknown error".
            val errorResponse= response!!.errorBody()?.string()
            var message:String = runCatching { JSONObject(errorResponse).getString("message") }.getOrDefault("Unknown error")
            // setValue delivers the message at once on the main thread, while the posted progress
            // reset arrives afterwards.
            statusMessage.setValue(Event(message))
            progStatus.postValue(false)
            Log.d("onCreatenotificationkid","handlegenerateotp Response Code: "+response!!.code())
            responsecodes.value= Event(response!!.code().toString())


        }
    }


}
