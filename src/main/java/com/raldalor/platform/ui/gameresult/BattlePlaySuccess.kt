/*
 * Shows the result screen after a paid battle. On creation it reads the player and match details
 * from the launching intent and shared preferences, packs the score into a JSON payload and emits
 * it over the shared socket, while a progress indicator and waiting text stay visible. Balance,
 * network, battery and socket listeners are all wired up in onCreate, and they write their results
 * back into fields of this activity or open dialogs. Play again refreshes the wallet through
 * BalanceViewModel and, on a 200 response, either warns about low funds or passes the battle
 * details to SearchingOpponet. Cancel, back and loss of connectivity clear the stored opponent and
 * return to MainHome.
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
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.raldalor.platform.R
import com.raldalor.platform.databinding.RealmoneyresultBinding
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.sealed.NetworkStatus
import com.raldalor.platform.socket.SocketManager
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.ui.searchingopponet.SearchingOpponet
import com.raldalor.platform.util.BatteryLevelReceiver
import com.raldalor.platform.util.CheckInternetConnection
import com.raldalor.platform.util.DeveloperOptionsChecker
import com.raldalor.platform.util.Event
import com.raldalor.platform.util.NoInternetDialogUtil
import com.raldalor.platform.util.SocketService
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.changeStatusColor
import com.raldalor.platform.util.progressDialog
import com.raldalor.platform.util.snackBarForRelativeLayout
import com.raldalor.platform.viewmodel.BalanceViewModel
import com.raldalor.platform.viewmodel.BatteryViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import io.socket.emitter.Emitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Hilt entry point with an explicit AppCompatActivity base, so the class extends
 * Hilt_BattlePlaySuccess directly, and the viewModels() delegates below get their Hilt-provided
 * view models through it.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class BattlePlaySuccess:Hilt_BattlePlaySuccess() {

    /**
     * Loader dialog created in initView; hideProgressBar dismisses it without checking
     * isInitialized, so it must exist before any progress event arrives.
     */
    lateinit var dialog: Dialog
    lateinit var realmoneyresultBinding: RealmoneyresultBinding
    lateinit var paymentpopupdialog: BottomSheetDialog
    private var emptypromotionaldialog: Dialog? = null
    var userprofilepic: String? = null
    var userwiningnew: String? = null
    lateinit var userwinning:String
    var opponenetprofilepic: String? = null
    var userid: String? = null
    var authToken: String? = null
    var username: String? = null
    var editor: SharedPreferences.Editor? = null
    var gamepath:String? = null
    var gamelink: String? = null
    var gametype: String? = null
    var category: String? = null
    lateinit var balance:Array<String>
    lateinit var couponamount:Array<String>
    lateinit var entrybalance:Array<String>
    lateinit var win:Array<String>

    lateinit var gameScore: String
    var entryfees: String? = null
    var entryfeesfrbattle:String? = null
    var freeornot: String? = null
    var wallettype: String? = null
    /**
     * Defaults to 0 and is overwritten from the "battleId" intent extra; it goes into the score
     * payload and is forwarded as "battle_id" to SearchingOpponet.
     */
    var battleId: Int? = 0
    var roomid: String? = null
    var opponentuserid: String? = null
    lateinit var gametime: String
    var opponenetusername: String? = null
    var gameid: Int? = 0
    var progress: Int? = 0
    var message: String? = null
    lateinit var entryfessarray:Array<String>
    /**
     * Captured once at construction; every removal of the cached opponent name and picture goes
     * through this preferences instance.
     */
    var default_pre: SharedPreferences? = MyApplication.default_pre
    var gametypeportraitorlandscape: String? = null
    private val balanceViewModel: BalanceViewModel by viewModels()
    var depositbalance: Double? = null
    var winningAmount: Double? = null
    var withdrawRupee: Double? = null
    var totlalwinblance: Long = 0
    var totalDeposit: Double? = null
    /**
     * Mutable holder kept internal, exposed to observers only as the read-only winingaountdata.
     */
    internal val winingaount = MutableLiveData<Event<String>>()
    val winingaountdata: LiveData<Event<String>>
        get() = winingaount
    private val checkInternetConnection: CheckInternetConnection by lazy { CheckInternetConnection(this) }
    /**
     * Starts as Disconnected and is updated on every network emission before any dialog decision;
     * the no-internet dialog reads it through a lambda, so it always sees the newest status.
     */
    internal var latestNetworkStatus: NetworkStatus = NetworkStatus.Disconnected
    /**
     * Single payload instance filled by createjsonforscore and then emitted by socketemiton; being
     * a val, any refill overwrites keys in place.
     */
    val jsonObject = JSONObject()
    val jsonObjectforroom = JSONObject()
    var subBattleId: String? = null
    private var batteryLevelReceiver: BatteryLevelReceiver? = null
    private val batteryViewModel: BatteryViewModel by viewModels()
    /**
     * Latches after the first critical battery reading, so the low battery dialog appears at most
     * once per activity instance.
     */
    private var isDialogShown: Boolean = false
    // Low battery dialog currently attached to this activity, if any.
    private var batteryLowDialog: Dialog? = null
    private var noInternetDialog: Dialog? = null
    var whichpagedecide: String? = null

    /**
     * initView must run first because it creates the loader dialog and the battery receiver, and
     * getdetails must run before the balance observers act because the 200 branch reads entryfees.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        realmoneyresultBinding = RealmoneyresultBinding.inflate(layoutInflater)
        setContentView(realmoneyresultBinding.root)
        // Keeps the display awake while the result screen waits for the scoreboard.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        changeStatusColor(this@BattlePlaySuccess, R.color.black)
        initView()
        developerOptionChecker()
        getdetails()
        internetChecking()
        attachview()
        createobserverfrbalacne()
        opponetdisconnectlisten()
        createObserverFromBattery()
    }

    private fun createObserverFromBattery() {
        // The range is inclusive: a reading of 3 opens the dialog, a reading of 4 does not.
        batteryViewModel.batteryLevel.observe(this) { percentage ->
            if (!isDialogShown && percentage in 0..3) {
                // Only show the dialog once when the battery level is critical
                isDialogShown = true
                showBatteryLowDialog()
            }
        }
    }

    private fun showBatteryLowDialog() {
        // Full-screen light-themed dialog whose transparent background lets the custom layout
        // supply its own card shape.
        val btlowdialog = Dialog(this, android.R.style.Theme_Light)
        batteryLowDialog = btlowdialog
        btlowdialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        btlowdialog.setContentView(R.layout.batterylowdialog)
        btlowdialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Neither back nor an outside tap closes it; the only exit is the yeslay button.
        btlowdialog.setCancelable(false)
        btlowdialog.setCanceledOnTouchOutside(false)
        val no = btlowdialog.findViewById<MaterialCardView>(R.id.no)
        // Hides the second button so the dialog offers a single acknowledgement.
        no?.visibility = View.GONE
        val yestext = btlowdialog.findViewById<TextView>(R.id.yestext)
        yestext?.text = getString(R.string.got_it)
        val cheText = btlowdialog.findViewById<TextView>(R.id.chktext)
        cheText?.text =
            getString(R.string.your_phone_battery_is_low_for_the_best_experience_please_ensure_your_device_is_charged_and_connected_to_the_internet)
        val nointernettext = btlowdialog.findViewById<TextView>(R.id.nointernettext)
        nointernettext?.text = getString(R.string.low_battery_warning)
        val retryBtn = btlowdialog.findViewById<RelativeLayout>(R.id.yeslay)
        retryBtn?.setOnClickListener {
            btlowdialog.dismiss()
        }
        btlowdialog.show()
    }

    /**
     * Dialogs are dismissed before super.onDestroy so no window outlives the activity. The
     * receiver is unregistered only if still non-null, because the callback in initView may
     * already have unregistered it and cleared the field.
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
        // Each emission updates latestNetworkStatus and then acts on it; Slow emissions only
        // update the field.
        checkInternetConnection.observe(this) { networkStatus ->
            latestNetworkStatus = networkStatus
            if (networkStatus is NetworkStatus.Connected) {
                noInternetDialog?.dismiss()
                noInternetDialog = null
            } else if (networkStatus is NetworkStatus.Disconnected) {
                // Reuses an already visible dialog, so repeated Disconnected emissions do not
                // stack dialogs.
                if (noInternetDialog?.isShowing != true) {
                    noInternetDialog = NoInternetDialogUtil.showNoInternetDialog(
                        context = this,
                        networkStatus = { latestNetworkStatus },
                        onRetry = { internetCheckingRetry(this) },
                        onDismiss = { internetCheckingDismiss() }
                    )
                }
                // Any disconnect also drops the cached opponent and leaves for MainHome, so the
                // result screen does not survive losing connectivity.
                editor = default_pre?.edit()
                editor?.remove("opponenetusername")
                editor?.remove("opponenetprofilepic")
                editor?.commit()
                editor?.apply()
                val intent = Intent(this@BattlePlaySuccess, MainHome::class.java)
                startActivity(intent)
                finish()
            } else if (networkStatus is NetworkStatus.Slow) {
                // Handle slow network here if needed
            }
        }
    }

    private fun developerOptionChecker() {
        DeveloperOptionsChecker.checkAndShowDeveloperOptionsDialog(this)
    }

    /**
     * The listener is registered only if the socket is connected when the activity is created;
     * otherwise no opponent-disconnect handling exists for this screen. Any exception, including a
     * null instance hitting !!, is only logged.
     */
    private fun opponetdisconnectlisten() {
        try {
            if (SocketManager.getInstance()!!.isConnected) {
                SocketManager.getInstance()!!.registerEvent("opponent-disconnect",opponentdisconnect)
            }
        }catch (e:Exception){
            Log.v("exception",e.toString())
        }

    }

    /**
     * Clears the cached opponent, stops SocketService and disconnects the socket before opening
     * MainHome. If the socket is not connected, only super.onBackPressed runs.
     */
    override fun onBackPressed() {
        editor = default_pre?.edit()
        editor?.remove("opponenetusername")
        editor?.remove("opponenetprofilepic")
        editor?.commit()
        editor?.apply()

        try {
            if (SocketManager.getInstance()!!.isConnected) {
                // The service intent carries the auth token under "auth_token", the same as in the
                // cancel handler.
                val socketService = Intent(this, SocketService::class.java)
                socketService.putExtra("auth_token",authToken)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    stopService(socketService)
                } else {
                    stopService(socketService)
                }
                SocketManager.getInstance()!!.disconnect()
                val intent = Intent(this, MainHome::class.java)
                startActivity(intent)
                finish()
            }
        }catch (e:Exception){

            Log.v("Socketexception",e.toString())
            val intent = Intent(this, MainHome::class.java)
            startActivity(intent)
            finish()
        }
        // Runs on every path, including after finish has been called above.
        super.onBackPressed()
    }

    private fun createobserverfrbalacne() {
        // Caches the latest server message for the snackbars in the response code observer, so
        // that message must arrive before its non-200 code or an older text is shown.
        balanceViewModel.message.observe(this) { event ->
            event.getContentIfNotHandled()?.let { message1 ->
                message = message1
            }
        }
        balanceViewModel.progStatusData.observe(this) { progressing ->
            if (progressing) showProgressBar() else hideProgressBar()
        }
        balanceViewModel.winningAmount.observe(this) { eventBalance ->
            eventBalance.getContentIfNotHandled()?.let { balance ->
                winningAmount = balance.toDoubleOrNull()

            }
        }
        balanceViewModel.depositAmount.observe(this) { eventDepositBalance ->
            eventDepositBalance.getContentIfNotHandled()?.let { depositBalance ->
                depositbalance = depositBalance.toDoubleOrNull()

            }
        }
        balanceViewModel.withdrawers.observe(this) { eventWithdrawBalance ->
            eventWithdrawBalance.getContentIfNotHandled()?.let { withdrawBalance ->
                withdrawRupee = withdrawBalance.toDoubleOrNull()

            }
        }
        balanceViewModel.totalBalances.observe(this) { totalBalanceevent->
            totalBalancesChanged(totalBalanceevent)
        }
        // Acts once per response event: 200 checks funds, 411 and 401 go to their handlers, and
        // every other code shows the cached message.
        balanceViewModel.responseCodes.observe(this) { responseCode ->
            responseCode.getContentIfNotHandled()?.let { code ->
                // Handle the response code here

                if(code == "200"){
                    // Only a known deposit produces a total. For example, deposit 50.0 and
                    // winnings 20.0 give 70.0, and missing winnings count as 0.0. A null deposit
                    // gives null, whose string "null" parses back to 0.0 below.
                    totalDeposit = if (depositbalance != null) {
                        depositbalance!! + (winningAmount ?: 0.0)
                    } else {
                        null
                    }
                    // An exact 0.0 total opens the empty wallet dialog, but the check below still
                    // runs, so a positive entry fee also shows the low balance snackbar.
                    if(totalDeposit == 0.0){
                        emptyWalletAndPromotionalDialog()
                    }
                    val totldepo = totalDeposit.toString()
                    val totldepoamount =  totldepo.toDoubleOrNull() ?: 0.0
                    if(totldepoamount < entryfees!!.toDouble()){
                        snackBarForRelativeLayout(getString(R.string.you_have_not_enough_balance),"",realmoneyresultBinding.r1)
                    }else{
                        val intent = Intent(this@BattlePlaySuccess, SearchingOpponet::class.java)
                        intent.putExtra("battle_id",battleId)
                        intent.putExtra("entryfees",entryfees)
                        intent.putExtra("gameid",gameid)
                        intent.putExtra("gamelink",gamelink)
                        // The next search always uses the deposit wallet, whatever wallettype this
                        // screen was opened with.
                        intent.putExtra("wallettype","deposit")
                        startActivity(intent)
                        finish()
                    }

                } else if(code == "500"){
                    snackBarForRelativeLayout(message!!,"",realmoneyresultBinding.r1)
                } else if(code == "400"){
                    snackBarForRelativeLayout(message!!,"",realmoneyresultBinding.r1)
                } else if(code == "404"){
                    snackBarForRelativeLayout(message!!,"",realmoneyresultBinding.r1)
                } else if(code == "503"){
                    snackBarForRelativeLayout(message!!,"",realmoneyresultBinding.r1)
                } else if(code == "412"){
                    snackBarForRelativeLayout(message!!,"",realmoneyresultBinding.r1)
                } else if (code == "411") {
                    // The handler runs in lifecycleScope, so its work is cancelled when the
                    // activity is destroyed.
                    lifecycleScope.launch {
                        handleResponse411(this@BattlePlaySuccess)
                    }
                }else if (code == "401") {
                    lifecycleScope.launch {
                        handleResponse401(this@BattlePlaySuccess)
                    }
                } else {
                    snackBarForRelativeLayout(message!!,"",realmoneyresultBinding.r1)
                }

            }
        }
    }


   /**
    * Blocking dialog whose only exit is the wallet card, which closes it, opens MainHome and
    * finishes this screen.
    */
   private fun emptyWalletAndPromotionalDialog() {
       emptypromotionaldialog = Dialog(this, android.R.style.Theme_Light)
       emptypromotionaldialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
       emptypromotionaldialog!!.setContentView(R.layout.emptypromotionaldialog)
       emptypromotionaldialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
       emptypromotionaldialog!!.setCanceledOnTouchOutside(false)
       emptypromotionaldialog!!.setCancelable(false)
       val emptycard = emptypromotionaldialog!!.findViewById<View>(R.id.gotowalletCard) as MaterialCardView
       val chktext = emptypromotionaldialog!!.findViewById<View>(R.id.chktext) as TextView
       val nointrnettext = emptypromotionaldialog!!.findViewById<View>(R.id.nointernettext) as TextView
       // These texts replace whatever the shared layout contains for the same view ids.
       nointrnettext.text = "Your Wallet is \nEmpty"
       chktext.text ="Add Money Now"
       emptycard.setOnClickListener {
           emptypromotionaldialog!!.dismiss()
           val intent = Intent(this@BattlePlaySuccess, MainHome::class.java)
           startActivity(intent)
           finish()
       }
       emptypromotionaldialog!!.show()
    }

    /**
     * Sets the waiting state: progress and waiting text are visible, and the result views and both
     * action cards are hidden, so neither button can be tapped until other code shows them.
     */
    private fun attachview() {
        realmoneyresultBinding.apply {
            animationView.visibility = View.GONE
            progress.visibility = View.VISIBLE
            waitingText.visibility = View.VISIBLE
            crown.visibility = View.GONE
            scrollView1.visibility =View.GONE
            playagainCard.visibility = View.GONE
            cancelCard.visibility = View.GONE
            // Same exit as back, plus an explicit path that still returns to MainHome when the
            // socket is not connected.
            cancelCard.setOnClickListener {
                editor = default_pre?.edit()
                editor?.remove("opponenetusername")
                editor?.remove("opponenetprofilepic")
                editor?.commit()
                editor?.apply()

                try {
                    if (SocketManager.getInstance()!!.isConnected) {
                        val socketService = Intent(this@BattlePlaySuccess, SocketService::class.java)
                        socketService.putExtra("auth_token",authToken)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            stopService(socketService)
                        } else {
                            stopService(socketService)
                        }
                        SocketManager.getInstance()!!.disconnect()
                        val intent = Intent(this@BattlePlaySuccess, MainHome::class.java)
                        startActivity(intent)
                        finish()
                    } else {
                        startActivity(Intent(this@BattlePlaySuccess, MainHome::class.java))
                        finish()
                    }
                }catch (e:Exception){

                    Log.v("Socketexception",e.toString())
                    val intent = Intent(this@BattlePlaySuccess, MainHome::class.java)
                    startActivity(intent)
                    finish()
                }

            }

            // Clears the cached opponent, shows the loader and asks for the balance. The decision
            // to continue happens later, in the responseCodes observer. authToken must already be
            // loaded by the coroutine in getdetails, or the !! throws.
            playagainCard.setOnClickListener {
                editor = default_pre?.edit()
                editor?.remove("opponenetusername")
                editor?.remove("opponenetprofilepic")
                editor?.commit()
                editor?.apply()
               showProgressBar()
                balanceViewModel.getBalance(authToken!!)
            }
        }
    }


    private fun showProgressBar() {
        showDialogLoader()
    }

    private fun hideProgressBar() {
        dialog.dismiss()
    }

    private fun showDialogLoader() {
        // Skips showing if initView has not yet created the loader.
        if(::dialog.isInitialized){
            dialog.show()
        }
    }
    /**
     * The auth token is loaded in a coroutine, so it can still be null while the rest of this
     * method runs. Every extra read with !! is required, and a missing one throws during onCreate;
     * roomid and opponentuserid may be null.
     */
    private fun getdetails() {
        lifecycleScope.launch {
            authToken = StorePreference.getStoredValue(this@BattlePlaySuccess, StorePreference.Keys.LOGINDATA, StorePreference.Keys.TOKEN).toString()
        }
        userprofilepic = default_pre?.getString("userprofilepic", null)
        username = default_pre?.getString("username", null)
        userid = default_pre?.getString("userid", null)
        gameScore = intent.getStringExtra("gameScore")!!
        category = intent.getStringExtra("category")!!

        freeornot = intent.getStringExtra("freeornot")!!
        wallettype = intent.getStringExtra("wallettype")!!
        entryfees = (intent.getStringExtra("entryfees"))!!
        gamelink = intent.getStringExtra("gamelink")!!
        gameid = intent.getIntExtra("gameid", 0)
        battleId = intent.getIntExtra("battleId", 0)
        roomid = intent.getStringExtra("roomid")
        opponentuserid = intent.getStringExtra("opponentuserid")
        gametime = intent.getStringExtra("gametime")!!
        opponenetusername = default_pre?.getString("opponenetusername", null)
        opponenetprofilepic = default_pre?.getString("opponenetprofilepic", null)
        Log.v("entryfeesbatlle",entryfees!!)
        // The payload must be built before the emit, which sends the jsonObject instance as it
        // stands at that moment.
        createjsonforscore()
        socketemiton()
    }

    /**
     * Payload keys sent with "update-score". gameid defaults to 0 from getIntExtra, so its !!
     * cannot throw here.
     */
    private fun  createjsonforscore(){
        try {
            jsonObject.put("battle_id",battleId)
            jsonObject.put("room_id",roomid)
            jsonObject.put("score",gameScore)
            jsonObject.put("game_id",gameid!!)
            jsonObject.put("score_time",gametime)
        }catch (e: JSONException){
            e.printStackTrace()
        }

    }
    /**
     * Sends "update-score" and subscribes scoreboard to "score-board" in one call, only while
     * connected. When the socket is down, nothing is sent and the screen stays in its waiting
     * state. Exceptions are swallowed.
     */
    private fun socketemiton(){
        Log.v("batttljson",jsonObject.toString())
        try {
            if(SocketManager.getInstance()!!.isConnected){
                Log.v("Socketconnected","Connected")
                SocketManager.getInstance()!!.emiton("update-score",jsonObject,"score-board",scoreboard)

            }else{
                Log.v("Socketconnected","Not Connected")
            }
        }catch (e:Exception){

        }
    }
    /**
     * Socket.IO listeners can fire off the main thread, so the arguments are handed to
     * handleScoreboard on the Main dispatcher. As a property initializer, it exists before
     * onCreate emits.
     */
    private val scoreboard = Emitter.Listener { args ->
        CoroutineScope(Dispatchers.Main).launch {
            handleScoreboard(args, this@BattlePlaySuccess)
        }
    }

    /**
     * Same main-thread hop as scoreboard, used for the "opponent-disconnect" event registered in
     * opponetdisconnectlisten.
     */
    private val opponentdisconnect = Emitter.Listener { args ->
        CoroutineScope(Dispatchers.Main).launch {
            handleOpponentDisconnect(args,this@BattlePlaySuccess)
        }
    }

    /**
     * Blocks screen capture, creates the loader dialog and registers the battery receiver. The
     * receiver callback unregisters the receiver and clears the field, so onDestroy does not
     * unregister it twice.
     */
    private fun initView() {
        DeveloperOptionsChecker.blockScreenCapture(this)
        dialog = progressDialog(this)
        batteryLevelReceiver = BatteryLevelReceiver(this, batteryViewModel){
            // Explicitly unregister if condition is met
            batteryLevelReceiver?.let {
                unregisterReceiver(it)
                batteryLevelReceiver = null
            }
        }
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current level
        // at once and the critical-battery check can fire immediately.
        registerReceiver(batteryLevelReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }


}
