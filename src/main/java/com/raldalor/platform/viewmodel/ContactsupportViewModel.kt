/*
 * Sends a contact-support query (phone, name, query text, email) through the repository and
 * reports the outcome to the UI through LiveData. contactsupport launches a coroutine in
 * viewModelScope. supportcontact awaits the repository call, then switches to Dispatchers.Main
 * before handleContactSupportResponse or the error handling write LiveData with setValue. A
 * success body's message and an HTTP error's message go to the same message stream, so observers
 * tell them apart through the response code stream. Exceptions thrown while parsing the success
 * body also end up in the catch block, not only network failures.
 */
package com.raldalor.platform.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldalor.platform.data.repository.ContactsupportRepository
import com.raldalor.platform.util.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import javax.inject.Inject

@HiltViewModel
class ContactsupportViewModel @Inject constructor(private val repository: ContactsupportRepository) : ViewModel() {
    /**
     * These two are internal rather than private, so other code in the module can write the
     * progress flag and status message directly, bypassing the read-only getters.
     */
    internal var progStatus: MutableLiveData<Boolean> = MutableLiveData()
    internal val statusMessage: MutableLiveData<Event<String>> = MutableLiveData()
    private val responsecodes = MutableLiveData<Event<String>>()
    private val privacy_Policy = MutableLiveData<Event<String>>()
    private val errors = MutableLiveData<Event<String>>()
    private val amounts= MutableLiveData<Event<String>>()

    public val progStatusData: LiveData<Boolean> get() {
        return this.progStatus
    }

    public val message: LiveData<Event<String>> get() {
        return this.statusMessage
    }

    public val responsecodess: LiveData<Event<String>> get() {
        return this.responsecodes
    }

    public val privacyPolicydata: LiveData<Event<String>> get() {
        return this.privacy_Policy
    }

    public val errordata: LiveData<Event<String>> get() {
        return this.errors
    }

    public val amountsdata: LiveData<Event<String>> get() {
        return this.amounts
    }

    fun contactsupport(
        authtoken: String,
        phone_no: String,
        name: String,
        query: String,
        email: String
    ) = viewModelScope.launch {
        supportcontact(authtoken,phone_no,name,query,email)
    }

    private suspend fun supportcontact(
        authtoken: String,
        phone_no: String,
        name: String,
        query: String,
        email: String
    ) {
        try {
            val response = repository.contactsupport(
                authtoken,
                phone_no,
                name,
                query,
                email)

            // setValue in the handler must run on the main thread, and this block guarantees that
            // however the coroutine resumed.
            withContext(Dispatchers.Main){
                handleContactSupportResponse(response)
            }

        } catch (t : Throwable){
            withContext(Dispatchers.Main){
                // A network IOException gets a fixed retry message. Any other throwable, such as a
                // JSONException for a success body without a message key, shows its own text and
                // prints its stack trace.
                if (t is IOException) {
                    progStatus.postValue(false)
                    statusMessage.value = Event("Delayed network connection. Please try again later")
                } else {
                    progStatus.postValue(false)
                    statusMessage.value = Event(t.message ?: "Delayed network connection. Please try again later")
                    t.printStackTrace()
                }
            }
        }
    }
    /**
     * Must run on the main thread because it uses setValue. supportcontact calls it inside
     * withContext(Dispatchers.Main).
     */
    internal fun handleContactSupportResponse(response: Response<ResponseBody>) {
        if (response.isSuccessful){
            // A successful response with a null body updates nothing, leaving the progress flag
            // where it was.
            response.body()?.let {
                val successPayloadString:String = it.string() as String
                val JsonObject = JSONObject(successPayloadString)
                val message = JsonObject.getString("message")?:""
                statusMessage.value = Event(message)
                Log.d("onCreatenotificationkid","handlegenerateotp Response Code: "+response.code())
                responsecodes.setValue(Event(response.code().toString()))
                // postValue lands on a later main-thread pass, after the message and code set
                // above have already been delivered.
                progStatus.postValue(false)
            }
        } else{
            // A missing error body gives null here. runCatching below catches the resulting
            // failure, so the default message applies.
            val errorResponse:String? = response.errorBody()?.string()
            // A body that is not JSON or lacks a message key yields "Unknown error".
            val message = runCatching { JSONObject(errorResponse).getString("message") }.getOrDefault("Unknown error")
            statusMessage.value = Event(message)
            progStatus.postValue(false)
            Log.d("onCreatenotificationkid","handlegenerateotp Response Code: "+response.code())
            responsecodes.setValue(Event(response.code().toString()))
        }
    }
}
