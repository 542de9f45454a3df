/*
 * Runs the matchmaking screen for a paid battle. It joins a room over the shared socket, cycles
 * placeholder avatars while waiting, and on the first room update shows the opponent and starts a
 * 10-second countdown to the game. onCreate must call getDetails before setlistening, because the
 * join-room payload in jsonObject is filled from the intent and preferences. The opponent's id
 * flows through the opponentuserId LiveData as a one-shot Event. The continue button and the
 * countdown's onFinish both observe it, so only the first of them to consume the id launches
 * JSGame. Network, battery and socket-disconnect events can all end the screen early, and
 * onDestroy undoes each registration.
 */
package com.raldalor.platform.ui.searchingopponet

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.raldalor.platform.R
import com.raldalor.platform.databinding.SearchingopponentBinding
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.game.JSGame
import com.raldalor.platform.sealed.NetworkStatus
import com.raldalor.platform.socket.SocketManager
import com.raldalor.platform.util.BatteryLevelReceiver
import com.raldalor.platform.util.CheckInternetConnection
import com.raldalor.platform.util.DeveloperOptionsChecker
import com.raldalor.platform.util.Event
import com.raldalor.platform.util.NoInternetDialogUtil
import com.raldalor.platform.util.SocketService
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.changeStatusColor
import com.raldalor.platform.util.sendGlideRequestForProfile
import com.raldalor.platform.viewmodel.BatteryViewModel
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.socket.emitter.Emitter
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * Activity that owns the matchmaking UI, the socket listeners, the timers and the battery and
 * network watchers, all for the lifetime of a single search.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class SearchingOpponet : Hilt_SearchingOpponet() {

    /**
     * Filled asynchronously by the coroutine in getDetails and used only as an extra when stopping
     * SocketService, so it can still be null if the screen is left immediately.
     */
    var authToken: String? = null
    var default_pre: SharedPreferences? = MyApplication.default_pre
    /**
     * Assigned only inside updateroom. Every read of it happens in code paths that updateroom
     * itself sets up.
     */
    lateinit var roomId: String
    /**
     * Comes from optString, so it holds an empty string rather than null when the room update has
     * no game_coordinates key.
     */
    var game_coordinates: String? = null
    /**
     * Read from the intent with a default of 0 when the extra is missing, as is gameid below.
     */
    var battleId: Int? = 0
    var gameid: Int? = 0
    var wallettype: String? = null
    var entryfees: String? = null

    var userprofilepic: String? = null
    var username: String? = null
    var userid: String? = null
    var gameLink: String? = null
    var walletType: String? = null
    var opponentid: String? = null
    var opponentuserid: String? = null
    /**
     * True only when the opponent entry's user_name is exactly "bot". It is forwarded to JSGame.
     */
    var isBot:Boolean=false

    /**
     * Join-room payload. createdetailforsocket fills it and setlistening emits it, so that order
     * must hold.
     */
    val jsonObject = JSONObject()


    /**
     * Non-null only while a countdown created by createtimer is running. stopCountdown, onFinish
     * and onDestroy all reset it to null.
     */
    internal var countDownTimer: CountDownTimer? = null
    private val interval = 100L
    /**
     * Countdown length in seconds, giving 10 * 1000 = 10000 ms in totalTimefortimer.
     */
    internal val totalTime = 10
    private val totalTimefortimer = totalTime * 1000

    /**
     * Created by imageAnimation. It is cancelled when an opponent is found, and onDestroy checks
     * isInitialized before cancelling it.
     */
    internal lateinit var imageChangeTimer: Timer


    var editor: SharedPreferences.Editor? = null

    /**
     * Carries the opponent id wrapped in Event so that getContentIfNotHandled hands it out once.
     * This way a click and the timer finish cannot both launch the game.
     */
    internal val opponentuserId = MutableLiveData<Event<String>>()

    val opponentuserIddata: LiveData<Event<String>>
        get() = opponentuserId

    private var noInternetDialog: Dialog? = null
    private val checkInternetConnection by lazy { CheckInternetConnection(this) }
    /**
     * Kept so that the no-internet dialog's networkStatus lambda reads the newest status, not the
     * one captured when the dialog opened.
     */
    internal var latestNetworkStatus: NetworkStatus = NetworkStatus.Disconnected

    /**
     * Used by getCurrentNetworkStatus and cancelled in onDestroy. The socket listeners create
     * their own scopes instead.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)


    /**
     * Average latency above 500 ms counts as Slow for both the ping and the HTTP probe. Exactly
     * 500 ms still counts as Connected.
     */
    internal val PING_THRESHOLD_MS = 500L

    /**
     * Applied separately to the connect and read phases of each HTTP probe.
     */
    private val HTTP_TIMEOUT_MS = 2000
    /**
     * Probed in list order, and the first host with any successful ping decides the result.
     */
    internal val PING_HOSTS = listOf("8.8.8.8", "1.1.1.1").map(com.raldalor.platform.network.UrlProvider::host)
    /**
     * Fallback probe targets, tried in order only when no ping host answered.
     */
    private val HTTP_URLS = listOf("https://www.google.com", "https://1.1.1.1").map(com.raldalor.platform.network.UrlProvider::url)

    private val batteryViewModel: BatteryViewModel by viewModels()
    private var  batteryLevelReceiver: BatteryLevelReceiver?=null
    /**
     * Latched to true the first time the low-battery dialog opens, so it appears at most once per
     * activity instance even after dismissal.
     */
    private  var isDialogShown=false
    // Low battery dialog currently attached to this activity, if any.
    private var batteryLowDialog: Dialog? = null

    lateinit var searchingopponentBinding: SearchingopponentBinding


    /**
     * Setup order matters. Views are bound first, then the intent details build the payload, and
     * only then does setlistening join the room.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        searchingopponentBinding = SearchingopponentBinding.inflate(layoutInflater)
        setContentView(searchingopponentBinding.root)
        // Keeps the display awake during the wait and the countdown, which may run without
        // touches.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        supportActionBar?.hide()
        changeStatusColor(this, R.color.lavender)
        Log.v("searchgameinitialise","searchgameinitialise")

        // Blocks screenshots of this screen, and the next call checks developer options on first
        // launch as onResume does later.
        DeveloperOptionsChecker.blockScreenCapture(this)
        developerOptionChecker()


        // initview registers the battery receiver before createObserverFromBattery observes the
        // level it feeds.
        initview()
        attachView()
        getDetails()
        internetChecking()
        imageAnimation()
        setlistening()
        createObserverFromBattery()

    }

    /**
     * The receiver's callback unregisters the receiver and nulls the field. onDestroy's null check
     * then skips it, avoiding a second unregister that would throw IllegalArgumentException.
     */
    private fun initview() {

        // Register the BatteryLevelReceiver to monitor battery level changes
        batteryLevelReceiver = BatteryLevelReceiver(this, batteryViewModel){
            batteryLevelReceiver?.let {
                unregisterReceiver(it)
                batteryLevelReceiver = null
            }

        }
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the current level arrives right after
        // registration, not only on the next change.
        registerReceiver(
            batteryLevelReceiver,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
    }

    /**
     * Shows the low-battery dialog when the level is between 0 and 3 inclusive. For example, a
     * level of 3 triggers it and 4 does not. Later levels are ignored once isDialogShown is set.
     */
    private fun createObserverFromBattery()
    {
        val batteryLevel =batteryViewModel.batteryLevel
        batteryLevel.observe(this) {
            if(!isDialogShown){
                if (it in 0..3) {
                    isDialogShown=true
                    showBatteryLowDialog()
                }
            }

        }
    }

    /**
     * Dismisses the battery dialog so its window is not leaked, removes the listeners setlistening
     * added, stops both timers and the probe scope, then drops the battery receiver.
     */
    override fun onDestroy() {
        batteryLowDialog?.dismiss()
        batteryLowDialog = null
        super.onDestroy()
        // The shared socket outlives this screen, so the listeners of setlistening go with it.
        SocketManager.instance?.unregisterEvent("room-details", roomdetails)
        SocketManager.instance?.unregisterEvent("opponent-disconnect", opponentdisconnect)
        SocketManager.instance?.unregisterEvent("update-timer", updatetimer)
        SocketManager.instance?.unregisterEvent("update-room", updateroom)
        SocketManager.instance?.unregisterEvent("disconnect", eventdisconnect)
        coroutineScope.cancel()
        countDownTimer?.cancel()
        countDownTimer = null
        // imageChangeTimer is lateinit, so cancelling it without the check would throw if
        // imageAnimation never ran.
        if (::imageChangeTimer.isInitialized) imageChangeTimer.cancel()
        // Unregister the BatteryLevelReceiver
        batteryLevelReceiver?.let { unregisterReceiver(it) }
    }
    /**
     * Reuses the batterylowdialog layout as a one-button notice. It hides the "no" card, relabels
     * the remaining button, and blocks back and outside touches so only that button closes it. The
     * instance is stored so onDestroy can dismiss it.
     */
    private fun showBatteryLowDialog()
    {  val noInternetDialog = Dialog(this, android.R.style.Theme_Light) // Specify the theme here
            .apply {
                window?.requestFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.batterylowdialog)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setCancelable(false)
                setCanceledOnTouchOutside(false)

                val no_lay = findViewById<MaterialCardView>(R.id.no)
                no_lay?.visibility = View.GONE


                findViewById<TextView>(R.id.yestext)?.text = getString(R.string.got_it)

                findViewById<TextView>(R.id.chktext)?.text = getString(R.string.your_phone_battery_is_low_for_the_best_experience_please_ensure_your_device_is_charged_and_connected_to_the_internet)
                findViewById<TextView>(R.id.nointernettext)?.text = getString(R.string.low_battery_warning)




                findViewById<RelativeLayout>(R.id.yeslay)?.setOnClickListener {
                   dismiss()
                }


            }

        batteryLowDialog = noInternetDialog
        noInternetDialog.show()


    }



    /**
     * Checks developer options again on each return to the foreground, not only at creation.
     */
    override fun onResume() {
        super.onResume()
        developerOptionChecker()
    }

    private fun developerOptionChecker() {
        DeveloperOptionsChecker.checkAndShowDeveloperOptionsDialog(this)
    }


    /**
     * Reacts to each network status. Connected closes the no-internet dialog, and Disconnected or
     * Slow opens it if it is not already showing. Only Disconnected also ends the match. It stops
     * SocketService, disconnects the socket when connected, cancels the countdown and finishes. A
     * Slow network leaves the search running behind the dialog.
     */
    private fun internetChecking() {
        checkInternetConnection.observe(this) { status ->
            latestNetworkStatus = status
            if (status is NetworkStatus.Connected) {
                noInternetDialog?.dismiss()
                noInternetDialog = null
            } else if (status is NetworkStatus.Disconnected || status is NetworkStatus.Slow) {
                if (noInternetDialog?.isShowing != true) {
                    noInternetDialog = NoInternetDialogUtil.showNoInternetDialog(
                        context = this,
                        networkStatus = { latestNetworkStatus },
                        onRetry = {}
                    )
                }

                // Any exception from the service or socket calls is logged. The screen then stays
                // open.
                if (status is NetworkStatus.Disconnected) {
                    try {
                        if (SocketManager.instance?.isConnected() == true) {
                            val i = Intent(this, SocketService::class.java)
                            i.putExtra("auth_token", authToken)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                this.stopService(i)
                            } else {
                                this.stopService(i)
                            }
                            SocketManager.instance!!.disconnect()

                            stopCountdown()
                            finish()

                        } else {

                            stopCountdown()

                            finish()
                        }

                    } catch (exe: Exception) {
                        Log.v("Exceptionsocket", exe.toString())
                    }
                }
            }
        }
    }


    /**
     * Probes the link off the main thread. It pings PING_HOSTS until one yields an average, falls
     * back to HTTP when none does, and grades the result against PING_THRESHOLD_MS. Only a
     * Connected outcome has an effect, which is to close the no-internet dialog.
     */
    private fun getCurrentNetworkStatus(context: Context): NetworkStatus {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo

        if (activeNetwork?.isConnected == true) {
            coroutineScope.launch {
                val status: NetworkStatus = withContext(Dispatchers.IO) {
                    try {
                        // Long.MAX_VALUE marks "no successful ping", matching what
                        // measurePingLatency returns when every attempt fails.
                        var pingLatency = Long.MAX_VALUE
                        for (host in PING_HOSTS) {
                            pingLatency = measurePingLatency(host)
                            if (pingLatency != Long.MAX_VALUE) break
                        }

                        if (pingLatency == Long.MAX_VALUE) {

                            // Makes the HTTP probe's status the coroutine's result, skipping the
                            // ping grading below.
                            return@withContext measureHttpLatency()
                        }

                        println("Ping latency in getCurrentNetworkStatus: $pingLatency ms")

                        // For example, an average of 620 ms gives Slow and 120 ms gives Connected.
                        if (pingLatency > PING_THRESHOLD_MS) NetworkStatus.Slow
                        else NetworkStatus.Connected
                    } catch (e: Exception) {
                        println("getCurrentNetworkStatus error: ${e.message}")
                        NetworkStatus.Disconnected
                    }
                }



                if (status is NetworkStatus.Connected) {
                    noInternetDialog?.dismiss()
                    noInternetDialog = null
                }
            }

        }

        return NetworkStatus.Disconnected
    }

    /**
     * Makes 3 attempts, each waiting up to 2000 ms, and averages only the successful ones. For
     * example, 40 ms, a failure and 60 ms give (40 + 60) / 2 = 50. With no success it returns
     * Long.MAX_VALUE. The timed span includes the getByName call as well as isReachable.
     */
    internal fun measurePingLatency(host: String): Long {
        val pingCount = 3
        var totalLatency = 0L
        var successfulPings = 0

        for (i in 0 until pingCount) {
            val start = System.currentTimeMillis()
            try {
                val inetAddress = InetAddress.getByName(host)
                if (inetAddress.isReachable(2000)) {
                    totalLatency += System.currentTimeMillis() - start
                    successfulPings++
                }
            } catch (e: IOException) {
                // Continue to next attempt
            }
        }

        return if (successfulPings > 0) totalLatency / successfulPings else Long.MAX_VALUE
    }

    /**
     * Tries each URL in order and times the connect, status read and disconnect together. The
     * first 2xx reply decides the result, for example 200 after 730 ms gives Slow. Non-2xx codes
     * and IOExceptions move on to the next URL, and if none succeeds the result is Disconnected.
     */
    internal fun measureHttpLatency(): NetworkStatus {
        for (url in HTTP_URLS) {
            val start = System.currentTimeMillis()
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = HTTP_TIMEOUT_MS
                connection.readTimeout = HTTP_TIMEOUT_MS
                // The finally block releases the connection even when reading the response code
                // throws.
                val responseCode = try {
                    connection.connect()

                    connection.responseCode
                } finally {
                    connection.disconnect()
                }

                val latency = System.currentTimeMillis() - start
                println("HTTP $url latency in getCurrentNetworkStatus: $latency ms")

                if (responseCode in 200..299) {
                    return if (latency > PING_THRESHOLD_MS) NetworkStatus.Slow
                    else NetworkStatus.Connected
                }
            } catch (e: IOException) {
                println("HTTP $url error in getCurrentNetworkStatus: ${e.message}")
            }
        }
        return NetworkStatus.Disconnected
    }

    /**
     * Requires SocketManager.instance to exist, since the !! calls throw otherwise. update-room is
     * registered once, so only the first room update is handled. The other listeners stay until
     * onDestroy removes them.
     */
    private fun setlistening() {

        Log.v("setlistening",jsonObject.toString())

        SocketManager.instance!!.emiton("join-room", jsonObject, "room-details", roomdetails)
        SocketManager.instance!!.registerEvent("opponent-disconnect", opponentdisconnect)
        SocketManager.instance!!.registerEvent("update-timer", updatetimer)
        SocketManager.instance!!.registerEventOnce("update-room", updateroom)
        SocketManager.instance!!.registerEvent("disconnect", eventdisconnect)

    }

    /**
     * Socket listeners may be called off the main thread, so each one launches its UI work on
     * Dispatchers.Main. On a disconnect this one stops the countdown, swaps the search panel for
     * the disconnect panel with the disconnected text, and makes try-again stop the service,
     * disconnect the socket if it is still connected, and finish.
     */
    private val eventdisconnect = Emitter.Listener { args ->
        CoroutineScope(Dispatchers.Main).launch {
            stopCountdown()
            searchingopponentBinding.opponentdisconnectlay.visibility = View.VISIBLE
            searchingopponentBinding.searchlay.visibility = View.GONE
            val disconnect_text =resources.getString(R.string.disconnected)
            searchingopponentBinding.nointernettext.text = disconnect_text
            searchingopponentBinding.tryagain.setOnClickListener {
                try {

                    val i = Intent(this@SearchingOpponet, SocketService::class.java)
                    i.putExtra("auth_token", authToken)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        this@SearchingOpponet.stopService(i)
                    } else {
                        this@SearchingOpponet.stopService(i)
                    }
                    if (SocketManager.instance!!.isConnected()) {
                        SocketManager.instance!!.disconnect()
                    }
                    finish()


                } catch (exe: Exception) {
                    Log.v("exceptoin", exe.toString())
                }
            }

        }
    }


    /**
     * Same panel swap and try-again behaviour as eventdisconnect, except the nointernettext label
     * is left as it was, not set to the disconnected string.
     */
    private val opponentdisconnect = Emitter.Listener { args ->
        CoroutineScope(Dispatchers.Main).launch {
            stopCountdown()
            searchingopponentBinding.opponentdisconnectlay.visibility = View.VISIBLE
            searchingopponentBinding.searchlay.visibility = View.GONE

            searchingopponentBinding.tryagain.setOnClickListener {
                try {

                    val i = Intent(this@SearchingOpponet, SocketService::class.java)
                    i.putExtra("auth_token", authToken)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        this@SearchingOpponet.stopService(i)
                    } else {
                        this@SearchingOpponet.stopService(i)
                    }
                    if (SocketManager.instance!!.isConnected()) {
                        SocketManager.instance!!.disconnect()
                    }

                    finish()

                } catch (exe: Exception) {
                    Log.v("exceptoin", exe.toString())
                }
            }

        }
    }


    /**
     * Only logs the room-details payload. Room state is taken from update-room instead.
     */
    private val roomdetails = Emitter.Listener { args ->
        CoroutineScope(Dispatchers.Main).launch {


                Log.v("roomdetails", args.contentToString())


        }


    }


    /**
     * Shows the server's counter as mm:ss. For example, 75 becomes 01:15 and 5 becomes 00:05. A
     * payload without counter throws JSONException, which is printed, and the label keeps its
     * previous value.
     */
    private val updatetimer = Emitter.Listener { args ->
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val gson = Gson()
                val response = JSONObject(args[0].toString())
                Log.v("updateresponse", response.toString())

                val counter = response.getInt("counter")
                val minutes = counter / 60
                val seconds = counter % 60
                val time = String.format("%02d:%02d", minutes, seconds)


                searchingopponentBinding.apply {
                    progressText.visibility = View.VISIBLE
                    progressText.text = time
                }

            } catch (e: JSONException) {
                e.printStackTrace()

            }
        }
    }

    /**
     * Handles the single room update. It starts the continue countdown, saves room_id, picks the
     * opponent from a two-user list and switches the UI from searching to found. Failures after
     * room_id is read are swallowed by the inner catch. The outer catch only handles JSONException
     * from parsing the payload or reading room_id.
     */
    private val updateroom = Emitter.Listener { args ->
        CoroutineScope(Dispatchers.Main).launch {
            try {
                lateinit var username: String
                lateinit var profilepic: String
                // The countdown starts before the payload is parsed, so its 10 seconds run from
                // the moment the update arrives.
                createtimer()
                val gson = Gson()
                val response = JSONObject(args[0].toString())
                Log.v("updateresponse", response.toString())

                val room_id = response.getString("room_id")
                roomId = room_id
                // Persists the room id under "roomid" in the default preferences.
                default_pre?.edit()?.putString("roomid",roomId)?.apply()

                try {
                    // Parse the JSONArray
                    val userArray = response.getJSONArray("users")

                    // Optional: Check if the key "game_coordinates" exists and get its value
                    game_coordinates = response.optString("game_coordinates") // Default to an empty string if the key doesn't exist




                    // Only a list of exactly two users is searched for an opponent. Any other size
                    // shows a placeholder name and an empty picture, and posts no opponent id.
                    if (userArray.length() == 2) {
                        // Loop through the JSON array
                        for (i in 0 until userArray.length()) {
                            val userObject = userArray.getJSONObject(i) // Get each user object

                            // Get individual fields from the user object

                            val loginuserid = userObject.getString("user_id")
                            // The opponent is the entry whose user_id differs from the stored
                            // userid. Their name and picture are saved to preferences for later
                            // screens.
                            if (loginuserid != userid) {


                                username = userObject.getString("full_name") ?: "default_value"

                                isBot = (userObject.getString("user_name") ?: "default_value") == "bot"
                                profilepic = userObject.getString("profile_picture")
                                default_pre?.edit()?.putString("opponenetusername",username)?.apply()
                                default_pre?.edit()?.putString("opponenetprofilepic",profilepic)?.apply()


                                opponentuserid = userObject.getString("user_id")
                                // LiveData keeps this latest value, so observers added later by
                                // the continue click or by onFinish still receive it.
                                opponentuserId.value = Event(opponentuserid!!)

                            }
                        }
                    } else {


                        username="you have 3 particiapnt"
                        profilepic=""
                    }

                    searchingopponentBinding.apply {
                        progressText.visibility = View.GONE
                        ivOpponetprofile.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE
                        vsimage.visibility = View.VISIBLE
                        // Stops the placeholder avatar cycling so it does not overwrite the
                        // opponent's picture loaded below.
                        imageChangeTimer.cancel()
                        opponenetusername.text = username
                        pagename.text = "Opponent Found"
                        Glide.with(applicationContext).load(profilepic)
                            .skipMemoryCache(true)
                            .apply(sendGlideRequestForProfile(this@SearchingOpponet))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(ivOpponetprofile)


                    }
                    // Cancels the countdown so onFinish cannot also fire, then waits for the
                    // opponent id. Repeated clicks add more observers, but getContentIfNotHandled
                    // lets only the first one start JSGame.
                    searchingopponentBinding.continuetogameCard.setOnClickListener {
                        stopCountdown()
                        opponentuserIddata.observe(this@SearchingOpponet) { event ->
                            event.getContentIfNotHandled()?.let { it ->
                                opponentid = it
                                Log.v("opponentid", opponentid.toString())
                                val intent =
                                    Intent(this@SearchingOpponet, JSGame::class.java)
                                // JSGame extras. Wallet type and freeornot are sent as the fixed
                                // values "deposit" and "paid", not the wallettype read from the
                                // intent.
                                intent.putExtra("gameLink", gameLink)
                                intent.putExtra("gameid", gameid)
                                intent.putExtra("category", "battle")
                                intent.putExtra("roomid", roomId)
                                intent.putExtra("wallettype", "deposit")
                                intent.putExtra("entryfees", entryfees)
                                intent.putExtra("battleId", battleId)
                                intent.putExtra("freeornot", "paid")
                                intent.putExtra("opponentuserid", opponentuserid)
                                intent.putExtra("isBot", isBot)
                                intent.putExtra("gamecoordinate", game_coordinates)
                                startActivity(intent)
                                finish()
                            }
                        }

                    }

                } catch (e: Exception) {

                }


            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    }


    /**
     * Reads the token in a coroutine, so authToken is set later than the synchronous steps that
     * follow. It then loads the user's own profile from preferences, reads the battle parameters
     * from the intent, and builds the join-room payload.
     */
    private fun getDetails() {

        lifecycleScope.launch {
            authToken =
                StorePreference.getStoredValue(
                    this@SearchingOpponet,
                    StorePreference.Keys.LOGINDATA,
                    StorePreference.Keys.TOKEN,
                ).toString()
        }




        userprofilepic = default_pre?.getString("userprofilepic", null)
        username = default_pre?.getString("username", null)
        userid = default_pre?.getString("userid", null)



        Glide.with(applicationContext).load(userprofilepic)
            .skipMemoryCache(true)
            .apply(sendGlideRequestForProfile(this))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(searchingopponentBinding.ivProfile)



        searchingopponentBinding.username.text = username

        // Intent keys read here are battle_id, entryfees, gameid, gamelink and wallettype. Missing
        // integers default to 0.
        battleId = intent.getIntExtra("battle_id",0)
        entryfees = intent.getStringExtra("entryfees")
        gameid = intent.getIntExtra("gameid",0)
        gameLink = intent.getStringExtra("gamelink")
        wallettype = intent.getStringExtra("wallettype")



        // gameid is sent as text, for example 12 becomes "12".
        createdetailforsocket(battleId, gameid.toString(), entryfees, wallettype)


    }

    /**
     * Writes into the shared jsonObject, so a repeat call overwrites the same keys. wallet_type is
     * fixed to "deposit". With org.json, putting a null value removes the key, so a missing
     * entryfees extra leaves entry_fees out of the payload.
     */
    private fun createdetailforsocket(
        battleId: Int?,
        gameid: String,
        entryfees: String?,
        wallettype: String?
    ) {

        try {
            jsonObject.put("game_id", gameid)
            jsonObject.put("battle_id", battleId)
            jsonObject.put("entry_fees", entryfees)
            jsonObject.put("wallet_type", "deposit")
            Log.v("jsonObject", jsonObject.toString())

        } catch (e: JSONException) {
            e.printStackTrace()
        }


    }





     /**
      * Starts a 10000 ms countdown that fills progressbarContinueCard from 0 to 100 and, when it
      * finishes, launches JSGame with the opponent id. For example, 7500 ms remaining gives 75
      * percent remaining and a progress of 25.
      */
     internal fun createtimer() {
         searchingopponentBinding.progressbarContinueCard.visibility = View.VISIBLE
        // Ticks are requested every 5 ms. CountDownTimer may deliver fewer ticks when the main
        // thread is busy.
        countDownTimer = object : CountDownTimer(totalTimefortimer.toLong(), 5) {
            override fun onTick(millisUntilFinished: Long) {

                val progressPercentage = ((millisUntilFinished.toFloat() / totalTimefortimer) * 100).toInt()

                searchingopponentBinding.progressbarContinueCard.progress = 100-progressPercentage

                // With a 10-second total, the modulo 60 never changes the value, so 7500 ms left
                // reads 7 seconds.
                val secondsRemaining = (millisUntilFinished / 1000) % 60

                val remainingTime = String.format("%02d seconds remaining", secondsRemaining)

                android.util.Log.v("ProgressBar", "Progress: ${100-progressPercentage}%, Time: $remainingTime")
            }





            // Sets the bar to full, then waits for the opponent id. If updateroom posted no id,
            // nothing is launched and the screen stays.
            override fun onFinish() {
                countDownTimer?.cancel()
                countDownTimer = null
                searchingopponentBinding.progressbarContinueCard.progress = 100
                Log.v("timercancel","timercancel")
                opponentuserIddata.observe(this@SearchingOpponet) { event ->
                    event.getContentIfNotHandled()?.let { it ->
                        opponentid = it
                        val intent =
                            Intent(this@SearchingOpponet, JSGame::class.java)
                        intent.putExtra("gameLink", gameLink)
                        intent.putExtra("gameid", gameid)
                        intent.putExtra("category", "battle")
                        intent.putExtra("roomid", roomId)
                        intent.putExtra("wallettype", "deposit")
                        intent.putExtra("entryfees", entryfees)
                        intent.putExtra("battleId", battleId)
                        intent.putExtra("freeornot", "paid")
                        intent.putExtra("opponentuserid", opponentuserid)
                        intent.putExtra("isBot", isBot)
                        intent.putExtra("gamecoordinate", game_coordinates)
                        startActivity(intent)
                        finish()
                    }
                }

            }

        }
        countDownTimer?.start()


    }

    /**
     * Cancels any running countdown and resets the bar to 0. When no timer is running it only
     * resets the bar.
     */
    fun stopCountdown() {
        countDownTimer?.cancel()
        Log.d("Timer", "Countdown timer canceled")
        countDownTimer = null
       searchingopponentBinding.progressbarContinueCard.progress = 0  // Reset progress bar to 0
        Log.d("Timer", "Progress bar reset")
    }

    /**
     * Replaces the default back action with a confirmation, so back alone never closes the screen.
     * Yes stops SocketService and disconnects only while the socket is connected, then cancels the
     * countdown and finishes. No just closes the dialog.
     */
    override fun onBackPressed() {

        val builder = AlertDialog.Builder(this)
        builder.setTitle("Exit Game")
        builder.setMessage("Do you want to leave this game?")
        builder.setCancelable(true)
        builder.setPositiveButton("Yes") { dialog, _ ->
            try {
                if (SocketManager.instance?.isConnected() == true) {
                    val i = Intent(this, SocketService::class.java)
                    i.putExtra("auth_token", authToken)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        this.stopService(i)
                    } else {
                        this.stopService(i)
                    }
                    SocketManager.instance!!.disconnect()

                    stopCountdown()
                    finish()

                } else {

                    stopCountdown()

                    finish()
                }
            } catch (exe: Exception) {
                Log.v("Exceptionsocket", exe.toString())
            }
            dialog.dismiss()
        }
        builder.setNegativeButton("No") { dialog, _ ->
            dialog.dismiss()
        }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Puts the screen in its searching state with the disconnect panel, countdown bar and timer
     * text hidden. The back button gets a confirmation that, unlike onBackPressed, stops
     * SocketService whether or not the socket is connected.
     */
    private fun attachView() {
       searchingopponentBinding.opponentdisconnectlay.visibility = View.GONE
       searchingopponentBinding.searchlay.visibility = View.VISIBLE
       searchingopponentBinding.progressbarContinueCard.visibility = View.GONE
       searchingopponentBinding.progressText.visibility = View.GONE
       searchingopponentBinding.pagename.text = getString(R.string.searching_for_opponent)
       searchingopponentBinding.opponenetusername.text = "Searching"
       searchingopponentBinding.back.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Exit Game")
            builder.setMessage("Do you want to leave this game?")
            builder.setCancelable(true)
            builder.setPositiveButton("Yes") { dialog, _ ->
                try {

                    val i = Intent(this, SocketService::class.java)
                    i.putExtra("auth_token", authToken)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        this.stopService(i)
                    } else {
                        this.stopService(i)
                    }


                    if (SocketManager.instance?.isConnected() == true) {
                        SocketManager.instance?.disconnect()
                        stopCountdown()
                        finish()
                    } else {

                        stopCountdown()

                        finish()
                    }
                } catch (exe: Exception) {
                    Log.v("Exceptionsocket", exe.toString())
                }
                dialog.dismiss()
            }
            builder.setNegativeButton("No") { dialog, _ ->
                dialog.dismiss()
            }
            val alert = builder.create()
            alert.show()
        }
    }


    /**
     * Cycles 12 placeholder avatars every 100 ms, starting immediately, so a full loop takes 1.2
     * s. The Timer runs on its own thread, so each change is posted with runOnUiThread. The index
     * wraps from 11 back to 0. It runs until updateroom or onDestroy cancels the timer.
     */
    private fun imageAnimation() {

        val imageArray = arrayOf(
            R.mipmap.botone,
            R.mipmap.bottwo,
            R.mipmap.botthree,
            R.mipmap.botfour,
            R.mipmap.botfive,
            R.mipmap.bottwo,
            R.mipmap.botone,
            R.mipmap.botfour,
            R.mipmap.botone,
            R.mipmap.botfour,
            R.mipmap.botthree,
            R.mipmap.bottwo,
        )
        var imageIndex = -1

         imageChangeTimer = Timer()
        imageChangeTimer.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    imageIndex++

                    if (imageIndex >= imageArray.size) {
                        imageIndex = 0 // Reset to the first image
                    }

                    searchingopponentBinding.ivOpponetprofile.setImageResource(imageArray[imageIndex])
                }
            }
        }, 0, 100)
    }



}
