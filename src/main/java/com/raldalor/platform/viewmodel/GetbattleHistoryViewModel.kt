/*
 * Loads the result of one battle from the repository and splits the JSON reply into separate
 * LiveData streams, one per field, for the current user and for the opponent. A caller starts the
 * work with getBattleHistoryById, which launches in viewModelScope. getBattleHistory awaits the
 * repository and passes the Response to getBattleHistoryResponse on the main dispatcher, so that
 * the plain `.value` setters run on the main thread. Thrown errors, including parse errors raised
 * while the fields are read, end in the catch block as a status message. The HTTP error bodies go
 * to the same message stream together with their status code.
 */
package com.raldalor.platform.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.raldalor.platform.data.repository.GetBattleHistoryRepository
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
class GetbattleHistoryViewModel @Inject constructor(
    private val repository: GetBattleHistoryRepository
) : ViewModel() {

    /**
     * This is only ever set to false in this class, and always through postValue, after a handled
     * outcome. A successful response with a null body leaves it unchanged.
     */
    private val progStatus = MutableLiveData<Boolean>()
    /**
     * Holds user-facing text for network failures, other exceptions and server error bodies.
     */
    private val statusMessage = MutableLiveData<Event<String>>()
    /**
     * Holds the HTTP status code as text. It is set after a fully parsed success and after an
     * error response, but never when an exception was thrown.
     */
    private val _responseCodes = MutableLiveData<Event<String>>()

    /**
     * This group is filled from data.myResult in the order declared, one value per successful
     * response.
     */
    private val _myUserIdData = MutableLiveData<Event<Int>>()
    private val _myFullName = MutableLiveData<Event<String>>()
    private val _myProfilePic = MutableLiveData<Event<String>>()
    private val _myScore = MutableLiveData<Event<Int>>()
    private val _myOwnmoney = MutableLiveData<Event<String>>()
    private val _mydepositAmount = MutableLiveData<Event<String>>()
    private val _myscoreTime = MutableLiveData<Event<String>>()

    /**
     * This group mirrors the group above, but its values are read from data.opponentResult.
     */
    private val _opponenetUserId = MutableLiveData<Event<Int>>()
    private val _opponenetfullname = MutableLiveData<Event<String>>()
    private val _opponenetProfilePic = MutableLiveData<Event<String>>()
    private val _opponenetScore = MutableLiveData<Event<Int>>()
    private val _opponenetOwnMoney = MutableLiveData<Event<String>>()
    private val _opponenetdepositMoney = MutableLiveData<Event<String>>()
    private val _opponentscoreTime = MutableLiveData<Event<String>>()

    /**
     * Read-only views, so that only this ViewModel can emit values.
     */
    val progStatusData: LiveData<Boolean>
        get() = progStatus
    val message: LiveData<Event<String>>
        get() = statusMessage
    val responseCodes: LiveData<Event<String>>
        get() = _responseCodes

    val myUserIdData: LiveData<Event<Int>>
        get() = _myUserIdData
    val myFullNameData: LiveData<Event<String>>
        get() = _myFullName
    val myProfilePicdata: LiveData<Event<String>>
        get() = _myProfilePic
    val myScoredata: LiveData<Event<Int>>
        get() = _myScore
    val myOwnmoneydata: LiveData<Event<String>>
        get() = _myOwnmoney
    val mydepositAmount: LiveData<Event<String>>
        get() = _mydepositAmount
    val myscoreTime: LiveData<Event<String>>
        get() = _myscoreTime

    val opponenetuserid: LiveData<Event<Int>>
        get() = _opponenetUserId
    val opponenetfullname: LiveData<Event<String>>
        get() = _opponenetfullname
    val opponenetProfilePic: LiveData<Event<String>>
        get() = _opponenetProfilePic
    val opponenetScore: LiveData<Event<Int>>
        get() = _opponenetScore
    val opponenetOwnMoney: LiveData<Event<String>>
        get() = _opponenetOwnMoney
    val opponenetdepositMoney: LiveData<Event<String>>
        get() = _opponenetdepositMoney
    val opponentscoreTime: LiveData<Event<String>>
        get() = _opponentscoreTime


    /**
     * Returns the Job so the caller can cancel or join the request. Because it runs in
     * viewModelScope, the request is cancelled when the ViewModel is cleared.
     */
    fun getBattleHistoryById(
        authToken: String, battleId: Int
    ): Job = viewModelScope.launch {
        getBattleHistory(authToken, battleId)
    }

    /**
     * Parsing happens inside the try block, so a JSONException from getBattleHistoryResponse ends
     * in the else branch below with its own message.
     */
    private suspend fun getBattleHistory(authToken: String,battleId: Int) {
        try {
            val response = repository.getBattleHistory(authToken, battleId)

            withContext(Dispatchers.Main) {
                getBattleHistoryResponse(response)
            }
        } catch (t: Throwable) {
            withContext(Dispatchers.Main) {
                // An IOException (connection failure, timeout) gets a fixed text. Any other
                // Throwable shows its own message, or the fallback when the message is null.
                when (t) {
                    is IOException ->
                        {

                            progStatus.postValue(false)
                            statusMessage.value =
                                Event("Delayed network connection. Please try again later")
                        }
                    else -> {
                        progStatus.postValue(false)

                        statusMessage.value = Event(t.message ?: "Unexpected error occurred.")
                        // The stack trace is printed only for the unexpected case, not for network
                        // failures.
                        t.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * ResponseBody.string() reads and closes the stream, so the body can be read only once. The
     * JSON is parsed from that one string. Fields are emitted one by one, so if a key fails
     * partway through, the values set before it stay emitted.
     */
    private fun getBattleHistoryResponse(response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            val resultResponse = response.body()
            if (resultResponse != null) {
                val successPayloadString = resultResponse.string()
                val jsonObject = JSONObject(successPayloadString)
                // getJSONObject, getInt and getString throw JSONException for a missing key, and
                // getBattleHistory's catch handles it.
                val data = jsonObject.getJSONObject("data")

                val myResult = data.getJSONObject("myResult")
                // org.json getInt also accepts numeric strings, so "42" gives 42.
                val myuser_id = myResult.getInt("user_id")
                _myUserIdData.value = Event(myuser_id)

                val myfull_name = myResult.getString("full_name") ?: ""
                _myFullName.value = Event(myfull_name)

                val myprofile_photo = myResult.getString("profile_photo") ?: ""
                _myProfilePic.value = Event(myprofile_photo)

                // A fractional score is cut by getInt, for example 12.7 becomes 12.
                val myscore = myResult.getInt("score")
                _myScore.value = Event(myscore)

                val myown_money = myResult.getString("own_money") ?: "0.0"
                _myOwnmoney.value = Event(myown_money)

                val mydeposit_money = myResult.getString("deposit_money") ?: "0"
                _mydepositAmount.value = Event(mydeposit_money)

                val myScoreTime = myResult.getString("score_time") ?: "0"
                _myscoreTime.value = Event(myScoreTime)

                // The opponent block reads the same keys as the user block, in the same order.
                val opponentResult = data.getJSONObject("opponentResult")
                val opponenetuser_id = opponentResult.getInt("user_id")
                _opponenetUserId.value = Event(opponenetuser_id)

                val opponenetfull_name = opponentResult.getString("full_name") ?: ""
                _opponenetfullname.value = Event(opponenetfull_name)

                val opponenetprofile_photo = opponentResult.getString("profile_photo") ?: ""
                _opponenetProfilePic.value = Event(opponenetprofile_photo)

                val opponenetscore = opponentResult.getInt("score")
                _opponenetScore.value = Event(opponenetscore)

                val opponenetown_money = opponentResult.getString("own_money") ?: "0.0"
                _opponenetOwnMoney.value = Event(opponenetown_money)

                val opponenetdeposit_money = opponentResult.getString("deposit_money") ?: "0"
                _opponenetdepositMoney.value = Event(opponenetdeposit_money)

                val opponentscoreTime = opponentResult.getString("score_time") ?: "0"
                _opponentscoreTime.value = Event(opponentscoreTime)

                // Set only after every field above. Observers of these LiveData are told
                // synchronously when a value is set on the main thread, so an observer that reacts
                // to "200" finds every field already filled.
                _responseCodes.value = Event(response.code().toString())
                progStatus.postValue(false)
            }
        } else {
            // An error body that is not a JSON object with a "message" string yields "Unknown error".
            val errorResponse = response.errorBody()!!.string()
            val message: String = runCatching { JSONObject(errorResponse).getString("message") }.getOrDefault("Unknown error")
            // For example, a 401 response with body {"message":"Token expired"} emits "Token
            // expired" here and then "401" as the response code.
            statusMessage.value = Event(message)
            progStatus.postValue(false)

            _responseCodes.value = Event(response.code().toString())

        }

    }
}
