/*
 * Shows the result of a private-room battle and lets the player leave or ask for a rematch. In
 * onCreate, getdetails reads the player and game details from intent extras and shared
 * preferences, then emits the score to the socket and waits for a score-board reply; the two user
 * entries in that reply decide whether the win, loss or draw layout is shown. The play-again card
 * asks BalanceViewModel for the balance, and a "200" response code with enough balance emits a
 * play-again request and opens PlayAgainPage. Back, the cancel card and a lost connection clear
 * the stored opponent keys and return to MainHome. The order in onCreate matters: initView must
 * create the loader dialog and battery receiver before the observers that use them, and getdetails
 * must fill the fields that the score payload reads.
 */
package com.raldalor.platform.ui.gameresult

import androidx.appcompat.app.AppCompatActivity
import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.raldalor.platform.R
import com.raldalor.platform.databinding.RealmoneyresultBinding
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.sealed.NetworkStatus
import com.raldalor.platform.socket.SocketManager
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.ui.playwithfriends.PlayAgainPage
import com.raldalor.platform.util.BatteryLevelReceiver
import com.raldalor.platform.util.CheckInternetConnection
import com.raldalor.platform.util.DeveloperOptionsChecker
import com.raldalor.platform.util.Event
import com.raldalor.platform.util.NoInternetDialogUtil
import com.raldalor.platform.util.SocketService
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.changeStatusColor
import com.raldalor.platform.util.progressDialog
import com.raldalor.platform.util.sendGlideRequestForProfile
import com.raldalor.platform.util.snackBarForRelativeLayout
import com.raldalor.platform.viewmodel.BalanceViewModel
import com.raldalor.platform.viewmodel.BatteryViewModel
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
 * Most fields below are filled once by getdetails, from extras and preferences, and then read by
 * the socket payloads, the play-again request and the scoreboard listener, all on the main thread.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class BattlePlaySuccessFromRoom : Hilt_BattlePlaySuccessFromRoom() {
    /**
     * Inflated in onCreate before anything else touches views; every view access goes through this
     * binding, so using it earlier throws because it is lateinit.
     */
    lateinit var realmoneyresultBinding: RealmoneyresultBinding
    /**
     * Comes from the required "gametime" extra; it is sent as score_time and shown as the player's
     * time on the board.
     */
    lateinit var gametime: String
    var depositbalance: Double? = null
    var winningAmount: Double? = null
    var withdrawRupee: Double? = null
    var gamecoordinate: String? = null
    private val balanceViewModel: BalanceViewModel by viewModels()
    /**
     * Taken from MyApplication when the activity is constructed; every read and write below goes
     * through ?. so a null preferences object is skipped quietly.
     */
    var default_pre: SharedPreferences? = MyApplication.default_pre
    /**
     * Loader dialog created in initView; showDialogLoader checks isInitialized before showing it.
     */
    lateinit var dialog: Dialog
    /**
     * Reassigned to a fresh editor each time the opponent keys are cleared.
     */
    var editor: SharedPreferences.Editor? = null
    var userprofilepic: String? = null
    var opponenetprofilepic: String? = null
    var username: String? = null
    var userid: String? = null
    /**
     * Last message delivered by balanceViewModel; the error branches of the response-code observer
     * read it with !!, so it must have arrived before the code.
     */
    var message: String? = null
    /**
     * Filled asynchronously by the coroutine in getdetails; the play-again tap reads it with !!,
     * so it must be set by then.
     */
    var authToken: String? = null
    var progress: Int? = 0
    var subBattleId: String? = null
    var battleId: Int? = 0
    var roomid: String? = null
    /**
     * Required extra that must hold an integer string, because both the room payload and the
     * scoreboard comparison call toInt on it.
     */
    lateinit var gameScore: String
    var category: String? = null
    /**
     * This player's "winning" value from the score-board reply, shown as the prize in the loss
     * layout.
     */
    var userwiningnew: String? = null
    var wallettype: String? = null
    var gameid: Int? = 0
    var freeornot: String? = null
    var gamelink: String? = null
    /**
     * Required extra; compared as a Double with the balance in the "200" branch and passed on to
     * the play-again request and PlayAgainPage.
     */
    var entryfees: String? = null
    var opponentuserid: String? = null
    var opponenetusername: String? = null
    /**
     * Deposit plus winnings, computed in the "200" branch each time a balance response arrives.
     */
    var totalDeposit: Double? = null
    /**
     * Carries this player's winning value from the score-board listener; winingaountdata exposes
     * it read-only to the observers added in the win and draw branches.
     */
    private val winingaount = MutableLiveData<Event<String>>()
    val winingaountdata: LiveData<Event<String>> get() = winingaount
    /**
     * Lazy, so the connection watcher is built on first use in internetChecking, once the activity
     * exists.
     */
    private val checkInternetConnection by lazy { CheckInternetConnection(this) }
    /**
     * Starts as Disconnected and is updated on every emission; the no-internet dialog reads it
     * through a lambda, so it sees the current status rather than a copy.
     */
    internal var latestNetworkStatus: NetworkStatus = NetworkStatus.Disconnected
    private var noInternetDialog: Dialog? = null
    /**
     * Latch that limits the low-battery dialog to one showing per activity instance.
     */
    private var isDialogShown = false
    // Low battery dialog currently attached to this activity, if any.
    private var batteryLowDialog: Dialog? = null
    /**
     * Registered in initView; its own callback unregisters it and sets this field to null, so
     * onDestroy unregisters it only if it is still registered.
     */
    private var batteryLevelReceiver: BatteryLevelReceiver? = null
    private val batteryViewModel: BatteryViewModel by viewModels()
    /**
     * Both payload objects are kept as fields and filled with put, so a repeated call overwrites
     * the same keys in the same object instead of building a new one.
     */
    val jsonObjectforroom: JSONObject = JSONObject()
    val jsonObjectForCreatingPlayAgain: JSONObject = JSONObject()
    /**
     * Falls back to "0" when the extra is absent, so the play-again request never carries a null
     * prize from this field.
     */
    var winPrizeForCreateRoom: String? = null
    private var emptypromotionaldialog: Dialog? = null
    /**
     * The calls below run in a fixed order: views and receivers, then data and the score emit,
     * then listeners and observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        realmoneyresultBinding = RealmoneyresultBinding.inflate(layoutInflater)
        setContentView(realmoneyresultBinding.root)
        // Keeps the screen on while the activity waits for the opponent's score.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        changeStatusColor(this, R.color.black)
        initView()
        getdetails()
        attachview()
        opponetdisconnectlisten()
        internetChecking()
        createObserverFromBattery()
        createobserverfrbalacne()
        listenPlayAgainPopup()
    }


    /**
     * Registers the play-again popup listener through registerEventOnce, and does so only if the
     * socket is connected at this moment; there is no later retry.
     */
    private fun listenPlayAgainPopup() {
        try {
            // getInstance()!! throws when the manager is null, and that exception is caught and
            // printed below.
            if (SocketManager.getInstance()!!.isConnected()) {
                SocketManager.getInstance()!!.registerEventOnce(
                    "playAgainPopup",
                    playAgainPopUpdetails
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Socket callbacks arrive off the main thread, so the handler is launched on Dispatchers.Main
     * in a new scope that is not tied to the activity lifecycle.
     */
    private val playAgainPopUpdetails = Emitter.Listener {
        CoroutineScope(Dispatchers.Main).launch {
            handlePlayAgainPopUp(it, this@BattlePlaySuccessFromRoom)
        }
    }

    private fun createobserverfrbalacne() {
        // Each observer stores a value only when getContentIfNotHandled returns non-null.
        balanceViewModel.message.observe(this) { event ->
            val response = event.getContentIfNotHandled()
            if (response != null) {
                message = response
            }
        }
        // A true status shows the loader and false hides it, so the loader follows the view
        // model's request state.
        balanceViewModel.progStatusData.observe(this) { status ->
            if (status) {
                showProgressBar()
            } else {
                hideProgressBar()
            }
        }
        balanceViewModel.winningAmount.observe(this) { event ->
            val response = event.getContentIfNotHandled()
            if (response != null) {
                winningAmount = response.toDoubleOrNull()
            }
        }
        balanceViewModel.depositAmount.observe(this) { event ->
            val response = event.getContentIfNotHandled()
            if (response != null) {
                depositbalance = response.toDoubleOrNull()
            }
        }
        balanceViewModel.withdrawers.observe(this) { event ->
            val response = event.getContentIfNotHandled()
            if (response != null) {
                withdrawRupee = response.toDoubleOrNull()
            }
        }
        // Observed but ignored; the total is computed from deposit and winnings in the "200"
        // branch instead.
        balanceViewModel.totalBalances.observe(this) { event ->

        }
        // The response code picks the reaction; every branch except "200", "411" and "401" shows
        // the stored message, so that message must already be set.
        balanceViewModel.responseCodes.observe(this) { event ->
            val responsecode = event.getContentIfNotHandled()
            if (responsecode != null) {
                when (responsecode) {
                    "200" -> {
                        // The available balance is deposit plus winnings, for example 40.0 + 10.0
                        // = 50.0. The result is null when depositbalance is null; winnings that
                        // were never delivered count as 0.
                        totalDeposit = depositbalance?.plus(winningAmount ?: 0.0)
                        // An exact total of 0.0 opens the empty-wallet dialog, and the comparison
                        // below still runs, so with deposit 0.0, winnings 0.0 and fee "10" both
                        // the dialog and the snackbar appear.
                        if (totalDeposit == 0.0) {
                            emptyWalletAndPromotionalDialog()
                        }
                        if ((totalDeposit ?: 0.0) < entryfees!!.toDouble()
                        ) {
                            snackBarForRelativeLayout(
                                getString(R.string.you_have_not_enough_balance),
                                "",
                                realmoneyresultBinding.r1
                            )
                        } else {
                            // The wallet type "deposit" and game id "1" are fixed here, whatever
                            // wallettype and gameid this screen received.
                            createPlayAgainRequest(
                                entryfees,
                                winPrizeForCreateRoom,
                                "deposit",
                                "1",
                                roomid
                            )
                        }
                    }
                    "500" -> {
                        snackBarForRelativeLayout(message!!, "", realmoneyresultBinding.r1)
                    }
                    "400" -> {
                        snackBarForRelativeLayout(message!!, "", realmoneyresultBinding.r1)
                    }
                    "404" -> {
                        snackBarForRelativeLayout(message!!, "", realmoneyresultBinding.r1)
                    }
                    "503" -> {
                        snackBarForRelativeLayout(message!!, "", realmoneyresultBinding.r1)
                    }
                    "412" -> {
                        // Only code "412" uses a short toast instead of a snackbar.
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                    }
                    "411"->{
                        // Codes "411" and "401" are handed to suspend helpers run in
                        // lifecycleScope, so they stop if the activity is destroyed.
                        lifecycleScope.launch {
                            handleResponse411(this@BattlePlaySuccessFromRoom)
                        }
                    }
                    "401"->{
                        lifecycleScope.launch {
                            handleResponse401(this@BattlePlaySuccessFromRoom)
                        }
                    }
                    else -> {

                        // Any code not listed above is shown through the same snackbar path as the
                        // error codes.
                        snackBarForRelativeLayout(message!!, "", realmoneyresultBinding.r1)
                    }
                }
            }
        }
    }

    /**
     * Fills the rematch payload, emits it as "playAgainRequest" and opens PlayAgainPage with the
     * opponent and room details; this activity is not finished, so it stays on the back stack.
     */
    private fun createPlayAgainRequest(
        entryfees: String?,
        winPrize: String?,
        walletType: String,
        gameId: String,
        roomId: String?
    ) {
        try {
            // With org.json, putting a null value removes the key, so a null fee, prize or room id
            // leaves that key out of the payload.
            jsonObjectForCreatingPlayAgain.put("entry_fees", entryfees)
            jsonObjectForCreatingPlayAgain.put("winning_amount", winPrize)
            jsonObjectForCreatingPlayAgain.put("wallet_type", walletType)
            jsonObjectForCreatingPlayAgain.put("game_id", gameId)
            jsonObjectForCreatingPlayAgain.put("room_id", roomId)
            Log.v("createPlayAgainRequest", jsonObjectForCreatingPlayAgain.toString())
            // The emit comes before startActivity, so PlayAgainPage opens after the request has
            // been handed to the socket manager.
            SocketManager.getInstance()!!
                .emit("playAgainRequest", jsonObjectForCreatingPlayAgain)
            val intent = Intent(this, PlayAgainPage::class.java)
            intent.putExtra("opponentuserid", opponentuserid)
            intent.putExtra("opponenetusername", opponenetusername)
            intent.putExtra("opponenetprofilepic", opponenetprofilepic)
            intent.putExtra("roomid", roomid)
            intent.putExtra("gamelink", gamelink)
            intent.putExtra("entryfees", entryfees)
            // The prize extra is taken from the field, not from the winPrize parameter; the one
            // caller passes that same field.
            intent.putExtra(
                "winPrizeForCreateRoom",
                winPrizeForCreateRoom
            )
            intent.putExtra("gamecoordinate", gamecoordinate)
            startActivity(intent)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Builds a new full-screen dialog on each call and keeps it in emptypromotionaldialog; because
     * it cannot be cancelled, the card is the only way out, and it goes to MainHome.
     */
    private fun emptyWalletAndPromotionalDialog() {
        emptypromotionaldialog = Dialog(this, android.R.style.Theme_Light)
        // requestFeature has to run before setContentView, or Android throws.
        emptypromotionaldialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        emptypromotionaldialog!!.setContentView(R.layout.emptypromotionaldialog)
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        emptypromotionaldialog!!.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
        emptypromotionaldialog!!.setCanceledOnTouchOutside(false)
        emptypromotionaldialog!!.setCancelable(false)
        val gotowalletCard =
            emptypromotionaldialog!!.findViewById<View>(R.id.gotowalletCard) as MaterialCardView
        val chktext = emptypromotionaldialog!!.findViewById<View>(R.id.chktext) as TextView
        val nointernettext = emptypromotionaldialog!!.findViewById<View>(R.id.nointernettext) as TextView
        nointernettext.text = "Your Wallet is \nEmpty"
        chktext.text = "Add Money Now"
        gotowalletCard.setOnClickListener {
            emptypromotionaldialog!!.dismiss()
            // MainHome is started and this activity finished, so the result screen does not stay
            // underneath.
            this.startActivity(Intent(this, MainHome::class.java))
            finish()
        }
        emptypromotionaldialog!!.show()
    }

    private fun createObserverFromBattery() {
        // batteryPct!! throws on a null level; levels 0 through 3 inclusive trigger the dialog, so
        // 3 shows it, 4 does not, and after the first showing isDialogShown blocks any more.
        batteryViewModel.batteryLevel.observe(this) { batteryPct ->
            if (!isDialogShown && batteryPct!! in 0..3) {
                isDialogShown = true
                showBatteryLowDialog()
            }

        }
    }

    /**
     * Reuses the batterylowdialog layout as a single-button notice: it hides the "no" card and
     * relabels the remaining texts.
     */
    private fun showBatteryLowDialog() {
        val dialog = Dialog(this, android.R.style.Theme_Light)
        // Stored so onDestroy can dismiss it if the activity ends while the dialog is open.
        batteryLowDialog = dialog
        // The feature is requested before setContentView, as Android requires.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.batterylowdialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val no = dialog.findViewById<View>(R.id.no) as MaterialCardView?
        no?.visibility = View.GONE // Hide the "no" button
        val yestext = dialog.findViewById<View>(R.id.yestext) as TextView?
        yestext?.text = getString(R.string.got_it)
        val chktext = dialog.findViewById<View>(R.id.chktext) as TextView?
        chktext?.text =
            getString(R.string.your_phone_battery_is_low_for_the_best_experience_please_ensure_your_device_is_charged_and_connected_to_the_internet)
        val nointernettext = dialog.findViewById<View>(R.id.nointernettext) as TextView?
        nointernettext?.text = getString(R.string.low_battery_warning)
        val yeslay = dialog.findViewById<View>(R.id.yeslay) as RelativeLayout?
        yeslay?.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Dialogs are dismissed before super.onDestroy so their windows do not outlive the activity;
     * the receiver is unregistered only if its callback has not already done so.
     */
    override fun onDestroy() {
        batteryLowDialog?.dismiss()
        batteryLowDialog = null
        noInternetDialog?.dismiss()
        noInternetDialog = null
        super.onDestroy()
        batteryLevelReceiver?.let { unregisterReceiver(it) }
    }


    private fun internetChecking() {
        // Each emission first records the status, so a dialog already shown reads the latest value
        // through its lambda.
        checkInternetConnection.observe(this) { status ->
            latestNetworkStatus = status
            when (status) {
                is NetworkStatus.Connected -> {
                    // Reconnecting closes any open no-internet dialog and clears the reference, so
                    // a later disconnect can show a fresh one.
                    noInternetDialog?.dismiss()
                    noInternetDialog = null
                }

                is NetworkStatus.Disconnected -> {

                    // Only show if the dialog isn't already showing
                    if (noInternetDialog?.isShowing != true) {
                        // The lambda lets the dialog query the current status at any time, and
                        // retry and dismiss go to onNoInternetRetry and onNoInternetDismiss.
                        noInternetDialog = NoInternetDialogUtil.showNoInternetDialog(
                            this, { latestNetworkStatus },
                            onRetry = {
                                onNoInternetRetry(this)
                            },
                            onDismiss = {
                                onNoInternetDismiss()
                            }
                        )
                    }
                    // Every Disconnected emission also clears the stored opponent name and
                    // picture, starts MainHome and finishes this screen, even while the dialog is
                    // still open.
                    editor = default_pre?.edit()
                    editor?.remove("opponenetusername")
                    editor?.remove("opponenetprofilepic")
                    editor?.commit()
                    editor?.apply()
                    this.startActivity(Intent(this, MainHome::class.java))
                    finish()


                }

                is NetworkStatus.Slow -> {}
            }
        }
    }


    /**
     * Developer options are checked on every resume, not only on the first start.
     */
    override fun onResume() {
        super.onResume()
        developerOptionChecker()
    }

    private fun developerOptionChecker() {
        DeveloperOptionsChecker.checkAndShowDeveloperOptionsDialog(this)
    }

    /**
     * Registers the opponent-disconnect listener through registerEvent, not registerEventOnce, and
     * only if the socket is connected at this moment.
     */
    private fun opponetdisconnectlisten() {
        try {
            if (SocketManager.getInstance()!!.isConnected()) {
                SocketManager.getInstance()!!.registerEvent(
                    "opponent-disconnect",
                    opponentdisconnect
                )
            }
        } catch (e: Exception) {
            Log.v("exception", e.toString())
        }
    }


    /**
     * As with the play-again popup, the socket callback is moved to the main thread before the
     * handler runs.
     */
    private val opponentdisconnect = Emitter.Listener {
        CoroutineScope(Dispatchers.Main).launch {
            handleOpponentDisconnect(it, this@BattlePlaySuccessFromRoom)
        }
    }


    /**
     * Sets the waiting state: only the progress view and waiting text show until the score-board
     * reply swaps them for the result.
     */
    private fun attachview() {
        realmoneyresultBinding.apply {
            animationView.visibility = View.GONE
            playagainCard.visibility = View.GONE
            progress.visibility = View.VISIBLE
            waitingText.visibility = View.VISIBLE
            crown.visibility = View.GONE
            scrollView1.visibility = View.GONE
            cancelCard.visibility = View.GONE
            cancel.text = getString(R.string.back)
            // The cancel card clears the opponent keys, stops SocketService, disconnects the
            // socket if it is connected and opens MainHome; an exception in that sequence still
            // leads to MainHome.
            cancelCard.setOnClickListener {
                editor = default_pre?.edit()
                editor?.remove("opponenetusername")
                editor?.remove("opponenetprofilepic")
                editor?.commit()
                editor?.apply()
                try {
                    val serviceIntent = Intent(this@BattlePlaySuccessFromRoom, SocketService::class.java)
                    serviceIntent.putExtra("auth_token", authToken)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        stopService(serviceIntent)
                    } else {
                        stopService(serviceIntent)
                    }
                    // The socket is disconnected only when it was connected. Either way the tap
                    // clears the preferences, stops the service and goes to MainHome.
                    if (SocketManager.getInstance()!!.isConnected()) {
                        SocketManager.getInstance()!!.disconnect()
                        this@BattlePlaySuccessFromRoom.startActivity(Intent(this@BattlePlaySuccessFromRoom, MainHome::class.java))
                        finish()
                    } else {
                        this@BattlePlaySuccessFromRoom.startActivity(Intent(this@BattlePlaySuccessFromRoom, MainHome::class.java))
                        finish()
                    }
                } catch (e: Exception) {
                    Log.v("Socketexception", e.toString())
                    this@BattlePlaySuccessFromRoom.startActivity(
                        Intent(
                            this@BattlePlaySuccessFromRoom,
                            MainHome::class.java
                        )
                    )
                    finish()
                }

            }
            // Shows the loader and requests the balance; the outcome comes back through the
            // responseCodes observer, and authToken!! requires the token coroutine to have
            // finished.
            playagainCard.setOnClickListener {
                showProgressBar()
                balanceViewModel.getBalance(authToken!!)
            }
        }
    }

    private fun showProgressBar() {
        showDialogLoader()
    }

    /**
     * Dismisses the loader directly; it relies on initView having assigned dialog before any false
     * status can arrive.
     */
    private fun hideProgressBar() {
        dialog.dismiss()
    }

    /**
     * Guarded so a show request before initView does nothing instead of throwing.
     */
    private fun showDialogLoader() {
        if (this::dialog.isInitialized) {
            dialog.show()
        }
    }

    /**
     * Runs the same cleanup as the cancel card, but starts MainHome itself only when the socket
     * was connected or an exception occurs; super.onBackPressed then runs on every path.
     */
    override fun onBackPressed() {
        editor = default_pre?.edit()
        editor?.remove("opponenetusername")
        editor?.remove("opponenetprofilepic")
        editor?.commit()
        editor?.apply()
        try {
            val serviceIntent = Intent(this@BattlePlaySuccessFromRoom, SocketService::class.java)
            serviceIntent.putExtra("auth_token", authToken)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopService(serviceIntent)
            } else {
                stopService(serviceIntent)
            }
            if (SocketManager.getInstance()!!.isConnected()) {
                SocketManager.getInstance()!!.disconnect()
                this@BattlePlaySuccessFromRoom.startActivity(Intent(this@BattlePlaySuccessFromRoom, MainHome::class.java))
                finish()
            }
        } catch (e: Exception) {
            Log.v("Socketexception", e.toString())
            this@BattlePlaySuccessFromRoom.startActivity(
                Intent(
                    this@BattlePlaySuccessFromRoom,
                    MainHome::class.java
                )
            )
            finish()
        }
        super.onBackPressed()
    }

    /**
     * The token is read in a coroutine, so authToken may still be null while the lines below run;
     * the extras read with !! (gameScore, category, freeornot, wallettype, entryfees, gamelink,
     * gametime) throw if absent.
     */
    private fun getdetails() {
        lifecycleScope.launch {
            val token = StorePreference.getStoredValue(
                this@BattlePlaySuccessFromRoom,
                StorePreference.Keys.LOGINDATA,
                StorePreference.Keys.TOKEN
            )
            authToken = token.toString()
        }
        userprofilepic = default_pre?.getString("userprofilepic", null)
        username = default_pre?.getString("username", null)
        userid = default_pre?.getString("userid", null)
        gameScore = intent.getStringExtra("gameScore")!!
        // Defaults to "0" when the extra is missing, so this value is never null afterwards.
        winPrizeForCreateRoom = intent.getStringExtra("winPrizeForCreateRoom")?: "0"
        category = intent.getStringExtra("category")!!
        freeornot = intent.getStringExtra("freeornot")!!
        wallettype = intent.getStringExtra("wallettype")!!
        entryfees = intent.getStringExtra("entryfees")!!
        gamelink = intent.getStringExtra("gamelink")!!
        // Missing int extras fall back to 0, which is why the later gameid!! cannot throw.
        gameid = intent.getIntExtra("gameid", 0)
        battleId = intent.getIntExtra("battleId", 0)
        roomid = intent.getStringExtra("roomid")
        gametime = intent.getStringExtra("gametime")!!
        gamecoordinate = intent.getStringExtra("gamecoordinate")
        opponentuserid = intent.getStringExtra("opponentuserid")
        // The opponent's name and picture come from preferences; these are the same keys cleared
        // when leaving this screen.
        opponenetusername = default_pre?.getString("opponenetusername", null)
        opponenetprofilepic = default_pre?.getString("opponenetprofilepic", null)
        // Both payloads are built after every field above is set, and the room payload is emitted
        // right away.
        createjsonforscore()
        socketlistenfrroom()
    }

    /**
     * Filled by createjsonforscore with the battle, room, score and time.
     */
    val jsonObject: JSONObject = JSONObject()
    private fun createjsonforscore() {
        try {
            // battle_id follows the org.json null rule above, so the key is absent while
            // subBattleId is null.
            jsonObject.put("battle_id", subBattleId)
            jsonObject.put("room_id", roomid)
            jsonObject.put("score", gameScore)
            jsonObject.put("game_id", gameid!!)
            jsonObject.put("score_time", gametime)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the score as an Int, so "120" becomes 120, and passes the "score-board" event name and
     * scoreboardfrroom to emitOn along with the update.
     */
    private fun socketlistenfrroom() {
        try {
            jsonObjectforroom.put("game_id", gameid!!)
            jsonObjectforroom.put("room_id", roomid)
            jsonObjectforroom.put("score", gameScore.toInt())
            jsonObjectforroom.put("score_time", gametime)
            Log.v("jsonObjectforroom", jsonObjectforroom.toString())
            SocketManager.getInstance()!!.emitOn("privateRoom-update-score",
                jsonObjectforroom,"score-board",scoreboardfrroom)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Creates the loader dialog and a battery receiver whose callback unregisters the receiver and
     * clears the field, then registers it for battery-changed broadcasts.
     */
    private fun initView() {
        dialog = progressDialog(this)
        batteryLevelReceiver = BatteryLevelReceiver(this, batteryViewModel) {
            batteryLevelReceiver?.let {
                unregisterReceiver(it)
                batteryLevelReceiver = null
            }
        }
        registerReceiver(
            batteryLevelReceiver,
            IntentFilter("android.intent.action.BATTERY_CHANGED")
        )
    }

    /**
     * Runs on the socket thread and moves to the UI thread; it hides the waiting views, parses
     * objects[0] as JSON and fills the board only when "userData" has exactly two entries.
     */
    private val scoreboardfrroom = Emitter.Listener { objects ->
        runOnUiThread {
            realmoneyresultBinding.apply {
                progress.visibility = View.GONE
                waitingText.visibility = View.GONE
                scrollView1.visibility = View.VISIBLE
                val obj = Arrays.toString(objects)
                Log.v("scoreboardroom", obj)
                val jsonobject = JSONObject(objects[0].toString())
                Log.v("socketresponse", jsonobject.toString())
                val userdata = jsonobject.getJSONArray("userData")
                // With any other number of entries, the scroll view is shown but no win, loss or
                // draw layout is filled.
                if (userdata.length() == 2) {
                    // The player's own prize is taken first, so the loss branch reads it whichever entry comes first.
                    (0 until 2).map { userdata.getJSONObject(it) }.find { it.getString("user_id") == userid }?.let { userwiningnew = it.getString("winning") }
                    // The player's own entry posts its winning value, and the other entry decides
                    // the outcome: with gameScore 120 and the opponent at 95 the player wins, with
                    // 80 the player loses, and with 95 it is a draw.
                    for (i in 0 until userdata.length()) {
                        val jsonobject = userdata.getJSONObject(i)
                        val user_id = jsonobject.getString("user_id")
                        if (user_id == userid) {
                            val score = jsonobject.getString("score")
                            val score_time = jsonobject.getString("score_time")
                            val userwining = jsonobject.getString("winning")
                            userwiningnew = userwining
                            // setValue must be called on the main thread, which runOnUiThread
                            // guarantees here.
                            winingaount.value = Event(userwining)
                        } else {
                            val scoreopps = jsonobject.getString("score")
                            val opps_score_time = jsonobject.getString("score_time")
                            val oppswining = jsonobject.getString("winning")
                            val opps_image = jsonobject.getString("profile_image")
                            val opps_name = jsonobject.getString("full_name")
                            // Win layout: the player goes in the ivProfile and winnername slot and
                            // the opponent in the loser slot.
                            if (gameScore.toInt() > scoreopps.toInt()) {
                                youwin.visibility = View.VISIBLE
                                cancelCard.visibility = View.VISIBLE
                                playagainCard.visibility = View.VISIBLE
                                youwin.setBackgroundResource(R.mipmap.youwin)
                                verificationText.text = "Congratulations"
                                winorlosstext.text = "You have won the battle"
                                animationView.visibility = View.VISIBLE
                                // Glide refuses loads for a destroyed activity, so images load
                                // only while the activity is alive and not finishing.
                                if (!this@BattlePlaySuccessFromRoom.isDestroyed && !this@BattlePlaySuccessFromRoom.isFinishing) {
                                    Glide.with(this@BattlePlaySuccessFromRoom)
                                        .load(userprofilepic)
                                        .apply(sendGlideRequestForProfile(this@BattlePlaySuccessFromRoom))
                                        .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
                                        .into(ivProfile)
                                    Glide.with(this@BattlePlaySuccessFromRoom)
                                        .load(opps_image)
                                        .apply(sendGlideRequestForProfile(this@BattlePlaySuccessFromRoom))
                                        .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
                                        .into(ivLoserprofile)
                                }
                                loserrname.text = opps_name
                                winnername.text = username
                                winlay.setBackgroundResource(R.drawable.winbg)
                                losscard.setBackgroundColor(getColor(R.color.checkbox_unchecked))
                                crown.visibility = View.VISIBLE
                                val name = gameScore
                                // A score equal to zero, written as "0" or "0.0", shows "left" in
                                // place of the time; a non-numeric score gives null and the time
                                // is shown.
                                val isZeroTimes: Boolean = name.toDoubleOrNull() == 0.0
                                if(isZeroTimes){
                                    scores.text = "left"

                                }else {
                                    scores.text = gametime
                                }
                                Log.d("Debug", "Prize TextView updated with: \u20AC $userwiningnew")
                                // A newly added LiveData observer receives the latest value, so
                                // the winning value reaches the helper whether the player's entry
                                // came before or after this one.
                                winingaountdata.observe(this@BattlePlaySuccessFromRoom) { response ->
                                scoreboardWinnerObserver1(this@BattlePlaySuccessFromRoom,response)
                                }
                                loserprize.text = "\u20AC $oppswining"
                                val isZeroTime: Boolean = scoreopps.toDoubleOrNull() == 0.0
                                if(isZeroTime){
                                    loserscore.text = "left"
                                }else {
                                    loserscore.text = opps_score_time
                                }
                            } else if (gameScore.toInt() < scoreopps.toInt()) {
                                youwin.visibility = View.VISIBLE
                                cancelCard.visibility = View.VISIBLE
                                playagainCard.visibility = View.VISIBLE
                                youwin.setBackgroundResource(R.mipmap.loss)
                                verificationText.text = "Sorry"
                                winorlosstext.text = "Opps! You Missed This Time"
                                crown.visibility = View.VISIBLE
                                winlay.setBackgroundResource(R.drawable.lossbg)
                                winnername.setTextColor(getColor(R.color.black))
                                scoretext.setTextColor(getColor(R.color.black))
                                scores.setTextColor(getColor(R.color.black))
                                prizetext.setTextColor(getColor(R.color.black))
                                prize.setTextColor(getColor(R.color.black))
                                losscard.setBackgroundColor(getColor(R.color.checkbox_unchecked))
                                if (!this@BattlePlaySuccessFromRoom.isDestroyed && !this@BattlePlaySuccessFromRoom.isFinishing) {
                                    Glide.with(this@BattlePlaySuccessFromRoom)
                                        .load(userprofilepic)
                                        .apply(sendGlideRequestForProfile(this@BattlePlaySuccessFromRoom))
                                        .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
                                        .into(ivLoserprofile)
                                    Glide.with(this@BattlePlaySuccessFromRoom)
                                        .load(opps_image)
                                        .apply(sendGlideRequestForProfile(this@BattlePlaySuccessFromRoom))
                                        .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
                                        .into(ivProfile)
                                }
                                winnername.text = opps_name
                                loserrname.text = username
                                val name = gameScore
                                val isZeroTimes: Boolean = name.toDoubleOrNull() == 0.0
                                if(isZeroTimes){
                                    loserscore.text = "left"
                                }else {
                                    loserscore.text = gametime
                                }
                                // userwiningnew holds this player's own entry of this reply.
                                loserprize.text = "\u20AC $userwiningnew"
                                prize.text = "\u20AC $oppswining"
                                val isZeroTime: Boolean = scoreopps.toDoubleOrNull() == 0.0
                                if(isZeroTime){
                                    scores.text = "left"
                                }else {
                                    scores.text = opps_score_time
                                }
                            } else {
                                youwin.visibility = View.GONE
                                cancelCard.visibility = View.VISIBLE
                                playagainCard.visibility = View.VISIBLE
                                youwin.setBackgroundResource(R.mipmap.youwin)
                                verificationText.text = "Ohh"
                                winorlosstext.text = "You have drawn the battle"
                                if (!this@BattlePlaySuccessFromRoom.isDestroyed && !this@BattlePlaySuccessFromRoom.isFinishing) {
                                    Glide.with(this@BattlePlaySuccessFromRoom)
                                        .load(userprofilepic)
                                        .apply(sendGlideRequestForProfile(this@BattlePlaySuccessFromRoom))
                                        .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
                                        .into(ivProfile)
                                    Glide.with(this@BattlePlaySuccessFromRoom)
                                        .load(opps_image)
                                        .apply(sendGlideRequestForProfile(this@BattlePlaySuccessFromRoom))
                                        .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
                                        .into(ivLoserprofile)
                                }
                                loserrname.text = opps_name
                                winnername.text = username
                                crown.visibility = View.GONE
                                winlay.setBackgroundResource(R.drawable.lossbg)
                                winnername.setTextColor(getColor(R.color.black))
                                scoretext.setTextColor(getColor(R.color.black))
                                scores.setTextColor(getColor(R.color.black))
                                prizetext.setTextColor(getColor(R.color.black))
                                prize.setTextColor(getColor(R.color.black))
                                losscard.setBackgroundColor(getColor(R.color.checkbox_unchecked))
                                val name = gameScore
                                val isZeroTimes: Boolean = name.toDoubleOrNull() == 0.0
                                if(isZeroTimes){
                                    scores.text = "left"

                                }else {
                                    scores.text = gametime
                                }
                                // The draw branch sends the winning value to
                                // scoreboardWinnerObserver3 instead of scoreboardWinnerObserver1.
                                winingaountdata.observe(this@BattlePlaySuccessFromRoom) { response ->
                                scoreboardWinnerObserver3(this@BattlePlaySuccessFromRoom,response)
                                }
                                loserprize.text = "\u20AC $oppswining"
                                val isZeroTime: Boolean = scoreopps.toDoubleOrNull() == 0.0
                                if(isZeroTime){
                                    loserscore.text = "left"
                                }else {
                                    loserscore.text = opps_score_time
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
