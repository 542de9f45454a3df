/*
 * Shows the result screen after a league game and offers to play the same tournament again, open
 * the leaderboard, or go home. onCreate reads the score, time, tournament and fee from the
 * launching Intent and the token from StorePreference, then asks TournamentIsplayedViewModel
 * whether the tournament was already played. Its answer either disables the play-again card or
 * arms it. When armed, a click compares deposit plus winnings with the entry fee before calling
 * GameplayRequestViewModel, whose response code starts JSGame or shows a snackbar. Connectivity
 * events refresh balance and played state, and battery events can raise a one-time low-battery
 * dialog.
 */
package com.raldalor.platform.ui.gameresult

import androidx.appcompat.app.AppCompatActivity
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.raldalor.platform.R
import com.raldalor.platform.databinding.LeagueplaysucessageBinding
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.game.JSGame
import com.raldalor.platform.sealed.NetworkStatus
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.util.BatteryLevelReceiver
import com.raldalor.platform.util.CheckInternetConnection
import com.raldalor.platform.util.DeveloperOptionsChecker
import com.raldalor.platform.util.NoInternetDialogUtil
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.changeStatusColor
import com.raldalor.platform.util.progressDialog
import com.raldalor.platform.util.snackBarForRelativeLayout
import com.raldalor.platform.viewmodel.BalanceViewModel
import com.raldalor.platform.viewmodel.BatteryViewModel
import com.raldalor.platform.viewmodel.GameplayRequestViewModel
import com.raldalor.platform.viewmodel.ScoreUpdateViewModel
import com.raldalor.platform.viewmodel.TournamentIsplayedViewModel
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Hilt injects into the generated Hilt_LeaguePlaySuccess base; each view model below is created
 * lazily on first access and scoped to this activity.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class LeaguePlaySuccess : Hilt_LeaguePlaySuccess() {
    private val gameplayRequestViewModel: GameplayRequestViewModel by viewModels()
    private val scoreUpdateViewModel: ScoreUpdateViewModel by viewModels()
    private val balanceViewModel: BalanceViewModel by viewModels()
    private val tournamentIsplayedViewModel: TournamentIsplayedViewModel by viewModels()
    lateinit var leagueplaysucessageBinding: LeagueplaysucessageBinding
    /**
     * Read from StorePreference in getDetails; every balance, played and gameplay request
     * dereferences it with !!.
     */
    var authToken: String? = null
    var userprofilepic: String? = null
    var username: String? = null
    var gameScore: String? = null
    /**
     * Holds the latest message from the balance, gameplay or played view model; the error branches
     * show it with message!!, so they need a message event delivered before the matching response
     * code.
     */
    var message: String? = null
    var category: String? = null
    /**
     * Declared but never read in this class; the fee check uses totalDeposit.
     */
    var totlalwinblance: Long = 0
    var wallettype: String? = null
    var tournamentId: Int? = 0
    private var total_game_played: Int? = 0
    var gameid: Int? = 0
    var leagueEntryFee: String? = null
    var gametime: String? = null
    var gameLink: String? = null
    var max_player: Int? = 0
    /**
     * Deposit plus winnings, recomputed on each "200" balance response and null until then; the
     * play-again check treats null as 0.0.
     */
    var totalDeposit: Double? = null
    var depositbalance: Double? = null
    var withdrawRupee: Double? = null
    var winningAmount: Double? = null
    var gametypeportraitorlandscape: String? = null
    /**
     * Shared loading dialog created in initview; the balance, gameplay and score-update progress
     * streams all show or hide this one instance.
     */
    lateinit var dialog: Dialog
    var editor: SharedPreferences.Editor? = null
    var default_pre: SharedPreferences? = MyApplication.default_pre
    var freeornot: String? = null
    private var lastClickTime = 0L
    var gamepath : String?=null
    lateinit var balance: Array<String>
    var gametype : String? = null
    lateinit var entrybalance : Array<String>
    lateinit var couponamount : Array<String>
    lateinit var win : Array<String>
    private var emptypromotionaldialog : Dialog?=null
    lateinit var leagueMaxPlayer: String
    private val checkInternetConnection: CheckInternetConnection by lazy {
        CheckInternetConnection(
            this
        )
    }
    private var noInternetDialog: Dialog? = null
    /**
     * Starts as Disconnected and is updated on every connectivity event; the no-internet dialog's
     * lambdas read it when called, so they see the current state rather than the state when the
     * dialog opened.
     */
    internal var latestNetworkStatus: NetworkStatus = NetworkStatus.Disconnected
    var progress: Int? = 0
    var jsonObjectfrgame: JSONObject = JSONObject()
    private var batteryLevelReceiver: BatteryLevelReceiver? = null
    /**
     * Set when the low-battery dialog is shown and never reset, so the warning appears at most
     * once per activity instance.
     */
    private var isDialogShown = false
    // Low battery dialog currently attached to this activity, if any.
    private var batteryLowDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        leagueplaysucessageBinding = LeagueplaysucessageBinding.inflate(layoutInflater)
        setContentView(leagueplaysucessageBinding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        changeStatusColor(this, R.color.black)
        // initview runs first so the progress dialog exists before any observer calls
        // hideProgressBar, which dismisses it without an isInitialized check.
        initview()
        // getDetails fills authToken, tournamentId and gametime, which attachView and getisplayed
        // read right after.
        getDetails()
        attachView()
        // The played query is sent before its observers are attached; LiveData hands its latest
        // value to an observer once it becomes active, so an early reply is still delivered.
        getisplayed()
        createobserverforisplayed()
        createobserverfrscoreupdate()
        createobserverfrrequestgameplaydata()
        createObserverForGetBalance()
        internetChecking()
        createObserverFromBattery()
    }

    private val batteryViewModel: BatteryViewModel by viewModels()
    private fun createObserverFromBattery() {
        batteryViewModel.batteryLevel.observe(this@LeaguePlaySuccess) { level ->
            if (!isDialogShown) {
                // The range is inclusive: a level of 3 shows the dialog, 4 does not, and negative
                // values never trigger it.
                if (level in 0..3) {
                    isDialogShown = true // warn only once
                    showBatteryLowDialog()
                }
            }
        }
    }

    /**
     * Reuses the batterylowdialog layout, hides the "no" card so only the acknowledge button
     * remains, and can be closed only through that button.
     */
    private fun showBatteryLowDialog() {
        val dialog = Dialog(this@LeaguePlaySuccess, android.R.style.Theme_Light).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.batterylowdialog)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        // Kept in a field so onDestroy can dismiss it if the activity ends while the dialog is
        // still open.
        batteryLowDialog = dialog

        dialog.findViewById<MaterialCardView>(R.id.no)?.visibility = View.GONE

        val yesText = dialog.findViewById<TextView>(R.id.yestext)
        yesText?.text = getString(R.string.got_it)

        val chkText = dialog.findViewById<TextView>(R.id.chktext)
        chkText?.text = getString(
            R.string.your_phone_battery_is_low_for_the_best_experience_please_ensure_your_device_is_charged_and_connected_to_the_internet)

        val warnText = dialog.findViewById<TextView>(R.id.nointernettext)
        warnText?.text = getString(R.string.low_battery_warning)

        dialog.findViewById<RelativeLayout>(R.id.yeslay)?.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
    /**
     * The dialog is dismissed before super.onDestroy so its window does not outlive the activity.
     * The receiver is unregistered only if the field is still non-null, because initview's
     * callback nulls it after unregistering itself, and a second unregister would throw
     * IllegalArgumentException.
     */
    override fun onDestroy() {
        batteryLowDialog?.dismiss()
        batteryLowDialog = null
        super.onDestroy()
        batteryLevelReceiver?.let { unregisterReceiver(it) }
    }


    /**
     * On Connected, any no-internet dialog is closed, and balance and played state are fetched
     * again, so data missed while offline is refreshed. Disconnected and Slow are handled the same
     * way. The isShowing test, rather than a null test, lets a new dialog open when the old one
     * was dismissed but is still referenced.
     */
    private fun internetChecking() {
        checkInternetConnection.observe(this) { status ->
            latestNetworkStatus = status

            when (status) {
                is NetworkStatus.Connected -> {
                    noInternetDialog?.dismiss()
                    noInternetDialog = null
                    getBalance_2()
                    getisplayed()
                }

                is NetworkStatus.Disconnected -> {
                    if (noInternetDialog?.isShowing != true) {
                        noInternetDialog = NoInternetDialogUtil.showNoInternetDialog(
                            this, { latestNetworkStatus },
                            {
                                // This callback closes the dialog only if the status at click time
                                // is Connected; otherwise it stays open.
                                if (latestNetworkStatus is NetworkStatus.Connected) {
                                    noInternetDialog?.dismiss()
                                }
                            },
                            {}
                        )
                    }
                }

                is NetworkStatus.Slow -> {
                    if (noInternetDialog?.isShowing != true) {
                        noInternetDialog = NoInternetDialogUtil.showNoInternetDialog(
                            this, { latestNetworkStatus },
                            {
                                if (latestNetworkStatus is NetworkStatus.Connected) {
                                    noInternetDialog?.dismiss()
                                }
                            },
                            {}
                        )
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Returns RESULT_OK with selectedTab=leaderboard, the same result as the leaderboard card, so
     * the caller treats back and that card alike.
     */
    override fun onBackPressed() {
        val resultIntent = Intent().apply {
            putExtra("selectedTab", "leaderboard")
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }


    /**
     * Runs on the first start and on every return to the foreground, for example after JSGame
     * finishes, so the developer-options check and the balance are refreshed each time.
     */
    override fun onResume() {
        super.onResume()
        developerOptionChecker()
        Log.v("subdetailslist","onResume called")
        getBalance_2()
    }


    private fun developerOptionChecker() {
        DeveloperOptionsChecker.checkAndShowDeveloperOptionsDialog(this)
    }

    /**
     * Each value is stored as its event arrives. On "200", totalDeposit = depositbalance +
     * (winningAmount or 0.0). For example, deposit 50.0 and winnings null give 50.0, while deposit
     * null gives null whatever the winnings are. The empty-wallet dialog opens only when the sum
     * is exactly 0.0, such as 0.0 + 0.0; a null total does not open it.
     */
    private fun createObserverForGetBalance() {
        balanceViewModel.message.observe(this, Observer {
            it.contentIfNotHandled?.let {
                message = it
            }
        })
        balanceViewModel.winningAmount.observe(this, Observer {
            it.contentIfNotHandled?.let {
                winningAmount = it.toDoubleOrNull()
            }
        })
        balanceViewModel.depositAmount.observe(this, Observer {
            it.contentIfNotHandled?.let {
                depositbalance = it.toDoubleOrNull()
            }
        })
        balanceViewModel.withdrawers.observe(this, Observer {
            it.contentIfNotHandled?.let {
                withdrawRupee = it.toDoubleOrNull()
            }
        })
        balanceViewModel.responseCodes.observe(this, Observer {
            it.contentIfNotHandled?.let {
                when (it) {
                    "200" ->{
                        totalDeposit=depositbalance?.plus(winningAmount ?: 0.0)
                        Log.d("finalAmount","$totalDeposit")
                        if (totalDeposit==0.0){
                            emptyWalletAndPromotionalDialog()
                            }

                    }

                    else -> {
                        snackBarForRelativeLayout(
                            message!!,
                            "",
                            leagueplaysucessageBinding.con
                        )
                    }
                }
            }
        })
    }

    /**
     * Returns early while the dialog is already showing, because "200" balance responses can
     * repeat from onResume and reconnects. Its only button just dismisses the dialog.
     */
    private fun emptyWalletAndPromotionalDialog() {
        if (emptypromotionaldialog?.isShowing == true) return
        emptypromotionaldialog = Dialog(this, android.R.style.Theme_Light)
        emptypromotionaldialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        emptypromotionaldialog!!.setContentView(R.layout.emptypromotionaldialog)
        emptypromotionaldialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        emptypromotionaldialog!!.setCanceledOnTouchOutside(false)
        emptypromotionaldialog!!.setCancelable(false)
        val gotowalletCard =
            emptypromotionaldialog!!.findViewById<MaterialCardView>(R.id.gotowalletCard)
        val chktext = emptypromotionaldialog!!.findViewById<TextView>(R.id.chktext)
        val nointernettext = emptypromotionaldialog!!.findViewById<TextView>(R.id.nointernettext)
        nointernettext.text = "Your Wallet is \nEmpty"
        chktext.text = "Add Money Now"
        gotowalletCard.setOnClickListener {
            emptypromotionaldialog!!.dismiss()
        }
        emptypromotionaldialog!!.show()
    }

    /**
     * progStatusData drives the shared loader. Code "200" starts JSGame and waits for its result,
     * and "201" starts it and finishes this screen, so back from the game does not return here.
     * "411" and "401" hand off to suspend handlers in lifecycleScope, and every other code shows
     * the last message in a snackbar.
     */
    private fun createobserverfrrequestgameplaydata() {
        gameplayRequestViewModel.message.observe(this@LeaguePlaySuccess, Observer { it ->
            it.contentIfNotHandled?.let {
                message = it
                if (it == "Delayed network connection.Please try again later") {

                }
            }
        })
        gameplayRequestViewModel.progStatusData.observe(this@LeaguePlaySuccess, Observer { it ->
            when (it) {
                true -> {
                    showProgressBar()
                }
                false -> {
                    hideProgressBar()
                }
            }
        })
        gameplayRequestViewModel.responsecodessfrgameplay.observe(this@LeaguePlaySuccess, Observer { it ->
            it.contentIfNotHandled?.let {
                when (it) {
                    "200" -> {
                        val intent = Intent(this, JSGame::class.java)
                        // gameLink!! requires the launching Intent to have carried the gamelink
                        // extra, or this line throws.
                        intent.putExtra("gameLink", gameLink!!)
                        intent.putExtra("tournamentId", tournamentId)
                        intent.putExtra("category","leage")
                        intent.putExtra("gameid", gameid)
                        intent.putExtra("wallettype",wallettype.toString())
                        intent.putExtra("leagueEntryFee",leagueEntryFee)
                        // Request code 1001 is matched in onActivityResult, which passes a
                        // successful game result on to this activity's caller.
                        startActivityForResult(intent, 1001)
                    }
                    "201" -> {
                        val intent = Intent(this, JSGame::class.java)
                        intent.putExtra("gameLink", gameLink!!)
                        intent.putExtra("tournamentId", tournamentId)
                        intent.putExtra("category","leage")
                        intent.putExtra("gameid", gameid)
                        intent.putExtra("wallettype",wallettype.toString())
                        intent.putExtra("leagueEntryFee",leagueEntryFee)
                        startActivity(intent)
                        finish()

                    }
                    "500" -> {
                        snackBarForRelativeLayout(
                            message!!,
                            "",
                            leagueplaysucessageBinding.con
                        )
                    }
                    "400" -> {
                        snackBarForRelativeLayout(
                            message!!,
                            "",
                            leagueplaysucessageBinding.con
                        )
                    }
                    "404" -> {
                        snackBarForRelativeLayout(
                            message!!,
                            "",
                            leagueplaysucessageBinding.con
                        )
                    }
                    "412" -> {
                        snackBarForRelativeLayout(
                            message!!,
                            "",
                            leagueplaysucessageBinding.con
                        )
                    }
                    "411" -> {
                        lifecycleScope.launch {
                            onCode411(this@LeaguePlaySuccess)
                        }
                    }
                    "401" -> {
                        lifecycleScope.launch {
                            onCode401(this@LeaguePlaySuccess)
                        }
                    }
                    else -> {
                        snackBarForRelativeLayout(
                            message!!,
                            "",
                            leagueplaysucessageBinding.con
                        )
                    }
                }
            }
        })
    }

    /**
     * The message event is only marked as consumed and is otherwise ignored; progress uses the
     * same loader as the gameplay request.
     */
    private fun createobserverfrscoreupdate() {
        scoreUpdateViewModel.message.observe(this@LeaguePlaySuccess, Observer {
            it.contentIfNotHandled
        })
        scoreUpdateViewModel.progStatusData.observe(this@LeaguePlaySuccess, Observer { it ->
            when (it) {
                true -> {
                    showProgressBar()
                }
                false -> {
                    hideProgressBar()
                }
            }
        })
    }

    private fun createobserverforisplayed() {
        tournamentIsplayedViewModel.message.observe(this@LeaguePlaySuccess, Observer {
            it.contentIfNotHandled?.let {
                message = it
                if (it == "Delayed network connection.Please try again later") {

                }
            }
        })
        tournamentIsplayedViewModel.isplayeddata.observe(this@LeaguePlaySuccess, Observer {
            it.contentIfNotHandled?.let {
                Log.v("is_played", it)
                when {
                    it == "true" -> {
                        leagueplaysucessageBinding.playagain.text = "You have already played."
                        leagueplaysucessageBinding.playagainCard.isEnabled = false
                        leagueplaysucessageBinding.playagain.setTextColor(getColor(R.color.black))
                        leagueplaysucessageBinding.playagainCard.setCardBackgroundColor(getColor(R.color.checkbox_unchecked))
                    }
                    else -> {
                        leagueplaysucessageBinding.playagain.setTextColor(getColor(R.color.black))
                        leagueplaysucessageBinding.playagainCard.isEnabled = true
                        leagueplaysucessageBinding.playagainCard.setCardBackgroundColor(getColor(R.color.checkbox_unchecked))
                        leagueplaysucessageBinding.playagainCard.setOnClickListener {
                            if ((totalDeposit ?: 0.0) < leagueEntryFee!!.toDouble()
                            ) {
                                snackBarForRelativeLayout(
                                    getString(R.string.you_have_not_enough_balance),
                                    "",
                                    leagueplaysucessageBinding.con
                                )
                            } else {
                                // The loader is shown right away so it is visible before the
                                // request starts; a later false on progStatusData hides it.
                                showProgressBar()
                                gameplayRequestViewModel.gameplayrequest(
                                    authToken!!,
                                    tournamentId!!.toString(),
                                    wallettype!!
                                )
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Only a RESULT_OK from request 1001 is forwarded, together with the game's data, before
     * finishing; any other result keeps this screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    /**
     * tournamentId comes from getIntExtra with a default of 0, so a missing extra sends "0" rather
     * than failing.
     */
    private fun getisplayed() {
        tournamentIsplayedViewModel.tournamentisplayed(
            authToken!!,
            tournamentId.toString()
        )
    }


    /**
     * gametime is parsed as a double, and a missing, non-numeric or zero value ("0" or "0.0") all
     * become 0.0. In that case the verification and win/loss texts are hidden and the score view
     * shows "left". Otherwise, for example with "12.5", the raw string is shown and the texts stay
     * visible.
     */
    private fun attachView() = with(leagueplaysucessageBinding) {

        val timeValue = gametime?.toDoubleOrNull() ?: 0.0
        val isZeroTime = (timeValue == 0.0)

        if (isZeroTime){
            verificationText.visibility=View.INVISIBLE
            winorlosstext.visibility=View.INVISIBLE
            secondtext.visibility=View.INVISIBLE
            score.text="left"
        }else{
            verificationText.visibility=View.VISIBLE
            winorlosstext.visibility=View.VISIBLE
            secondtext.visibility=View.VISIBLE
            score.text=gametime
        }

        viewLeaderbordCard.setOnClickListener {
            val resultIntent = Intent().apply {
                putExtra("selectedTab", "leaderboard")
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
        // Opens MainHome as a new activity and finishes without setting a result, unlike the
        // leaderboard card and back.
        cancelCard.setOnClickListener {
            startActivity(Intent(this@LeaguePlaySuccess,MainHome::class.java))
            finish()
        }
    }

    private fun getBalance_2() {
        balanceViewModel.getBalance(authToken!!)
    }

    /**
     * The token is read inside a coroutine, and toString() on a null stored value yields the
     * string "null", not null. The !! on gameScore, category, wallettype and leagueEntryFee throws
     * if the launching Intent lacks them. The integer extras default to 0. The link is read under
     * the key "gamelink".
     */
    private fun getDetails() {
        lifecycleScope.launch {
            authToken = StorePreference.getStoredValue(
                this@LeaguePlaySuccess,
                StorePreference.Keys.LOGINDATA,
                StorePreference.Keys.TOKEN
            ).toString()
        }
        userprofilepic = default_pre?.getString("userprofilepic", null)
        username = default_pre?.getString("username", null)
        gameScore = intent.getStringExtra("gameScore")!!
        category = intent.getStringExtra("category")!!
        wallettype = intent.getStringExtra("wallettype")!!
        tournamentId= intent.getIntExtra("tournamentId", 0)
        gameid=intent.getIntExtra("gameid", 0)
        leagueEntryFee = intent.getStringExtra("leagueEntryFee")!!
        Log.v("leagueEntryFee", leagueEntryFee!!)
        gameLink = intent.getStringExtra("gamelink")
        gametime = intent.getStringExtra("gametime")
        Log.v("leagueEntryFee", leagueEntryFee.toString())
        max_player = intent.getIntExtra("max_player",0)
        Log.v("leaguemaxplayer",max_player.toString())
    }


    private fun initview() {
        dialog = progressDialog(this@LeaguePlaySuccess)
        // The callback unregisters the receiver and clears the field, so onDestroy skips its own
        // unregister call.
        batteryLevelReceiver = BatteryLevelReceiver(this@LeaguePlaySuccess,batteryViewModel) {
            batteryLevelReceiver?.also {
                unregisterReceiver(it)
                batteryLevelReceiver = null
            }
        }
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery state at once, before any change.
        registerReceiver(batteryLevelReceiver, intentFilter)

    }

    private fun showProgressBar() {
        showDialogLoader()
    }

    /**
     * Dismisses without an isInitialized check, so this method relies on initview having created
     * the dialog.
     */
    private fun hideProgressBar() {
        dialog.dismiss()
    }

    private fun showDialogLoader() {
        // The guard makes a show request before initview a no-op instead of throwing
        // UninitializedPropertyAccessException.
        if (this::dialog.isInitialized) {
            dialog.show()
        }
    }
}
