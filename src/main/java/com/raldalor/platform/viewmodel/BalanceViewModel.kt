/*
 * Fetches the user's balance through the repository and republishes each field of the JSON reply
 * as its own LiveData stream. getBalance starts a coroutine in viewModelScope. balance waits for
 * the repository call, then switches to the main thread, where handleBalanceResponse parses the
 * body and sets the values. Failures from either the call or the parsing reach one catch, which
 * posts false to the progress flag and a text to message. On an HTTP error, the server's "message"
 * goes to message and the status code goes to responseCodes, so observers read the outcome from
 * several streams.
 */
package com.raldalor.platform.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldalor.platform.data.repository.BalanceRepository
import com.raldalor.platform.util.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import javax.inject.Inject

@HiltViewModel
class BalanceViewModel @Inject constructor(
    private val repository: BalanceRepository,

) : ViewModel() {
    private val progStatus = MutableLiveData<Boolean>()
    val progStatusData: LiveData<Boolean> get() = progStatus

    private val statusMessage = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>> get() = statusMessage


    /**
     * Holds the HTTP status code as text. It is set on both a success and an HTTP error, but not
     * when the call or the parsing throws.
     */
    private val _responseCodes = MutableLiveData<Event<String>>()
    val responseCodes: LiveData<Event<String>> get() = _responseCodes

    private val _userStatusData = MutableLiveData<Event<String>>()
    val userStatusData: LiveData<Event<String>> get() = _userStatusData

    private val _statusData = MutableLiveData<Event<String>>()
    val statusData: LiveData<Event<String>> get() = _statusData

    private val _ids = MutableLiveData<Event<String>>()
    val ids: LiveData<Event<String>> get() = _ids

    private val _userId = MutableLiveData<Event<String>>()
    val userId: LiveData<Event<String>> get() = _userId
    private val _winningAmount = MutableLiveData<Event<String>>()
    val winningAmount: LiveData<Event<String>> get() = _winningAmount
    private val _depositAmount = MutableLiveData<Event<String>>()
    val depositAmount: LiveData<Event<String>> get() = _depositAmount
    private val _couponAmount = MutableLiveData<Event<String>>()
    val couponAmount: LiveData<Event<String>> get() = _couponAmount
    private val _withdrawnAmount = MutableLiveData<Event<String>>()
    val withdrawnAmount: LiveData<Event<String>> get() = _withdrawnAmount
    private val _balances = MutableLiveData<Event<String>>()
    val balances: LiveData<Event<String>> get() = _balances
    /**
     * totalBalances and totalBalancesNew both receive the same "totalBalance" value.
     */
    private val _totalBalances = MutableLiveData<Event<String>>()
    val totalBalances: LiveData<Event<String>> get() = _totalBalances
    private val _totalBalancesNew = MutableLiveData<Event<String>>()
    val totalBalancesNew: LiveData<Event<String>> get() = _totalBalancesNew
    /**
     * Carries the "withdrawRupee" field of the reply.
     */
    private val _withdrawers = MutableLiveData<Event<String>>()
    val withdrawers: LiveData<Event<String>> get() = _withdrawers

    /**
     * Returns the Job so callers can cancel or join the request. The work is also cancelled with
     * viewModelScope when the ViewModel is cleared.
     */
    fun getBalance(authToken:String): Job = viewModelScope.launch {
        balance(authToken)
    }



    private suspend fun balance(authToken:String) {
        try {
            val response = repository.getbalance(authToken)
            // setValue on LiveData must run on the main thread, so the response is handled there
            // rather than on whatever thread the repository resumed on.
            withContext(Dispatchers.Main) {
                handleBalanceResponse(response)
            }
        } catch (t: Throwable) {
            // Because handleBalanceResponse runs inside the try, this catch also receives any
            // JSONException from a malformed success body, not only network failures.
            withContext(Dispatchers.Main) {
                progStatus.postValue(false)
                when (t) {
                    is IOException -> statusMessage.setValue(Event("Delayed network connection. Please try again later"))
                    else -> {
                        // Non-IO failures show the exception's own message, and fall back to a
                        // generic text when it has none.
                        statusMessage.setValue(Event("${t.message ?: "Unexpected error occurred."}"))
                        t.printStackTrace()
                    }
                }
            }
        }
    }


    private fun handleBalanceResponse(response: Response<ResponseBody>) {

        if (response.isSuccessful) {
            val resultResponse = response.body()
            // An empty success body publishes nothing
            if (resultResponse != null) {
                // string() reads the whole body at once, and the body can be read only once.
                val successPayloadString = resultResponse.string()

                val jsonObject = JSONObject(successPayloadString)
                // getString and getJSONObject throw JSONException when a key is missing, and
                // balance turns that into a message. Numeric values come back as text, so
                // "winning_amount": 12.5 is published as "12.5".
                val status = jsonObject.getString("status")
                val data = jsonObject.getJSONObject("data")
                val id1: String? = data.getString("id") ?:"0"
                val userId1: String? = data.getString("user_id")?:"0"
                val winningAmount1: String? = data.getString("winning_amount")?:"0"
                val depositAmount1: String? = data.getString("total_deposit")?:"0"
                val couponAmount1: String? = data.getString("coupon_amount")?:"0"
                val withdrawRupee: String? = data.getString("withdrawRupee")?:"0"
                val totalBalance: String? = data.getString("totalBalance")?:"0"

                _withdrawers.setValue(Event("$withdrawRupee"))
                _ids.setValue(Event("$id1"))
                _userId.setValue(Event("$userId1"))
                _winningAmount.value = Event("$winningAmount1")
                _depositAmount.value = Event("$depositAmount1")
                _couponAmount.value = Event("$couponAmount1")
                _totalBalances.value = Event("$totalBalance")
                _totalBalancesNew.value = Event("$totalBalance")

                // Status and code are set only after every amount has been set, so observers of
                // these two see the amounts already in place.
                _statusData.setValue(Event(status))
                _responseCodes.setValue(Event(response.code().toString()))
                progStatus.postValue(false)
            }

        } else {
            val body = response.errorBody()
            // A null error body leaves errorResponse null, and the !! on the next line then throws
            // inside runCatching.
            val errorResponse =  body?.string()
            // A missing error body, a non-JSON body or a body without "message" yields
            // "Unknown error".
            val message: String = runCatching { JSONObject(errorResponse!!).getString("message") }.getOrDefault("Unknown error")
            // The message is published before the code, the reverse of the order in the success
            // branch.
            statusMessage.setValue(Event("$message"))
            progStatus.postValue(false)
            _responseCodes.setValue(Event(response.code().toString()))
        }
    }

}
