/*
 * Requests a winning calculation for a battle entry fee and republishes the result as LiveData
 * events for the UI. battleWiningCalculation launches a coroutine in viewModelScope, which calls
 * the repository and passes the Retrofit response to handleResponse. Any throwable from either
 * step, including JSON parsing errors inside handleResponse, lands in the catch block. Every path
 * except a successful response with a null body clears the progress flag and sets either the price
 * and response code, or a status message.
 */
package com.raldalor.platform.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldalor.platform.data.repository.BattleWIningCalculationRepository
import com.raldalor.platform.util.Event
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import javax.inject.Inject

@HiltViewModel
class BattleWinningCalculationViewModel  @Inject constructor(private val repository:BattleWIningCalculationRepository) : ViewModel()  {
    private  var progStatus: MutableLiveData<Boolean> = MutableLiveData()

    private val statusMessage: MutableLiveData<Event<String>> = MutableLiveData()

    private val _responseCodes = MutableLiveData<Event<String>>()

    /**
     * Holds the string from the response's data field, wrapped in Event.
     */
    private val _price: MutableLiveData<Event<String>> = MutableLiveData()

    public val progStatusData: LiveData<Boolean> get() {
        return this.progStatus
    }

    public val message: LiveData<Event<String>> get() {
        return this.statusMessage
    }

    public val responseCodes: LiveData<Event<String>> get() {
        return this._responseCodes
    }

    public val price: LiveData<Event<String>> get() {
        return this._price
    }

    /**
     * Returns the launched Job. viewModelScope runs on the main thread, which lets
     * winingCalculation and handleResponse call setValue directly, and it cancels the job when the
     * ViewModel is cleared.
     */
    fun battleWiningCalculation(authToken:String,entryFees : Int) = viewModelScope.launch {
        winingCalculation(authToken,entryFees)
    }

    private suspend fun winingCalculation(authToken: String, entryFees : Int) {
        try {
            val response = repository.battlewiningcalculation(authToken,entryFees)
            handleResponse(response)
        } catch (t: Throwable) {
            // An IOException (a network failure) gets a fixed retry message. Any other throwable,
            // such as a JSONException from handleResponse, shows its own message.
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

    private fun handleResponse(response : Response<ResponseBody>) {
        if (response.isSuccessful){
            // A successful response with a null body updates nothing, so the progress flag keeps
            // its last value.
            response.body()?.let {
                val successPayloadString :String= it.string() as String
                val jsonObject = JSONObject(successPayloadString)
                val entryPrice = jsonObject.getString("data") ?: "0"
                _price.setValue(Event(entryPrice))
                _responseCodes.setValue(Event(response.code().toString()))
                // postValue is delivered on a later main-thread pass, so observers see the price
                // and code before the progress flag drops.
                progStatus.postValue(false)
            }
        } else{
            val errorResponse:String = response.errorBody()!!.string()
            // If the error body is not JSON or has no message key, the user sees Unknown error.
            val message = runCatching { JSONObject(errorResponse).getString("message") }.getOrDefault("Unknown error")
            statusMessage.setValue(Event(message))
            progStatus.postValue(false)
            _responseCodes.setValue(Event(response.code().toString()))
        }
    }
}
