/*
 * Runs the screen where the user answers a friend's play-again request. It reads the room, fee and
 * player details from the launching intent, loads the wallet balance and game link through view
 * models, and runs a two-minute countdown with a spinning icon. Accepting checks the balance,
 * registers a battle-start listener and then emits an "accept" playAgainResponse; that event later
 * opens JSGame. Rejecting, pressing back or letting the timer expire while the socket is connected
 * stops SocketService and disconnects SocketManager. Every path that returns to MainHome also
 * removes the stored opponent name and picture from default preferences.
 */
package com.raldalor.platform.ui.playwithfriends

import androidx.appcompat.app.AppCompatActivity
import android.app.Dialog
import android.content.Context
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
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.raldalor.platform.R
import com.raldalor.platform.databinding.PlayagainpagerequestBinding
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
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Fields are filled once during onCreate, from the intent and from the balance and room-plan
 * observers. The click handlers and socket listeners then read them, so their values depend on
 * which observers have already delivered.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class PlayAgainPageRequest : Hilt_PlayAgainPageRequest() {

    /**
     * Inflated in onCreate. Every view change goes through it, including changes made by socket
     * listeners after they switch to the main thread.
     */
    lateinit var playagainpageBinding: PlayagainpagerequestBinding

    /**
     * getDetails fills these from intent extras with the same names; an absent extra leaves the
     * field null. authToken is the exception: it is read from StorePreference inside a coroutine.
     */
    var user_id: String? = null
    var full_name: String? = null
    var profile_picture: String? = null
    var room_id: String? = null
    var game_coordinates: String? = null
    var entryfees: String? = null
    var winPrizeForCreateRoom: String? = null
    var opponentuserid: String? = null
    var opponenetusername: String? = null
    var opponenetprofilepic: String? = null
    var authToken: String? = null

    var winningAmount: Double? = null
    var withdrawRupee: Double? = null
    var depositbalance: Double? = null
    var totalDeposit: Double? = null

    private val balanceViewModel: BalanceViewModel by viewModels()

    private var batteryLevelReceiver: BatteryLevelReceiver? = null
    /**
     * Set the first time the low-battery dialog opens, so the battery observer opens it at most
     * once per activity instance.
     */
    private var isDialogShown = false
    // Low battery dialog currently attached to this activity, if any.
    private var batteryLowDialog: Dialog? = null
    /**
     * Filled by the room-plan observer and passed to JSGame on battle-start; it is still null if
     * battle-start arrives before the plan.
     */
    var gameLink: String? = null

    /**
     * Kept so that a Connected status can dismiss it and a repeated Disconnected status does not
     * stack a second dialog.
     */
    private var noInternetDialog: Dialog? = null
    /**
     * Loader created by initView. hideProgressBar dismisses it without an initialisation check, so
     * initView must run before any loading state is observed.
     */
    lateinit var dialog: Dialog


    /**
     * Built on first use inside internetChecking, with this activity as its context.
     */
    private val checkInternetConnection: CheckInternetConnection by lazy {
        CheckInternetConnection(this)
    }
    /**
     * Updated on every connectivity change. The no-internet dialog receives a lambda that reads
     * this field, so it sees later statuses rather than a copy taken when the dialog opened.
     */
    var latestNetworkStatus: NetworkStatus = NetworkStatus.Disconnected

    private val batteryViewModel: BatteryViewModel by viewModels()
    /**
     * The exit paths use editor on these preferences to remove the opponenetusername and
     * opponenetprofilepic keys.
     */
    var default_pre: SharedPreferences? = MyApplication.default_pre
    var editor: SharedPreferences.Editor? = null

    /**
     * Countdown state. The start time is an elapsedRealtime reading, and stopCountdown and
     * onDestroy set the handler and runnable back to null.
     */
    private var startTimeMillis: Long = 0
    private var timerHandler: Handler? = null
    private var timerRunnable: Runnable? = null
    // Total time duration: 2 minutes = 120,000 ms
    private val totalTimeMillis = 120_000L
    /**
     * Latest text from the balance message observer; the 400, 404, 412 and 500 branches of the
     * response-code observer show it in a snackbar.
     */
    var message: String? = null

    /**
     * Shared by the accept, reject and back paths. Each path puts the same six keys, so the action
     * value from the latest put is the one sent.
     */
    val jsonObjectForCreatingPlayAgain = JSONObject()
    /**
     * createjsonfrprivateroom fills this with room, fee, prize, game and wallet fields and writes
     * it to the log.
     */
    val jsonObjectfrbattle = JSONObject()

    private val getGameRoomPlanViewModel: GetGameRoomPlanViewModel by viewModels()
    /**
     * Kept so the wallet card's click can dismiss the dialog it belongs to.
     */
    private var emptypromotionaldialog: Dialog? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playagainpageBinding = PlayagainpagerequestBinding.inflate(layoutInflater)
        setContentView(playagainpageBinding.root)

        // Keeps the display awake so the device does not sleep during the two-minute wait for the
        // opponent.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        supportActionBar?.hide()

        // initView runs first because it creates the loader dialog that getBalance and the
        // progress observer show and dismiss. getDetails must run before attachView, which binds
        // the names and picture that getDetails reads.
        initView()
        getDetails()
        attachView()
        getBalance()
        createRoomPlan()
        createObserverForGetBalance()
        internetChecking()
        createObserverFromBattery()
        createObserver()
        // Starts the 120-second countdown and the spinner. If the time runs out while the socket
        // is connected, onTimerFinished sends the user to MainHome.
        startTimerLoop()

        socketlisten()

    }

    /**
     * Attaches opponentdisconnect to the socket's opponent-disconnect event for as long as this
     * screen is open.
     */
    private fun socketlisten(){
       SocketManager.getInstance()!!.registerEvent("opponent-disconnect",opponentdisconnect)
    }
    /**
     * The body runs in a Dispatchers.Main coroutine, so the overlay and its button are changed on
     * the UI thread rather than on the socket's callback thread.
     */
    private val opponentdisconnect = Emitter.Listener {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                Log.v("oppoenetdisconecctresponse", Arrays.toString(it))
                // Shows the opponent-left overlay and sets its try-again button as the way out.
                // Nothing leaves this screen until that button is tapped.
                playagainpageBinding.opponentdisconnectlay.visibility = View.VISIBLE
                playagainpageBinding.nointernettext.text = getString(R.string.opponet_left)
                playagainpageBinding.tryagain.setOnClickListener {
                    try {
                        // With a connected socket, the tap also stops SocketService and
                        // disconnects. Otherwise it only stops the countdown, clears the stored
                        // opponent and opens MainHome.
                        if (SocketManager.getInstance()?.isConnected == true) {
                            SocketManager.getInstance()?.disconnect()
                            val intent = Intent(this@PlayAgainPageRequest, SocketService::class.java)
                            intent.putExtra("auth_token", authToken)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                stopService(intent)
                            } else {
                                stopService(intent)
                            }
                            SocketManager.getInstance()!!.disconnect()
                            stopCountdown()
                            // Removes the stored opponent name and picture before going to
                            // MainHome.
                            editor = default_pre?.edit()
                            editor?.remove("opponenetusername")
                            editor?.remove("opponenetprofilepic")
                            editor?.commit()
                            editor?.apply()
                            startActivity(
                                Intent(
                                    this@PlayAgainPageRequest,
                                    MainHome::class.java
                                )
                            )
                            finish()

                        }else{
                            stopCountdown()
                            editor = default_pre?.edit()
                            editor?.remove("opponenetusername")
                            editor?.remove("opponenetprofilepic")
                            editor?.commit()
                            editor?.apply()
                            startActivity(
                                Intent(
                                    this@PlayAgainPageRequest,
                                    MainHome::class.java
                                )
                            )
                            finish()

                        }

                    } catch (e: Exception) {
                        Log.v("Exception", e.toString())
                    }
                }


            } catch (e: NullPointerException) {
                // do nothing
            }
        }
    }

    /**
     * Copies each game-link event that getContentIfNotHandled releases into gameLink; battlestart
     * later puts that value in the JSGame intent.
     */
    private fun createObserver() {
        getGameRoomPlanViewModel.gameLinkdagta.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                gameLink = it
            }

        }

    }

    /**
     * Requests the room plan with the auth token; the result arrives through the observer set up
     * in createObserver.
     */
    private fun createRoomPlan() {
        getGameRoomPlanViewModel.getRoomPlan(authToken!!)
    }

    /**
     * Cancels the pending tick, then fills the bar and stops the spinner. Calling it twice does no
     * harm: after the first call timerHandler is null, so the safe call skips removeCallbacks and
     * never evaluates its timerRunnable!! argument.
     */
    fun stopCountdown() {
        // Stop the timer
        timerHandler?.removeCallbacks(timerRunnable!!)
        timerHandler = null
        timerRunnable = null

        // Reset the progress bar
        playagainpageBinding.progressBar.progress = 100
        // From this point no tick is pending, so the bar stays at 100 until the activity leaves.
        Log.d("Timer", "Progress bar reset")

        // Stop the waiting icon animation
        playagainpageBinding.waitingIcon.clearAnimation()
    }

    private fun startTimerLoop() {
        // One full turn every 5 s around the icon's centre, at 0.5 of its own width and height. It
        // repeats until clearAnimation is called.
        val rotate = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 5000   // One full rotation in 5 seconds
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
        playagainpageBinding.waitingIcon.visibility = View.VISIBLE
        playagainpageBinding.waitingIcon.startAnimation(rotate)
        // elapsedRealtime keeps advancing steadily, so changes to the wall clock do not stretch or
        // shorten the 120 s wait.
        startTimeMillis = SystemClock.elapsedRealtime()
        timerHandler = Handler(Looper.getMainLooper())

        timerRunnable = object : Runnable {
            override fun run() {
                val elapsedTime = SystemClock.elapsedRealtime() - startTimeMillis
                // Gives elapsed time as a whole percentage of 120,000 ms. For example, 30,000 ms
                // gives 30000 / 120000f × 100 = 25. Truncation keeps the bar at 0 for the first
                // 1,200 ms.
                val progressPercentage = ((elapsedTime / totalTimeMillis.toFloat()) * 100).toInt()
                playagainpageBinding.progressBar.progress = progressPercentage

                // Each tick reposts itself after 500 ms until 120 s have passed, so the bar moves
                // twice a second and the finish check can run up to one tick late.
                if (elapsedTime >= totalTimeMillis) {
                    onTimerFinished()
                } else {
                    timerHandler?.postDelayed(this, 500)
                }
            }
        }

        // The first tick runs as soon as the main looper handles it, so the bar starts at 0 right
        // away.
        timerHandler?.post(timerRunnable!!)
    }

    // Function to handle timer's end behavior
    private fun onTimerFinished() {
        // Called from the last tick instead of a repost, so no further ticks follow. The bar and
        // spinner are finalised even when the socket is disconnected; in that case the screen
        // stays open.
        playagainpageBinding.progressBar.progress = 100
        playagainpageBinding.waitingIcon.clearAnimation()

        Log.v("playagainpagerequest", "timerfinished")
        try {
            // Only a connected socket leads to the service stop, the disconnect, the preference
            // cleanup and the move to MainHome.
            if (SocketManager.getInstance()?.isConnected == true) {
                val intent = Intent(this@PlayAgainPageRequest, SocketService::class.java)
                intent.putExtra("auth_token", authToken)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    stopService(intent)
                } else {
                    stopService(intent)
                }
                SocketManager.getInstance()?.disconnect()
                editor = default_pre?.edit()
                editor?.remove("opponenetusername")
                editor?.remove("opponenetprofilepic")
                editor?.commit()
                editor?.apply()
                startActivity(Intent(this@PlayAgainPageRequest, MainHome::class.java))
                finish()

            }
        } catch (e: Exception) {
            Log.v("exception", e.toString())
        }

    }

    override fun onBackPressed() {
        try {
            // Back counts as a rejection: it sends the same six fields as the cancel card, with
            // action set to "reject".
            jsonObjectForCreatingPlayAgain.put("entry_fees",entryfees)
            jsonObjectForCreatingPlayAgain.put("winning_amount", winPrizeForCreateRoom)
            jsonObjectForCreatingPlayAgain.put("wallet_type","deposit")
            jsonObjectForCreatingPlayAgain.put("game_id", "1")
            jsonObjectForCreatingPlayAgain.put("room_id",room_id)
            jsonObjectForCreatingPlayAgain.put("action","reject")

            Log.v("createPlayAgainRequest",jsonObjectForCreatingPlayAgain.toString())


            // The reject is emitted and the session closed only when the socket is connected. In
            // either case super.onBackPressed runs afterwards.
            if (SocketManager.getInstance()!!.isConnected) {
                SocketManager.getInstance()!!.emit("playAgainResponse", jsonObjectForCreatingPlayAgain)
                val intent = Intent(this, SocketService::class.java)
                intent.putExtra("auth_token", authToken)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    stopService(intent)
                } else {
                    stopService(intent)
                }
                stopCountdown()
                SocketManager.getInstance()!!.disconnect()
                editor = default_pre?.edit()
                editor?.remove("opponenetusername")
                editor?.remove("opponenetprofilepic")
                editor?.commit()
                editor?.apply()
                startActivity(Intent(this, MainHome::class.java))
                finish()

            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        // This also runs on the connected path after finish(), so the default back handling
        // applies in both cases.
        super.onBackPressed()
    }

    /**
     * Also called from battlestart, where it makes both cards visible again and sets the same
     * click listeners once more.
     */
    fun attachView() {
        // Initial visibility
        playagainpageBinding.acceptCard.visibility = View.VISIBLE
        playagainpageBinding.cancelCard.visibility = View.VISIBLE
        playagainpageBinding.opponentdisconnectlay.visibility = View.GONE

        // The back arrow and the name text both go through onBackPressed, so tapping them rejects
        // the request just like the system back key.
        playagainpageBinding.back.setOnClickListener { onBackPressed() }
        playagainpageBinding.name.setOnClickListener { onBackPressed() }

        // Load data from the intent
        playagainpageBinding.opponentname.text = opponenetusername


        // Skips the memory cache so the picture is not reused from memory; disk caching is still
        // left to Glide's AUTOMATIC strategy. sendGlideRequestForProfile supplies the rest of the
        // request options.
        Glide.with(this@PlayAgainPageRequest)
            .load(profile_picture)
            .skipMemoryCache(true)
            .apply(sendGlideRequestForProfile(this))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

            .into(playagainpageBinding.ivProfile)

        playagainpageBinding.waitingtext.text = "${full_name} Wants To Play Again."

        playagainpageBinding.acceptCard.setOnClickListener {

            // A total of exactly 0.0 opens the empty-wallet dialog, but the balance check still
            // runs afterwards. With a positive entry fee that check also shows the snackbar and
            // returns.
            if (totalDeposit == 0.0) {
                emptyWalletAndPromotionalDialog()
            }

            // The "accept" emit below runs only when this balance check passes. For example, a
            // totalDeposit of 40.0 against an entryfees of "50" shows the snackbar and sends nothing.
            if ((totalDeposit ?: 0.0) < entryfees!!.toDouble()) {
                // Show a snackBar message
                snackBarForRelativeLayout(getString(R.string.you_have_not_enough_balance),"",playagainpageBinding.r1)
                // Returning here keeps both cards visible and the countdown running, so the user
                // can still reject the request or let the timer expire.
                return@setOnClickListener
            } else {
                // Proceed with the createjsonfrprivateroom function call
                createjsonfrprivateroom(
                    "1",
                    entryfees!!,
                    winPrizeForCreateRoom,
                    "deposit"
                )
            }
            // createjsonfrprivateroom has already registered the battle-start listener, so a
            // battle-start sent in reply to this accept has a listener waiting for it.
            try {
                jsonObjectForCreatingPlayAgain.put("entry_fees",entryfees)
                jsonObjectForCreatingPlayAgain.put("winning_amount", winPrizeForCreateRoom)
                jsonObjectForCreatingPlayAgain.put("wallet_type", "deposit")
                jsonObjectForCreatingPlayAgain.put("game_id", "1")
                jsonObjectForCreatingPlayAgain.put("room_id", room_id)
                jsonObjectForCreatingPlayAgain.put("action", "accept")

                Log.v("createPlayAgainRequest",jsonObjectForCreatingPlayAgain.toString())
                SocketManager.getInstance()!!.emit("playAgainResponse", jsonObjectForCreatingPlayAgain)
                // Hiding both cards and stopping the countdown leaves the user waiting for
                // battle-start, with no timer left to end the wait on this screen.
                playagainpageBinding.acceptCard.visibility = View.INVISIBLE
                playagainpageBinding.cancelCard.visibility = View.INVISIBLE
                stopCountdown()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        playagainpageBinding.cancelCard.setOnClickListener {

            // Reject path: it emits action "reject", then stops the service, disconnects and opens
            // MainHome without first checking whether the socket is connected.
            try {
                jsonObjectForCreatingPlayAgain.put("entry_fees",entryfees)
                jsonObjectForCreatingPlayAgain.put("winning_amount", winPrizeForCreateRoom)
                jsonObjectForCreatingPlayAgain.put("wallet_type", "deposit")
                jsonObjectForCreatingPlayAgain.put("game_id", "1")
                jsonObjectForCreatingPlayAgain.put("room_id", room_id)
                jsonObjectForCreatingPlayAgain.put("action", "reject")

                Log.v("createPlayAgainRequest",jsonObjectForCreatingPlayAgain.toString())

                SocketManager.getInstance()!!.emit("playAgainResponse", jsonObjectForCreatingPlayAgain)
                playagainpageBinding.cancelCard.visibility = View.INVISIBLE

                val intent = Intent(this, SocketService::class.java)
                intent.putExtra("auth_token", authToken)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    stopService(intent)
                } else {
                    stopService(intent)
                }
                SocketManager.getInstance()!!.disconnect()
                stopCountdown() // This will stop and reset the progress bar
                editor = default_pre?.edit()
                editor?.remove("opponenetusername")
                editor?.remove("opponenetprofilepic")
                editor?.commit()
                editor?.apply()
                startActivity(Intent(this@PlayAgainPageRequest, MainHome::class.java))
                finish()
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
    }

    private fun emptyWalletAndPromotionalDialog() {
        // A full-screen light theme with a transparent window background, so only the layout's
        // card shows. Back presses and outside taps cannot cancel it, so the wallet card is its
        // only exit.
        val promotionalDialog = Dialog(this,android.R.style.Theme_Light)
        emptypromotionaldialog = promotionalDialog
        promotionalDialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        promotionalDialog.setContentView(R.layout.emptypromotionaldialog)
        promotionalDialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        promotionalDialog.setCanceledOnTouchOutside(false)
        promotionalDialog.setCancelable(false)

        // The casts assume the emptypromotionaldialog layout has these ids with these view types;
        // otherwise they throw while the dialog is being built.
        val gotowallet = promotionalDialog.findViewById<View>(R.id.gotowalletCard) as MaterialCardView
        val chktext = promotionalDialog.findViewById<View>(R.id.chktext) as TextView
        val nointernettext = promotionalDialog.findViewById<View>(R.id.nointernettext) as TextView

        nointernettext.text = "Your Wallet is \nEmpty"
        chktext.text = "Add Money Now"

        // Opens MainHome with fromwhichpage set to congratulationpage. This activity is not
        // finished, so it stays in the back stack with its countdown still running.
        gotowallet.setOnClickListener {
            emptypromotionaldialog!!.dismiss()
            val intent = Intent(this, MainHome::class.java).apply {
                putExtra("fromwhichpage", "congratulationpage")
            }
            startActivity(intent)
        }

        promotionalDialog.show()
    }

    private fun createjsonfrprivateroom(
        gameid: String,
        entryfess: String,
        price: String?,
        wallettype: String
    ) {
        // Requires entryfess to parse as a Double and price to be non-null; otherwise the call
        // fails before the battle-start listener is registered. game_id is always "1" here.
        try {
            jsonObjectfrbattle.put("room_id", room_id)
            jsonObjectfrbattle.put("entry_fees", entryfess.toDouble())
            jsonObjectfrbattle.put("winning_amount", price!!)
            jsonObjectfrbattle.put("game_id", "1")
            jsonObjectfrbattle.put("wallet_type", wallettype)

            Log.v("jsonObjectfrbattle",jsonObjectfrbattle.toString())
            // Registers battlestart with registerEventOnce each time the accept balance check
            // passes.
            SocketManager.getInstance()!!.registerEventOnce("battle-start", battlestart)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    private val battlestart = Emitter.Listener {
        CoroutineScope(Dispatchers.Main).launch {
            // Restores both cards before JSGame opens, so they are visible again if the user comes
            // back to this screen.
            attachView()
            // The event's first argument must be a JSON object string; otherwise the JSONObject
            // constructor throws inside the coroutine.
            val `object` = JSONObject(it[0].toString())
            val dta = `object`.optString("battle")

            val intent = Intent(
                this@PlayAgainPageRequest,
                JSGame::class.java
            )
            // JSGame gets the room, opponent, fee, prize and coordinates from this screen's fields
            // and the link from the room-plan observer, with category playwithfriend and
            // whichpagedecide joinroom. This activity stays open underneath.
            intent.putExtra("gameLink", gameLink)
            intent.putExtra("category", "playwithfriend")
            intent.putExtra("roomid", room_id)
            intent.putExtra("opponentuserid", opponentuserid)
            intent.putExtra("wallettype", "deposit")
            intent.putExtra("entryfees", entryfees)
            intent.putExtra("winPrizeForCreateRoom", winPrizeForCreateRoom)
            intent.putExtra("whichpagedecide", "joinroom")
            intent.putExtra("gamecoordinate", game_coordinates)

            startActivity(intent)

        }


    }
    private fun showBatteryLowDialog() {

        // Reuses the batterylowdialog layout with the "no" card hidden, so "Got it" is the only
        // way to close it. The dialog is kept in batteryLowDialog so onDestroy can dismiss it.
        val dialog = Dialog(this,android.R.style.Theme_Light)
        batteryLowDialog = dialog
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.batterylowdialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val chktext = dialog.findViewById<TextView>(R.id.chktext)
        val yestext = dialog.findViewById<TextView>(R.id.yestext)
        val nointernettext = dialog.findViewById<TextView>(R.id.nointernettext)
        val noCard = dialog.findViewById<MaterialCardView>(R.id.no)
        val yesLay = dialog.findViewById<RelativeLayout>(R.id.yeslay)


        noCard?.visibility = View.GONE
        yestext?.text = getString(R.string.got_it)

        chktext?.text = getString(R.string.your_phone_battery_is_low_for_the_best_experience_please_ensure_your_device_is_charged_and_connected_to_the_internet)
        nointernettext?.text = getString(R.string.low_battery_warning)

        yesLay?.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun createObserverFromBattery() {
        batteryViewModel.batteryLevel.observe(this) { event ->
            // Only show dialog if it hasn't been shown before
            if (!isDialogShown) {
                // 0 until 4 covers readings 0 to 3. Any other reading leaves isDialogShown false,
                // so a later low reading can still open the dialog.
                if (event in 0 until 4) {
                    isDialogShown = true
                    showBatteryLowDialog()
                }
            }
        }
    }
    private fun internetChecking() {
        checkInternetConnection.observe(this, androidx.lifecycle.Observer { status ->
            latestNetworkStatus = status
            // Only Connected dismisses the no-internet dialog; Slow and any other status leave it
            // as it is.
            val isConnected = status is NetworkStatus.Connected
            if (isConnected) {
                noInternetDialog?.dismiss()
                noInternetDialog = null
            } else if (status is NetworkStatus.Disconnected) {
                // isShowing != true is also true when no dialog exists yet, so the first
                // disconnect always creates one.
                if (noInternetDialog?.isShowing != true) {
                    noInternetDialog = NoInternetDialogUtil.showNoInternetDialog(
                        this,
                        { latestNetworkStatus },
                        {}
                    )
                }


                // A disconnect leaves for MainHome straight away and clears the stored opponent.
                // This path does not stop SocketService or call disconnect.
                editor = default_pre?.edit()
                editor?.remove("opponenetusername")
                editor?.remove("opponenetprofilepic")
                editor?.commit()
                editor?.apply()
                startActivity(Intent(this, MainHome::class.java))
                finish()

            } else {
                // A Slow status changes nothing on this screen.
                val isSlow = status is NetworkStatus.Slow
            }
        })


    }

    private fun createObserverForGetBalance() {
        balanceViewModel.message.observe(this) { event ->
            event.getContentIfNotHandled()?.let { message = it }

        }
        balanceViewModel.progStatusData.observe(this) { isLoading ->
            if (isLoading) {
                showProgressBar()
            } else {
                hideProgressBar()
            }
        }

        balanceViewModel.winningAmount.observe(this) { event ->
            event.getContentIfNotHandled()?.let { winningamount ->
                winningAmount = winningamount.toDoubleOrNull()
            }
        }

        balanceViewModel.depositAmount.observe(this) { event ->
            event.getContentIfNotHandled()?.let { depositamount ->
                depositbalance = depositamount.toDoubleOrNull()
            }
        }

        balanceViewModel.couponAmount.observe(this) { event ->
            event.getContentIfNotHandled()?.let { couponamount ->
                // Coupon amount is not used on this screen
            }
        }

        balanceViewModel.withdrawers.observe(this) { event ->
            event.getContentIfNotHandled()?.let { withdrawamount ->
                withdrawRupee = withdrawamount.toDoubleOrNull()
            }
        }

        // The total is built from the fields already set, not from this event's content. Deposit
        // 30.0 and winnings 20.0 give 50.0; null winnings count as 0.0; a null deposit leaves the
        // total null. So the deposit and winnings events must arrive before this one.
        balanceViewModel.totalBalances.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                totalDeposit = depositbalance?.plus(winningAmount ?: 0.0)

            }
        }

        // For "200", the wallet shows deposit plus winnings to two decimals: 30.0 and 20.5 give "€
        // 50.50". If either value is null the sum is null, and "Invalid amount" is shown instead.
        balanceViewModel.responseCodes.observe(this) { event ->
            event.getContentIfNotHandled()?.let { code ->
                when (code) {
                    "200" -> {
                        val finalAmount: Double? = winningAmount?.let { depositbalance?.plus(it) }
                        Log.d("finalAmount", finalAmount.toString())
                        val formattedAmount = "%.2f".format(finalAmount)
                        if (finalAmount != null) {
                            if (finalAmount > 1000.00) {
                                playagainpageBinding.wallet.text = "€ $formattedAmount"
                            } else {
                                playagainpageBinding.wallet.text = "€ $formattedAmount"
                            }
                        } else {
                            playagainpageBinding.wallet.text = "Invalid amount"
                        }

                    }
                    "500" -> {
                        // The listed error codes show the text captured by the message observer;
                        // any other code shows the generic wrongmsg string.
                        snackBarForRelativeLayout(message!!,"",playagainpageBinding.r1)
                    }
                    "400" -> {
                        snackBarForRelativeLayout(message!!,"",playagainpageBinding.r1)
                    }
                    "404" -> {
                        snackBarForRelativeLayout(message!!,"",playagainpageBinding.r1)
                    }
                    "412" -> {
                        snackBarForRelativeLayout(message!!,"",playagainpageBinding.r1)
                    }
                    else -> {
                        snackBarForRelativeLayout(getString(R.string.wrongmsg),"",playagainpageBinding.r1)
                    }
                }
            }
        }

    }
    private fun getDetails() {

        // The token is read in a lifecycleScope coroutine, so authToken is set only when that
        // coroutine runs. The intent extras below are assigned straight away.
        lifecycleScope.launch {
            val token = StorePreference.getStoredValue(
                this@PlayAgainPageRequest,
                StorePreference.Keys.LOGINDATA,
                StorePreference.Keys.TOKEN
            )
            // Calling toString here means authToken is never null after this line.
            authToken = token.toString()

        }

        user_id = intent.getStringExtra("user_id")
        full_name = intent.getStringExtra("full_name")
        profile_picture = intent.getStringExtra("profile_picture")
        room_id = intent.getStringExtra("room_id")
        game_coordinates = intent.getStringExtra("game_coordinates")
        entryfees = intent.getStringExtra("entryfees")
        winPrizeForCreateRoom = intent.getStringExtra("winPrizeForCreateRoom")
        opponentuserid = intent.getStringExtra("opponentuserid")
        opponenetusername = intent.getStringExtra("opponenetusername")
        opponenetprofilepic = intent.getStringExtra("opponenetprofilepic")

    }

    /**
     * Dismisses both dialogs so neither outlives the window. The timer cleanup skips
     * removeCallbacks when stopCountdown has already cleared the handler, so onDestroy can follow
     * any earlier stop.
     */
    override fun onDestroy() {
        batteryLowDialog?.dismiss()
        batteryLowDialog = null
        super.onDestroy()
        // The receiver's own callback in initView may already have unregistered it and set it to
        // null; in that case let skips it.
        batteryLevelReceiver?.let { unregisterReceiver(it) }
        noInternetDialog?.dismiss()
        noInternetDialog = null
        // Clean up the timer handler to avoid memory leaks
        timerHandler?.removeCallbacks(timerRunnable!!)
        timerHandler = null
        timerRunnable = null
    }
    /**
     * Shows the loader straight away; the progStatusData observer then shows or hides it as the
     * request goes on.
     */
    private fun getBalance() {
        showProgressBar()
        balanceViewModel.getBalance(authToken!!)
    }
    private fun showProgressBar() {
        showDialogLoader()

    }

    /**
     * Unlike showDialogLoader, this does not check that the dialog is initialised, so it relies on
     * initView having run.
     */
    private fun hideProgressBar() {
        dialog.dismiss()

    }

    private fun showDialogLoader() {
        if (this::dialog.isInitialized) {
            dialog.show()
        }

    }

    private fun initView() {
        dialog = progressDialog(this)

        // The callback unregisters the receiver and clears the field, so onDestroy unregisters it
        // only if this callback never ran.
        batteryLevelReceiver = BatteryLevelReceiver(this, batteryViewModel) {
            batteryLevelReceiver?.let {
                unregisterReceiver(it)
                batteryLevelReceiver = null
            }
        }

        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
        // level as soon as it is registered.
        registerReceiver(batteryLevelReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

    }

}
