/*
 * Fetches the lobby payload through GetLobbyRepository on viewModelScope, then parses it on the
 * main thread into Battle and Tournament lists. The results go out through LiveData: the lists,
 * their counts, a game link, the HTTP status code and any error text. The call path is lobbyList,
 * then listoflobby, then handleLobbyResponse, which hands non-2xx responses to
 * handleErrorResponse. One-shot values are wrapped in Event, while the list snapshots are plain
 * LiveData. Each path through listoflobby ends with progStatus set to false.
 */
package com.raldalor.platform.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldalor.platform.data.repository.GetLobbyRepository
import com.raldalor.platform.data.responsemodel.lobbyresponsemodel.Battle
import com.raldalor.platform.data.responsemodel.lobbyresponsemodel.Tournament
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
class GetLobbyListViewModel @Inject constructor(
    private val repository: GetLobbyRepository,

    ) :
    ViewModel() {

    /**
     * Replaced with a new list on each successful response; reading it before the first successful
     * response throws UninitializedPropertyAccessException.
     */
    lateinit var gamelist: ArrayList<Battle>
    lateinit var tournamentlist: ArrayList<Tournament>

    /**
     * Only ever set to false in this class; observers read it through progStatusData.
     */
    internal val progStatus = MutableLiveData<Boolean>()
    val progStatusData: LiveData<Boolean>
        get() = progStatus

    /**
     * User-facing error text, from a caught exception or from the server's "message" field.
     */
    internal val statusMessage = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>>
        get() = statusMessage

    /**
     * HTTP status as a string, for example "200" or "401", set on both success and error
     * responses.
     */
    private val responsecodes = MutableLiveData<Event<String>>()
    val responsecodess: LiveData<Event<String>>
        get() = responsecodes

    private val gameLink = MutableLiveData<Event<String>>()
    val gamLinkData: LiveData<Event<String>>
        get() = gameLink

    /**
     * Receives the same list instance held in tournamentlist, posted asynchronously.
     */
    private val tournamentays = MutableLiveData<ArrayList<Tournament>>()
    val tournamentayarry: LiveData<ArrayList<Tournament>>
        get() = tournamentays

    private val searcharrays = MutableLiveData<ArrayList<Battle>>()
    val searcharrayarry: LiveData<ArrayList<Battle>>
        get() = searcharrays

    /**
     * Holds the battle count, set before the battle loop runs, so observers get it even if a later
     * parse step throws.
     */
    private val datalength = MutableLiveData<Event<Int>>()
    val datalengthdata: LiveData<Event<Int>>
        get() = datalength
    private val tournamentdatalength = MutableLiveData<Event<Int>>()
    val tournamentdatalengthdata: LiveData<Event<Int>>
        get() = tournamentdatalength

    var page: String = ""

    /**
     * Returns the launched Job, which is cancelled together with viewModelScope when the ViewModel
     * is cleared.
     */
    fun lobbyList(authtoken: String) = viewModelScope.launch { listoflobby(authtoken) }

    private suspend fun listoflobby(authtoken: String) {
        try {
            repository.lobbyList(authtoken).let {

                // Switches to the main thread because handleLobbyResponse calls setValue, which
                // must run there.
                withContext(Dispatchers.Main) { handleLobbyResponse(it) }
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                // An IOException shows a fixed message; any other error shows its own message, or
                // the fixed one when that message is null.
                when (e) {
                    is IOException -> {
                        progStatus.postValue(false)
                        statusMessage.setValue(Event("Delayed network connection.Please try again later"))
                    }
                    else -> {
                        progStatus.postValue(false)
                        statusMessage.setValue(Event(e.message ?: "Delayed network connection.Please try again later"))

                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Must run on the main thread because it uses .value; listoflobby makes sure of this.
     */
    internal fun handleLobbyResponse(response: Response<ResponseBody>) {

        if (response.isSuccessful) {
            // New lists mean that lists already posted to observers are never changed by a later
            // response.
            this.gamelist = ArrayList<Battle>()
            this.tournamentlist = ArrayList<Tournament>()

            // A null body skips all parsing: nothing is posted except progStatus false.
            response.body()?.let { resultResponse ->

                val successPayloadString = resultResponse.string()

                val root = JSONObject(successPayloadString)
                // getJSONObject and getJSONArray throw if "data" or "battle" is absent, which
                // sends control to listoflobby's catch.
                val data = root.getJSONObject("data")
                val battleArray = data.getJSONArray("battle")

                datalength.value = Event(battleArray.length())

                for (i in 0 until battleArray.length()) {
                    val battle = battleArray.getJSONObject(i)

                    // optInt without a fallback yields 0 when the key is absent.
                    val battleId = battle.optInt("battle_id")
                    val battleName = battle.optString("battle_name", "Unknown")
                    val gameId = battle.optInt("game_id")
                    val subGameId = battle.optInt("sub_game_id")
                    val battleAvailability = battle.optString("battle_availibility", "Unknown")
                    val startTime = battle.optString("start_time", null)
                    val endTime = battle.optString("end_time", null)
                    val entryFee = battle.optString("entry_fee", "0.00")
                    val totalPrizeValue = battle.optString("total_prize_value", null)
                    val platformCommissionPercentage = battle.optInt("platform_commission_percentage", 0)
                    val winningAmount = battle.optString("winning_amount", "0.00")
                    // Null here means the key was absent, which keeps a missing limit apart from
                    // an explicit 0.
                    val maxPlayer = if (battle.has("max_player")) battle.optInt("max_player", 0) else null
                    val minPlayer = if (battle.has("min_player")) battle.optInt("min_player", 0) else null
                    val adminEarning = battle.optString("admin_earning", null)
                    val battleImage = battle.optString("battle_image", "#")
                    val status = battle.optInt("status", 0)
                    val trending = battle.optString("trending", null)
                    val battleDetails = battle.optString("battle_details", null)
                    val prizeDistributionNote = battle.optString("prize_distribution_note", null)
                    val jackpotNote = battle.optString("jackpot_note", null)
                    val distributionType = battle.optString("distribution_type", null)
                    val createdAt = battle.optString("created_at")
                    val updatedAt = battle.optString("updated_at", null)
                    val updatedBy = battle.optString("updated_by", null)
                    // The total_players value is passed into the Battle field active_users.
                    val totalplayers = battle.optInt("total_players", 0)
                    val activeplayers = battle.optInt("active_players", 0)
                    val battleItem = Battle(
                        battle_id = battleId,
                        battle_name = battleName,
                        game_id = gameId,
                        sub_game_id = subGameId,
                        battle_availibility = battleAvailability,
                        start_time = startTime,
                        end_time = endTime,
                        entry_fee = entryFee,
                        total_prize_value = totalPrizeValue,
                        platform_commission_percentage = platformCommissionPercentage,
                        winning_amount = winningAmount,
                        max_player = maxPlayer,
                        min_player = minPlayer,
                        admin_earning = adminEarning,
                        battle_image = battleImage,
                        status = status,
                        trending = trending,
                        battle_details = battleDetails,
                        prize_distribution_note = prizeDistributionNote,
                        jackpot_note = jackpotNote,
                        distribution_type = distributionType,
                        created_at = createdAt,
                        updated_at = updatedAt,
                        updated_by = updatedBy,
                        active_users = totalplayers,
                        active_players = activeplayers
                    )
                    gamelist.add(battleItem)
                }


                // If "tournament" is absent, this throws after gamelist is filled and datalength
                // is set, so no lists are posted.
                val tournamentArray = data.getJSONArray("tournament")

                tournamentdatalength.value = Event(tournamentArray.length())
                for (i in 0 until tournamentArray.length()) {
                    val tournament = tournamentArray.getJSONObject(i)

                    val tournamentId = tournament.optInt("tournament_id")
                    val templateId = tournament.optInt("template_id")
                    val tournament_name = tournament.optString("tournament_name", "Unknown")
                    val game_id = tournament.optInt("game_id")
                    // Tournament times are read as ints, while battle times are read as strings.
                    val start_time = tournament.optInt("start_time")
                    val end_time = tournament.optInt("end_time")
                    val entry_fee = tournament.optString("entry_fee", "0.00")
                    val total_pot_value = tournament.optString("total_pot_value", "0.00")
                    val platform_commission_percentage =
                        tournament.optInt("platform_commission_percentage", 0)
                    val prize_breakup = tournament.optString("prize_breakup")
                    // Kept as the raw JSON text; it is not parsed into a structure here.
                    val prize_distribution =
                        tournament.optString("prize_distribution", "[]") // Default to empty array
                    val max_player = tournament.optInt("max_player", 0)
                    val admin_earning = tournament.optDouble("admin_earning", 0.0)
                    val tournament_type = tournament.optString("tournament_type", "Unknown")
                    val status = tournament.optInt("status", 0)
                    val createdAt = tournament.optString("created_at") ?: "0.00"
                    val updatedAt = tournament.optString("updated_at") ?: "0.00"
                    val updatedBy = tournament.optString("updated_by") ?: "0.00"
                    val winning_amount = tournament.optString("winning_amount") ?: "0.00"
                    val distributed_prize_amount = tournament.optString("distributed_prize_amount") ?: "0.00"
                    val new_amount = tournament.optString("new_amount") ?: "0.00"
                    val activeplayers = tournament.optInt("active_players", 0)
                    val totalplayers = tournament.optInt("total_players", 0)
                    // This call mixes named and positional arguments, so each positional argument
                    // must stay in its constructor parameter position; reordering them breaks the
                    // compile or binds values to the wrong fields.
                    val tournamentItem = Tournament(
                        admin_earning = admin_earning,
                        createdAt,
                        distributed_prize_amount = distributed_prize_amount,
                        end_time,
                        entry_fee,
                        game_id,
                        max_player,
                        platform_commission_percentage,
                        prize_breakup = prize_breakup,
                        prize_distribution = prize_distribution,
                        start_time,
                        status,
                        templateId,
                        total_pot_value = total_pot_value,
                        tournamentId,
                        tournament_name,
                        tournament_type = tournament_type,
                        updatedAt,
                        updatedBy,
                        winning_amount = winning_amount,
                        new_amount = new_amount,
                        players_playing = activeplayers,
                        total_players = totalplayers,

                        )
                    tournamentlist.add(tournamentItem)
                }


                // Looks up the same "data" object as above; if "game_link" is absent, getString
                // throws before anything below runs.
                val gamelinks = root.getJSONObject("data")
                val gamelink = gamelinks.getString("game_link")

                // gameLink and responsecodes are set synchronously, while the postValue calls
                // between them are delivered later; observers therefore see the link and the code
                // before the lists.
                gameLink.value = Event(gamelink)
                tournamentays.postValue(tournamentlist)
                searcharrays.postValue(gamelist)

                responsecodes.value = Event(response.code().toString())

                progStatus.postValue(false)
            } ?: progStatus.postValue(false)
        } else {
            handleErrorResponse(response)
        }
    }

    /**
     * Handles non-2xx responses: it shows the server message when there is a body, then always
     * clears progress and publishes the code.
     */
    private fun handleErrorResponse(response: Response<ResponseBody>) {

        // A null error body skips the message entirely, so only progStatus and responsecodes
        // change.
        val errorBody = response.errorBody()?.string()
        errorBody?.let {
            val jsonObject = runCatching { JSONObject(errorBody) }.getOrDefault(JSONObject())
            // A non-JSON body, or a JSON body without "message", shows "Unknown error".
            val message = jsonObject.optString("message", "Unknown error")
            statusMessage.setValue(Event(message))
        }
        progStatus.postValue(false)
        responsecodes.value = Event(response.code().toString())
    }
}
