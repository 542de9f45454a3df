/*
 * Fetches the wallet add-on list through the repository on viewModelScope and turns the raw HTTP
 * response into LiveData updates for an observing screen. getWalletListResponse starts the work.
 * On success, the JSON "data" array is parsed into GetWalletResponseData items, and the count, the
 * list and the status code are published. On a non-success response, the error body's "message"
 * and the code are emitted, and thrown exceptions become a status message. Every path except a
 * successful response with a null body sets progStatus to false.
 */
package com.raldalor.platform.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldalor.platform.data.repository.GetWalletAddOnListRepository
import com.raldalor.platform.data.responsemodel.getwalletaddonlistresponsemodel.GetWalletResponseData
import com.raldalor.platform.util.Event
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

@HiltViewModel
class GetWalletViewModel @Inject constructor(
    private val repository: GetWalletAddOnListRepository
) : ViewModel() {
    /**
     * Replaced by a fresh list on each successful response, and that same instance is posted to
     * searcharrayarry; reading it before the first success throws
     * UninitializedPropertyAccessException.
     */
    lateinit var walletList: ArrayList<GetWalletResponseData>
    var page = ""


    internal val progStatus: MutableLiveData<Boolean> = MutableLiveData()
    internal val statusMessage: MutableLiveData<Event<String>>  = MutableLiveData()
    /**
     * Carries the HTTP status code as text, such as "200", for both successful and error
     * responses.
     */
    private val responsecodes = MutableLiveData<Event<String>>()

    val progStatusData: LiveData<Boolean>
        get()  =  progStatus
    val message: LiveData<Event<String>>
        get() = statusMessage
    val responsecodess: LiveData<Event<String>>
        get() = responsecodes


    private val searcharrays= MutableLiveData<ArrayList<GetWalletResponseData>>()
    val searcharrayarry: LiveData<ArrayList<GetWalletResponseData>>
        get() = searcharrays

    /**
     * Holds the number of entries in "data", and is set before any entry is parsed.
     */
    private val datalength= MutableLiveData<Event<Int>>()
    val datalengthdata: LiveData<Event<Int>>
        get() = datalength


    fun getWalletListResponse(authtoken:String) = viewModelScope.launch {
        getwalletList(authtoken)
    }
    private suspend fun getwalletList(authtoken: String) {
        try {
            val response = repository.getWalletAddOnList(authtoken)
            // Response handling uses setValue, which requires the main thread.
            withContext(Dispatchers.Main){
                handleWalletListResponse(response)
            }
        } catch (t: Throwable) {
            withContext(Dispatchers.Main) {
                val msg = "Delayed network connection. Please try again later"
                // An IOException shows the fixed text; any other throwable, including a
                // JSONException raised while parsing in handleWalletListResponse, shows its own
                // message, or the fixed text when that is null.
                when (t) {
                    is IOException -> {
                        progStatus.postValue(false)
                        statusMessage.setValue(Event(msg))
                    }
                    else -> {
                        progStatus.postValue(false)
                        statusMessage.setValue(Event(t.message ?: msg))
                        t.printStackTrace()
                    }
                }
            }
        }
    }


    private fun handleWalletListResponse(
        response: Response<ResponseBody>
    ) {
        when (response.isSuccessful) {
            true -> {
                walletList = ArrayList()
                response.body()?.let { resultResponse ->
                    val successPayloadString = resultResponse.string()
                    val jsonObject = JSONObject(successPayloadString)
                    // Throws JSONException when "data" is absent or not an array, which ends in
                    // getwalletList's catch block.
                    val walletListArray: JSONArray =  jsonObject.getJSONArray("data")
                    datalength.value = Event(walletListArray.length())
                    for (i in 0 until walletListArray.length()) {
                        val walletListObject = walletListArray.getJSONObject(i)
                        val addPrice = walletListObject.optString("add_price") ?: "0"
                        // optInt yields 0 when addon_id is missing or not numeric, and converts a
                        // numeric string such as "5" to 5.
                        val addon_id = walletListObject.optInt("addon_id")
                        val addon_name = walletListObject.optString("addon_name") ?: "0"

                        val walletListvalue =
                            GetWalletResponseData(addPrice, addon_id, addon_name)
                        walletList.add(walletListvalue)
                    }
                    // postValue delivers later, so observers may receive datalengthdata and
                    // responsecodess, which are set synchronously, before this list.
                    searcharrays.postValue(walletList)
                    responsecodes.value = Event(response.code().toString())
                    progStatus.postValue(false)
                }
            }
            false -> handleErrorResponse(response)
        }
    }

    private fun handleErrorResponse(response: Response<ResponseBody>) {
        val errorResponse: String? = response.errorBody()?.string()
        // With no error body, no message is shown, but the progress flag and the code are still
        // emitted below.
        if (errorResponse != null) {
            // An error body that is not JSON, or a JSON body without "message", yields
            // "Unknown error".
            runCatching { JSONObject(errorResponse).optString("message", "Unknown error") }
                .getOrDefault("Unknown error").let {
                    statusMessage.value = Event(it)
                }
        }
        progStatus.postValue(false)
        responsecodes.value = Event(response.code().toString())
    }

}
