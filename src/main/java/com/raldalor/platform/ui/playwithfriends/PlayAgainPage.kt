/*
 * Runs the screen where a player waits up to two minutes for a friend to accept a rematch in a
 * private room. The screen shows the opponent, the wallet balance and a countdown. onCreate reads
 * the intent extras and the stored token, then asks the view models for the balance and the game
 * link, and registers socket listeners. When "update-private-room" arrives, the start card is
 * enabled, and tapping it emits "start-battle" and opens JSGame with the room data gathered from
 * earlier events. Rejection, opponent disconnect, timeout, back press and network loss each stop
 * SocketService, disconnect the socket, clear the cached opponent preferences and return to
 * MainHome.
 */
package com.raldalor.platform.ui.playwithfriends

import androidx.appcompat.app.AppCompatActivity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.raldalor.platform.R
import com.raldalor.platform.databinding.PlayagainpageBinding
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.game.JSGame
import com.raldalor.platform.sealed.NetworkStatus
import com.raldalor.platform.socket.SocketManager
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.util.BatteryLevelReceiver
import com.raldalor.platform.util.CheckInternetConnection
import com.raldalor.platform.util.NoInternetDialogUtil
import com.raldalor.platform.util.SocketService
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.progressDialog
import com.raldalor.platform.util.sendGlideRequestForProfile
import com.raldalor.platform.util.snackBarForRelativeLayout
import com.raldalor.platform.viewmodel.BalanceViewModel
import com.raldalor.platform.viewmodel.BatteryViewModel
import com.raldalor.platform.viewmodel.GetGameRoomPlanViewModel
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import io.socket.emitter.Emitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Hilt-injected activity whose view models are created through the viewModels() delegates and
 * bound to this activity.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class PlayAgainPage : Hilt_PlayAgainPage() {
    /**
     * Inflated in onCreate; the socket listeners also write to it, so they rely on onCreate having
     * run first.
     */
    lateinit var playagainpageBinding: PlayagainpageBinding
    /**
     * Supplies the balance fields and the response code that decides what the wallet text shows.
     */
    private val balanceViewModel: BalanceViewModel by viewModels()

    /**
     * Created lazily, on first use in internetChecking, so it gets a fully constructed activity as
     * its context.
     */
    private val checkInternetConnection: CheckInternetConnection by lazy {
        CheckInternetConnection(this)
    }
    /**
     * Null when no no-internet dialog is tracked; a new one is created only when this is null or
     * not showing, so dialogs do not stack.
     */
    private var noInternetDialog: Dialog? = null
    /**
     * The dialog reads this through a lambda, so it always sees the latest status rather than the
     * one at creation time.
     */
    internal var latestNetworkStatus: NetworkStatus = NetworkStatus.Disconnected

    private val batteryViewModel: BatteryViewModel by viewModels()

    /**
     * Set to null by its own callback once it unregisters itself, so onDestroy unregisters it only
     * while it is still registered.
     */
    private var batteryLevelReceiver: BatteryLevelReceiver? = null
    var editor: SharedPreferences.Editor? = null
    /**
     * Shared preferences holding the cached opponent name and picture that every exit path
     * removes.
     */
    var default_pre: SharedPreferences? = MyApplication.default_pre

    /**
     * Progress loader built in initView; hideProgressBar dismisses it without an isInitialized
     * check, so initView must run before any progress-false update arrives.
     */
    lateinit var dialog: Dialog
    var depositbalance: Double? = null
    var winningAmount: Double? = null
    var withdrawRupee: Double? = null
    /**
     * Server message used as snackbar text for the error response codes.
     */
    var message: String? = null
    /**
     * Filled asynchronously in getDetails and read with !! by createRoomPlan and getBalance.
     */
    var authToken: String? = null
    /**
     * Set only by the hostNewRoomDetail event; it stays null if that event has not arrived before
     * start is tapped.
     */
    var roomid: String? = null
    /**
     * Starts from the intent extra and is overwritten when the opponent accepts.
     */
    var opponentuserid: String? = null
    var opponenetusername: String? = null
    var opponenetprofilepic: String? = null
    var entryfees: String? = null
    var winPrizeForCreateRoom: String? = null
    var gamecoordinate: String? = null
    /**
     * Set by the room plan observer and passed to JSGame; null until that response arrives.
     */
    var gameLink: String? = null

    /**
     * Never reset, so the low-battery dialog appears at most once per activity instance.
     */
    private var isDialogShown = false
    // Low battery dialog currently attached to this activity, if any.
    private var batteryLowDialog: Dialog? = null
    /**
     * Handler and runnable are set and cleared together; both are null whenever no countdown is
     * running.
     */
    private var timerHandler: Handler? = null
    private var timerRunnable: Runnable? = null
    private var startTimeMillis: Long = 0
    /**
     * 120 × 1000 = 120 000 ms, a two-minute wait.
     */
    private val totalTimeMillis: Long = 120*1000

    /**
     * Reused on every start; put overwrites the same two keys each time.
     */
    val jsonObjectfrbattle = JSONObject()
    private val getGameRoomPlanViewModel: GetGameRoomPlanViewModel by viewModels()

    /**
     * Order matters: initView creates the loader that getBalance shows, getDetails fills authToken
     * before it is used, and attachView disables start until acceptance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playagainpageBinding = PlayagainpageBinding.inflate(layoutInflater)
        setContentView(playagainpageBinding.root)
        // Keeps the display awake for the whole wait.
        window.addFlags(FLAG_KEEP_SCREEN_ON)
        supportActionBar?.hide()
        initView()
        getDetails()
        attachView()
        getBalance()
        createRoomPlan()
        createObserverForGetBalance()
        internetChecking()
        createObserverFromBattery()
        createObserver()
        startTimerLoop()
        socketlisten()
    }

    private fun createObserver() {
        // Only non-null event content replaces gameLink.
        getGameRoomPlanViewModel.gameLinkdagta.observe(this) {
            it.contentIfNotHandled?.let {
                gameLink = it
            }
        }
    }

    private fun createRoomPlan() {
        // Throws if authToken is still null at this point.
        getGameRoomPlanViewModel.getRoomPlan(authToken!!)
    }

    private fun socketlisten() {
        try {
            // When the socket is not connected, no listener is registered, so start never becomes
            // enabled and only timeout, back or network loss ends the page.
            if (SocketManager.instance!!.isConnected()) {
                SocketManager.instance!!.registerEvent("hostNewRoomDetail", hostNewRoomDetail)
                SocketManager.instance!!.registerEvent("update-private-room", updateprivateroom)
                SocketManager.instance!!.registerEventOnce("playAgainResponseReject", playAgainResponseReject)
                SocketManager.instance!!.registerEvent("opponent-disconnect", opponentdisconnect)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }


    /**
     * Socket callbacks are moved onto Dispatchers.Main before touching views. This one shows the
     * opponent-left overlay and turns its button into an exit to MainHome.
     */
    private val opponentdisconnect =  Emitter.Listener { args ->
        CoroutineScope(Dispatchers.Main).launch {
            try {
                Log.v("oppoenetdisconecctresponse", args.contentToString())

                playagainpageBinding.opponentdisconnectlay.visibility = View.VISIBLE
                playagainpageBinding.nointernettext.text = getString(R.string.opponet_left)
                playagainpageBinding.tryagain.setOnClickListener {
                    try {
                        // Both branches clear the cached opponent and go home; only the connected
                        // branch also stops the service and disconnects.
                        if (SocketManager.instance!=null&&SocketManager.instance!!.isConnected()){
                            SocketManager.instance!!.disconnect()
                            val serviceIntent = Intent(this@PlayAgainPage, SocketService::class.java)
                            serviceIntent.putExtra("auth_token",authToken)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                stopService(serviceIntent)
                            } else {
                                stopService(serviceIntent)
                            }
                            SocketManager.instance!!.disconnect()

                            stopCountdown()
                            editor = default_pre?.edit()
                            editor?.remove("opponenetusername")
                            editor?.remove("opponenetprofilepic")
                            editor?.commit()
                            editor?.apply()
                            startActivity(Intent(this@PlayAgainPage, MainHome::class.java))
                            finish()
                        }else{
                            stopCountdown()
                            editor = default_pre?.edit()
                            editor?.remove("opponenetusername")
                            editor?.remove("opponenetprofilepic")
                            editor?.commit()
                            editor?.apply()
                            startActivity(Intent(this@PlayAgainPage, MainHome::class.java))
                            finish()
                        }
                    }catch (e:Exception){
                        Log.v("Exception",e.toString())
                    }

                }
            } catch (e: NullPointerException) {
            }
        }
    }
    private val playAgainResponseReject =  Emitter.Listener { args ->
        CoroutineScope(Dispatchers.Main).launch {
            // The payload is only logged; the shown text uses the opponent name from the intent.
            val data = JSONObject(args[0].toString())
            Log.v("playAgainResponseReject", data.toString())
            playagainpageBinding.waitingtext.text="${opponenetusername} has declined your request."
            val message="${opponenetusername} has declined your request."
            // The dialog cannot be cancelled, so OK, which tears down the session and goes home,
            // is the only way out.
            val builder=    AlertDialog.Builder(this@PlayAgainPage).setMessage(message).setCancelable(false).setPositiveButton(
                "OK")
            { dialog, id ->
                dialog.dismiss()
                try {
                    val serviceIntent = Intent(this@PlayAgainPage, SocketService::class.java)
                    serviceIntent.putExtra("auth_token",authToken)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        stopService(serviceIntent)
                    } else {
                        stopService(serviceIntent)
                    }
                    SocketManager.instance!!.disconnect()

                    stopCountdown()
                    editor = default_pre?.edit()
                    editor?.remove("opponenetusername")
                    editor?.remove("opponenetprofilepic")
                    editor?.commit()
                    editor?.apply()
                    startActivity(Intent(this@PlayAgainPage, MainHome::class.java))
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }.show()
        }
    }

    /**
     * Keeps room_id and game_coordinates from the nested roomDetails object for the later
     * start-battle message.
     */
    private val hostNewRoomDetail =  Emitter.Listener { args ->
        CoroutineScope(Dispatchers.Main).launch {
            try {
                Log.v("hostNewRoomDetailresponse", args.contentToString())

                val data = JSONObject(args[0].toString())
                Log.v("hostNewRoomDetailresponse", data.toString())
                // optJSONObject returns null when the key is absent; the !! then throws
                // NullPointerException, which is caught, leaving roomid and gamecoordinate
                // unchanged.
                val roomDetails= data.optJSONObject("roomDetails")
                val opponentid=roomDetails!!.optString("user_id")
                val opponentname=roomDetails.optString("full_name")
                val opponentusernamedata=roomDetails.optString("name")
                val opponentprofileicon=roomDetails.optString("profile_picture")
                roomid=roomDetails.optString("room_id")
                gamecoordinate=roomDetails.optString("game_coordinates")

            } catch (e: NullPointerException) {
            }
        }
    }


    /**
     * The opponent accepted: caches their name and picture, recolours the status text and enables
     * the start card.
     */
    private val updateprivateroom =  Emitter.Listener { args ->
        CoroutineScope(Dispatchers.Main).launch {
            try {
                Log.v("response", args.contentToString())
                val data = JSONObject(args[0].toString())
                // optString returns an empty string for a missing key rather than null.
                opponentuserid = data.optString("user_id")
                val opponentname = data.optString("full_name")
                val profile_picture=data.optString("profile_picture")
                default_pre?.edit()?.putString("opponenetusername",opponentname)?.apply()
                default_pre?.edit()?.putString("opponenetprofilepic",profile_picture)?.apply()
                playagainpageBinding.waitingtext.text ="${opponentname} has accepted your request"
                playagainpageBinding.waitingtext.setTextColor(getColor(R.color.bluenew))

                playagainpageBinding.startplayingCard.isEnabled=true
                playagainpageBinding.startplayingCard.setCardBackgroundColor(getColor(R.color.blue))
                playagainpageBinding.startplayingCard.setStrokeColor(getColor(R.color.blue))
                // attachView disables the card again, so a second tap does nothing until another
                // accept event. stopCountdown keeps the timer from sending the user home while the
                // game opens.
                playagainpageBinding.startplayingCard.setOnClickListener {
                    attachView()
                    stopCountdown()
                    createjosnfrstartbattle(roomid,"deposit")
                }
            } catch (e: NullPointerException) {
            }
        }
    }

    /**
     * Emits start-battle with the room id, then opens JSGame with the room, opponent, fee and
     * prize extras. This activity is not finished here.
     */
    internal fun createjosnfrstartbattle(roomId:String?, walletType:String?) {
        try {
            jsonObjectfrbattle.put("battle", "start")
            jsonObjectfrbattle.put("room_id", roomId)
            Log.v("jsonObjectfrbattle", jsonObjectfrbattle.toString())
            // The emit comes before the intent, so a null SocketManager throws here, is caught,
            // and JSGame is not started.
            SocketManager.instance!!.emit("start-battle", jsonObjectfrbattle)
            val intent = Intent(this, JSGame::class.java)
            intent.putExtra("gameLink", gameLink)
            intent.putExtra("category", "playwithfriend")
            intent.putExtra("roomid", roomid)
            intent.putExtra("opponentuserid", opponentuserid)
            intent.putExtra("wallettype", "deposit")
            intent.putExtra("entryfees", entryfees)
            intent.putExtra("whichpagedecide", "createroom")
            intent.putExtra("gamecoordinate",gamecoordinate)
            intent.putExtra("winPrizeForCreateRoom",winPrizeForCreateRoom)
            startActivity(intent)

        } catch (e: Exception) {
            Log.v("Exception",e.toString())
        }
    }


    /**
     * Calling this again does nothing harmful: handler and runnable are nulled together, so the
     * let body is skipped when the handler is already null.
     */
    fun stopCountdown() {
        timerHandler?.let { timerHandler?.removeCallbacks(timerRunnable!!) }
        timerHandler = null
        timerRunnable = null
        // The bar shows full rather than empty once waiting ends.
        playagainpageBinding.progressBar.progress = 100
        Log.d("Timer", "Progress bar reset")
        playagainpageBinding.waitingIcon.clearAnimation()
    }
    private fun startTimerLoop() {
        // Initialize rotation animation for waiting icon
        val rotateAnimation = android.view.animation.RotateAnimation(
            0f, 360f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f,
            android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 5000 // Rotation duration in milliseconds
            repeatCount = android.view.animation.Animation.INFINITE
            interpolator = android.view.animation.LinearInterpolator()
        }
        playagainpageBinding.waitingIcon.visibility = View.VISIBLE
        playagainpageBinding.waitingIcon.startAnimation(rotateAnimation)

        // Set up countdown timer
        startTimeMillis = SystemClock.elapsedRealtime()
        timerHandler = Handler(Looper.getMainLooper())
        timerRunnable = object : Runnable {
            override fun run() {
                // Example: 30 000 ms elapsed gives 30000 / 120000 × 100 = 25 percent.
                val elapsed = SystemClock.elapsedRealtime() - startTimeMillis
                val progressPercentage = ((elapsed.toFloat() / totalTimeMillis.toFloat()) * 100).toInt()
                playagainpageBinding.progressBar.progress = progressPercentage

                // At or past 120 000 ms the loop stops rescheduling; otherwise it ticks every 500
                // ms, about 240 ticks in total.
                if (elapsed >= totalTimeMillis) {
                    onTimerFinished()
                } else {
                    timerHandler?.postDelayed(this, 500)
                }
            }
        }
        // The first tick runs as soon as the main looper reaches it, not after 500 ms.
        timerHandler?.post(timerRunnable!!)
    }

    /**
     * Leaves for MainHome only when a connected SocketManager exists; otherwise the page stays
     * open with a full bar and a still icon.
     */
    private fun onTimerFinished() {
        playagainpageBinding.progressBar.progress = 100
        playagainpageBinding.waitingIcon.clearAnimation()
        Log.v("playagainpage","timerfinished")
        try {
            if (SocketManager.instance != null&&SocketManager.instance!!.isConnected()) {
                val serviceIntent = Intent(this, SocketService::class.java)
                serviceIntent.putExtra("auth_token",authToken)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    stopService(serviceIntent)
                } else {
                    stopService(serviceIntent)
                }
                SocketManager.instance?.disconnect()
                editor = default_pre?.edit()
                editor?.remove("opponenetusername")
                editor?.remove("opponenetprofilepic")
                editor?.commit()
                editor?.apply()
                startActivity(Intent(this@PlayAgainPage, MainHome::class.java))
                finish()
            }
        }catch (e:Exception){
            Log.v("exception",e.toString())
        }

    }

    /**
     * Called from onCreate and again before starting a battle. It hides the disconnect overlay,
     * routes back, name and cancel taps through onBackPressed, disables start, and shows the
     * opponent taken from the intent.
     */
    internal fun attachView(){
        playagainpageBinding.back.setOnClickListener {
            this.onBackPressed()
        }
        playagainpageBinding.opponentdisconnectlay.visibility=View.GONE
        playagainpageBinding.name.setOnClickListener {
            this.onBackPressed()
        }
        playagainpageBinding.cancelCard.setOnClickListener {
            this.onBackPressed()
        }

        playagainpageBinding.startplayingCard.isEnabled=false
        playagainpageBinding.startplayingCard.setCardBackgroundColor(getColor(R.color.disablecolor))
       playagainpageBinding.startplayingCard.setStrokeColor(getColor(R.color.grey))

        playagainpageBinding.opponentname.text=opponenetusername
        // skipMemoryCache makes each call reload the picture instead of reusing a decoded
        // in-memory copy.
        Glide.with(this)
            .load(opponenetprofilepic)
            .skipMemoryCache(true)
            .apply(sendGlideRequestForProfile(this))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(playagainpageBinding.ivProfile)
    }
    /**
     * Full-screen, non-cancellable dialog with the "no" card hidden, so "got it" is the only
     * control and it only dismisses.
     */
    private fun showBatteryLowDialog() {
        val dialog = Dialog(this,android.R.style.Theme_Light)
        batteryLowDialog = dialog
        // requestFeature must be called before setContentView, or Android throws.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.batterylowdialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.findViewById<MaterialCardView>(R.id.no)?.visibility = View.GONE
        dialog.findViewById<TextView>(R.id.yestext)?.text=getString(R.string.got_it)
        dialog.findViewById<TextView>(R.id.chktext)?.text=getString(R.string.your_phone_battery_is_low_for_the_best_experience_please_ensure_your_device_is_charged_and_connected_to_the_internet)
        dialog.findViewById<TextView>(R.id.nointernettext)?.text=getString(R.string.low_battery_warning)

        dialog.findViewById<RelativeLayout>(R.id.yeslay)?.setOnClickListener{
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Levels 0 to 3 trigger the dialog; for example 3 shows it, while 4 and negative values do
     * not.
     */
    private fun createObserverFromBattery(){
        batteryViewModel.batteryLevel.observe(this) { level ->
            if (!isDialogShown && level!! >= 0 && level!! < 4) {
                isDialogShown = true
                showBatteryLowDialog()
            }
        }

    }

    private fun internetChecking() {
        // Every status is stored first; Connected dismisses and forgets any no-internet dialog.
        checkInternetConnection.observe(this) { networkStatus ->
            latestNetworkStatus = networkStatus
            if (networkStatus is NetworkStatus.Connected) {
                noInternetDialog?.dismiss()
                noInternetDialog = null
            } else if (networkStatus is NetworkStatus.Disconnected) {
                if (noInternetDialog == null || !noInternetDialog!!.isShowing)
                    noInternetDialog = NoInternetDialogUtil.showNoInternetDialog(this, { latestNetworkStatus }) {}

                // Losing the network ends the wait immediately, stopping the socket service,
                // clearing the cached opponent and returning to MainHome.
                try {
                    val serviceIntent = Intent(this, SocketService::class.java)
                    serviceIntent.putExtra("auth_token",authToken)
                    stopService(serviceIntent)
                    SocketManager.instance?.disconnect()
                } catch (e: Exception) {
                    Log.v("exception",e.toString())
                }
                stopCountdown()
                noInternetDialog?.dismiss()
                noInternetDialog = null
                editor = default_pre?.edit()
                editor?.remove("opponenetusername")
                editor?.remove("opponenetprofilepic")
                editor?.commit()
                editor?.apply()
                startActivity(Intent(this, MainHome::class.java))
                finish()
            } else {
                // A Slow status leaves the page as it is.
                networkStatus is NetworkStatus.Slow
            }
        }
    }

    /**
     * Caches the message and amounts as they arrive; the response code observer then reads them,
     * so those values need to be posted before the code. Errors use message!!, which throws if no
     * message came.
     */
    private fun createObserverForGetBalance() {

        balanceViewModel.message.observe(this) { it ->
            it.contentIfNotHandled?.let {
                message = it
            }
        }
        // true shows the loader and false dismisses it.
        balanceViewModel.progStatusData.observe(this) {
            when (it) {
                true -> // progress bar
                    showProgressBar()

                false ->    //hide progressbar
                    hideProgressBar()
            }
        }
        balanceViewModel.winningAmount.observe(this) { it ->
            it.contentIfNotHandled?.let {
                // Example: "12.5" becomes 12.5, while "abc" becomes null.
                winningAmount = it.toDoubleOrNull()
            }
        }
        balanceViewModel.depositAmount.observe(this) { it ->
            it.contentIfNotHandled?.let {
                depositbalance = it.toDoubleOrNull()
            }
        }
        balanceViewModel.couponAmount.observe(this) { it ->
            it.contentIfNotHandled?.let {
            }
        }
        balanceViewModel.withdrawers.observe(this) { it ->
            it.contentIfNotHandled?.let {
                withdrawRupee = it.toDoubleOrNull()
            }
        }
        balanceViewModel.totalBalances.observe(this) { it ->
            it.contentIfNotHandled?.let {
                val amount = it
                val splitamount = amount.split(".").toTypedArray()
                val doubleamount = amount.toDoubleOrNull()
             }
        }
        balanceViewModel.responseCodes.observe(this) { it ->
            it.contentIfNotHandled?.let {
                when (it) {
                    "200" -> {
                        // Example: deposit 50.0 and winning 12.5 give 62.5, shown as "€ 62.50". A
                        // null deposit or winning amount yields null and shows "Invalid amount".
                        val finalAmount = depositbalance?.let { it1 ->
                            winningAmount?.let { it1 + it }
                        }
                        Log.d("finalAmount", finalAmount.toString())
                        // %.2f uses the default locale, so 62.5 can show as "62,50" where the
                        // comma is the decimal separator.
                        val formattedAmount = String.format("%.2f", finalAmount)
                        finalAmount?.let {
                            if (finalAmount > 1000.00) {
                                playagainpageBinding.wallet.text= "€ $formattedAmount"

                            } else {
                                playagainpageBinding.wallet.text="€ $formattedAmount"

                            }
                        } ?: run {
                            playagainpageBinding.wallet.text= "Invalid amount"
                        }
                    }

                    "500" -> {
                        snackBarForRelativeLayout(message!!,
                            "",
                            playagainpageBinding.r1
                        )
                    }

                    "400" -> {
                        snackBarForRelativeLayout(message!!,
                            "",
                            playagainpageBinding.r1
                        )
                    }

                    "404" -> {
                        snackBarForRelativeLayout(message!!,
                            "",
                            playagainpageBinding.r1
                        )

                    }

                    "412" -> {
                        snackBarForRelativeLayout(message!!,
                            "",
                            playagainpageBinding.r1
                        )
                    }

                    else -> {
                        // Any unlisted code shows the generic string resource instead of the
                        // server message.
                        snackBarForRelativeLayout(getString(R.string.wrongmsg),
                            "",
                            playagainpageBinding.r1
                        )
                    }
                }
            }
        }
        }
    /**
     * Tears down the socket session and goes to MainHome. If SocketManager.instance is null, the
     * !! throws before stopCountdown and navigation, so only super.onBackPressed runs.
     */
    override fun onBackPressed() {
        try {
            val serviceIntent = Intent(this, SocketService::class.java)
            serviceIntent.putExtra("auth_token",authToken)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopService(serviceIntent)
            } else {
                stopService(serviceIntent)
            }
            SocketManager.instance!!.disconnect()

            stopCountdown()
            editor = default_pre?.edit()
            editor?.remove("opponenetusername")
            editor?.remove("opponenetprofilepic")
            editor?.commit()
            editor?.apply()
            startActivity(Intent(this@PlayAgainPage, MainHome::class.java))
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs after finish() as well, on both the normal and the exception path.
        super.onBackPressed()
    }

    /**
     * The token is read in a lifecycleScope coroutine; the opponent, fee and prize values are read
     * straight from the launching intent.
     */
    private fun getDetails() {

        lifecycleScope.launch {
            authToken =
                StorePreference.getStoredValue(
                    this@PlayAgainPage,
                    StorePreference.Keys.LOGINDATA,
                    StorePreference.Keys.TOKEN
                ).toString()
        }
        opponentuserid = intent.getStringExtra("opponentuserid")
        opponenetusername = intent.getStringExtra("opponenetusername")
        opponenetprofilepic = intent.getStringExtra("opponenetprofilepic")
        entryfees=intent.getStringExtra("entryfees")
        winPrizeForCreateRoom=intent.getStringExtra("winPrizeForCreateRoom")
    }

    /**
     * Dismisses the battery dialog so its window does not outlive the activity.
     */
    override fun onDestroy() {
        batteryLowDialog?.dismiss()
        batteryLowDialog = null
        super.onDestroy()
        batteryLevelReceiver?.let { unregisterReceiver(it) }

        // When stopCountdown has already run, timerHandler is null and the safe call skips this,
        // so timerRunnable!! is not evaluated.
        timerHandler?.removeCallbacks(timerRunnable!!)
        timerHandler = null
        timerRunnable = null

    }

    /**
     * The loader is shown up front; the progStatusData observer hides it later.
     */
    private fun getBalance() {
        showProgressBar()
        balanceViewModel.getBalance(authToken!!)
    }

    private fun showProgressBar() {
        showDialogLoader()
    }

    private fun hideProgressBar() {
        dialog.dismiss()
    }

    private fun showDialogLoader() {
        // The guard lets an early progress-true update pass quietly if the loader does not exist
        // yet.
        if (::dialog.isInitialized) {
            dialog.show()
        }
    }

    private fun initView() {
        dialog = this.progressDialog()
        // The callback unregisters the receiver and nulls the field, which stops onDestroy from
        // unregistering it a second time.
        batteryLevelReceiver = BatteryLevelReceiver(this, batteryViewModel) {
            batteryLevelReceiver?.let {
                unregisterReceiver(it)
                batteryLevelReceiver = null
            }
        }

        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the current level is delivered right
        // after registration.
        registerReceiver(batteryLevelReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }
}
