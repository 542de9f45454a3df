/*
 * Runs a web game inside a full-screen WebView and turns the messages the page posts back into
 * navigation to a result screen. onCreate copies launch extras into companion fields and builds a
 * game URL for the category. initializeSettings then configures the WebView and either loads that
 * URL directly or first starts a server session and appends its token. The nested JSBridge parses
 * page messages: tap and complete events go back to the activity on the UI thread, while
 * score/time messages open a result activity chosen by category. Socket listeners registered in
 * onResume swap the game for a disconnect panel, and a battery receiver feeds a view model that
 * triggers a low-battery warning.
 */
package com.raldalor.platform.game

import androidx.appcompat.app.AppCompatActivity
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.raldalor.platform.R
import com.raldalor.platform.databinding.ActivityjsgameBinding
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.socket.SocketManager
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.ui.gameresult.BattlePlaySuccess
import com.raldalor.platform.ui.gameresult.BattlePlaySuccessFree
import com.raldalor.platform.ui.gameresult.BattlePlaySuccessFromRoom
import com.raldalor.platform.ui.gameresult.LeaguePlaySuccess
import com.raldalor.platform.util.BatteryLevelReceiver
import com.raldalor.platform.util.DeveloperOptionsChecker
import com.raldalor.platform.util.SocketService
import com.raldalor.platform.util.changeStatusColor
import com.raldalor.platform.util.progressDialog
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.viewmodel.BatteryViewModel
import com.raldalor.platform.viewmodel.GameSessionViewModel
import com.google.android.material.card.MaterialCardView

import dagger.hilt.android.AndroidEntryPoint

import io.socket.emitter.Emitter

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class JSGame : Hilt_JSGame() {

    /**
     * These fields live in the companion so the nested JSBridge, which is not an inner class, can
     * read them directly. They are static, so they outlive any one activity instance. A field not
     * set by the current launch keeps the previous launch's value; for example, roomid is only
     * assigned for "battle" and "playwithfriend".
     */
    companion object {
        var category: String? = null
        var freeornot: String? = null
        /**
         * Defaults to 0 when the extra is absent, and initializeSettings treats any value of 0 or
         * below as "no session", loading the URL directly.
         */
        var gameid: Int = 0
        /**
         * Set only in the "leage" branch of onCreate, and passed to startSession as the tournament
         * for a server session.
         */
        var tournamentId: Int? = 0
        var max_player: Int? = 0
        var battleId: Int? = 0
        var whichpagedecide: String? = null
        var opponentuserid: String? = null
        var gametypeportraitorlandscape: String? = null
        var wallettype: String? = null
        var userid: String? = null
        var entryfees: String? = null
        var gametype: String? = null
        var gamecoordinate: String? = null
        var roomid: String? = null
        var winPrizeForCreateRoom: String? = null
        var leagueEntryFee: String? = null
        var subBattleId: String? = null
        var isBot: Boolean = false
        var gameLink: String? = null
        var gameLinkFromSearch: String? = null
    }

    /**
     * Assigned from stored login data inside a coroutine launched in onCreate. Because it is
     * lateinit, any read before that assignment has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var authToken: String
    var default_pre: SharedPreferences? = MyApplication.default_pre
    var editor: SharedPreferences.Editor? = null
    lateinit var dialog: Dialog

    private var batteryLevelReceiver: BatteryLevelReceiver? = null
    private val batteryViewModel: BatteryViewModel by viewModels()
    private val gameSessionViewModel: GameSessionViewModel by viewModels()
    /**
     * Latches after the first low-battery trigger, so the warning appears at most once per
     * activity instance even if the level keeps reporting low.
     */
    private var isDialogShown = false
    // Low battery dialog currently attached to this activity, if any.
    private var batteryLowDialog: Dialog? = null
    /**
     * Filled when the session-token observer fires. While it is null, tap events are dropped and a
     * complete event falls back to the legacy path with score "3" and time "0".
     */
    private var currentSessionToken: String? = null
    /**
     * Guards the completionTime observer so a repeated LiveData emission, or a second observer
     * added by another complete event, cannot open the result screen twice.
     */
    private var hasNavigatedToResult = false

    lateinit var binding: ActivityjsgameBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding = ActivityjsgameBinding.inflate(layoutInflater)

        setContentView(binding.root)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        supportActionBar?.hide()

        changeStatusColor(this, R.color.black)

        DeveloperOptionsChecker.blockScreenCapture(this)
        developerOptionChecker()
        initView()
        createObserverFromBattery()

        Log.v("jsgameinitiated", "jsgameinitiated")
        binding.jsGameWV.isEnabled = true
        binding.opponentdisconnectlay.visibility = View.GONE
        binding.jsGameWV.visibility = View.VISIBLE
        binding.jsGameWV.isEnabled = true
        // Wrapping a missing extra in toString() stores the text "null" rather than null. That
        // text differs from "free", so onResume still registers the socket listeners.
        freeornot = (intent.getStringExtra("freeornot") as String?).toString()
        gamecoordinate = intent.getStringExtra("gamecoordinate")
        category = intent.getStringExtra("category")
        // The non-null assertion makes the "category" extra a hard precondition: launching without
        // it throws here.
        Log.v("categoryjsgame", category!!)
        gameid = intent.getIntExtra("gameid", 0)
        gameLinkFromSearch = intent.getStringExtra("gameLink")

        wallettype = intent.getStringExtra("wallettype")
        entryfees = intent.getStringExtra("entryfees")
        // lifecycleScope runs on the main dispatcher, so the token is read from the store on the
        // activity's own thread and the coroutine is cancelled with the lifecycle.
        lifecycleScope.launch {
            authToken =
                StorePreference.getStoredValue(
                    context = this@JSGame,
                    StorePreference.Keys.LOGINDATA,
                    StorePreference.Keys.TOKEN
                ).toString()
        }
        // If the "userid" key is missing, userid is null, and string templates below insert the
        // literal text "null".
        userid = default_pre?.getString("userid", null)


        // Only "battle", "playwithfriend", "playfree" and "leage" build a link. Any other category
        // leaves gameLink holding whatever the companion already had.
        if (category == "battle") {
            isBot = intent.getBooleanExtra("isBot", false)
            roomid = intent.getStringExtra("roomid")
            // Persisted so code reading default preferences can find the current room after this
            // activity is gone.
            default_pre?.edit()?.putString("roomid", roomid)?.apply()


            battleId = intent.getIntExtra("battleId", 0)
            default_pre?.edit()?.putString("subBattleId", subBattleId)?.apply()
            opponentuserid = intent.getStringExtra("opponentuserid")
            // Battle launches must carry "opponentuserid"; the assertion throws otherwise.
            Log.v("opponentuseridjsgame", opponentuserid!!)



            // Parameters are joined without URL encoding. Example: token T, user 7, opponent 9 and
            // isBot true give
            // "<base>?token=T&player_id=7&opponent_id=9&game_type=battle&isFree=false&isBot=true&game_coordinates=<coords>".
            gameLink =
                gameLinkFromSearch + "?token=" + authToken + "&player_id=" + userid + "&opponent_id=" + opponentuserid + "&game_type=battle&isFree=false&isBot=" + isBot + "&game_coordinates=" + gamecoordinate
            // The full link carries the auth token, so only the base link is logged
            Log.v("gamelinkbattle", gameLinkFromSearch.toString())
        } else if (category == "playwithfriend") {
            // Friend rooms use the same query shape as battle, but with isBot fixed to false; the
            // prize and page-decision extras are kept for the result screen.
            roomid = intent.getStringExtra("roomid")

            default_pre?.edit()?.putString("roomid", roomid)?.apply()
            opponentuserid = intent.getStringExtra("opponentuserid")
            winPrizeForCreateRoom = intent.getStringExtra("winPrizeForCreateRoom")

            gameLink =
                gameLinkFromSearch + "?token=" + authToken + "&player_id=" + userid + "&opponent_id=" + opponentuserid + "&game_type=battle&isFree=false&isBot=false&game_coordinates=" + gamecoordinate
            Log.v("gamelinkplaywithfriend", gameLinkFromSearch.toString())
            whichpagedecide = intent.getStringExtra("whichpagedecide")
        } else if (category == "playfree") {
            // Free play sends only the token and isFree=true, with no player or coordinate
            // parameters.
            gameLink = gameLinkFromSearch + "?token=" + authToken + "&isFree=true"
            Log.v("gameLinkplayfree", gameLinkFromSearch.toString())
        } else if (category == "leage") {
            // League links mark game_type=tournament. The tournament id, fee and player cap read
            // below are only forwarded to the result screen and the session start.
            gameLink =
                gameLinkFromSearch + "?token=" + authToken + "&isFree=false&game_type=tournament&player_id=" + userid + "&game_coordinates=" + gamecoordinate
            Log.v("gameLinktournament", gameLinkFromSearch.toString())
            tournamentId = intent.getIntExtra("tournamentId", 0)
            leagueEntryFee = intent.getStringExtra("leagueEntryFee")
            max_player = intent.getIntExtra("max_player", 0)
        }
        // The loader must exist before initializeSettings starts a page load. onPageStarted shows
        // it, and hideProgressBar dismisses it without an isInitialized check.
        dialog = progressDialog(this)

        binding.jsGameWV.clearCache(true)
        initializeSettings()
    }

    /**
     * Opens the warning only for a reported level from 0 through 3. For example, -1 or 4 do
     * nothing, while 3 shows it once. A null emission throws on the assertion.
     */
    private fun createObserverFromBattery() {

        batteryViewModel.batteryLevel.observe(this) { batteryLevelLive ->
            if (!isDialogShown && batteryLevelLive!! >= 0 && batteryLevelLive < 4) {
                isDialogShown = true
                showBatteryLowDialog()
            }
        }
    }

    /**
     * Uses the shared low-battery layout with the "no" button hidden, so "got it" is the only way
     * out; back and outside touches are disabled. The dialog is kept in a field so onDestroy can
     * dismiss it.
     */
    private fun showBatteryLowDialog() {
        val dialog = Dialog(this, android.R.style.Theme_Light)
        batteryLowDialog = dialog
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.batterylowdialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.findViewById<MaterialCardView>(R.id.no)?.setVisibility(View.GONE)
        dialog.findViewById<TextView>(R.id.yestext)?.setText(getString(R.string.got_it))
        dialog.findViewById<TextView>(R.id.chktext)
            ?.setText(getString(R.string.your_phone_battery_is_low_for_the_best_experience_please_ensure_your_device_is_charged_and_connected_to_the_internet))
        dialog.findViewById<TextView>(R.id.nointernettext)
            ?.setText(getString(R.string.low_battery_warning))
        dialog.findViewById<RelativeLayout>(R.id.yeslay)?.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun initView() {
        // The receiver gets a callback that unregisters it and clears the field. onDestroy only
        // unregisters a non-null receiver, so the two paths never unregister the same instance
        // twice.
        batteryLevelReceiver = BatteryLevelReceiver(this, batteryViewModel) {
            batteryLevelReceiver?.let {
                unregisterReceiver(it)
                batteryLevelReceiver = null
            }
        }
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level
        // right after registration rather than waiting for a change.
        registerReceiver(
            batteryLevelReceiver,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
    }


    private fun developerOptionChecker() {
        DeveloperOptionsChecker.checkAndShowDeveloperOptionsDialog(this)
    }

    private fun showProgressBar() {
        // Show progress bar when loading starts
        showDialogLoader()
    }

    /**
     * Relies on dialog having been assigned in onCreate before any page load could reach
     * onPageFinished.
     */
    private fun hideProgressBar() {
        // Hide progress bar when loading finishes
        dialog.dismiss()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Skips showing when onCreate has not yet created the loader.
     */
    private fun showDialogLoader() {
        if (::dialog.isInitialized) {
            dialog.show()
        }
    }

    /**
     * Developer options are checked again on every return to the screen. Free games never listen
     * for socket disconnects.
     */
    override fun onResume() {
        super.onResume()

        developerOptionChecker()

        if (freeornot != "free") {
            opponetdisconnectlisten()
        }
    }

    /**
     * Listeners are attached only while the shared socket reports connected; a missing instance
     * makes every call a no-op, and any exception is swallowed so resuming cannot crash here.
     */
    private fun opponetdisconnectlisten() {

        try {
            if (SocketManager.instance?.isConnected() == true){
                SocketManager.instance?.registerEvent("error", oneventconnecterror)
                SocketManager.instance?.registerEvent("disconnect", eventdisconnect)
                SocketManager.instance?.registerEvent("opponent-disconnect", opponentdisconnect)
            }

        }catch (_:Exception){}
    }


    private fun initializeSettings() {
        // The page reaches this object as window.JSBridge and reports progress by calling
        // JSBridge.receivedFromJS with a string.
        val JSBridge = JSBridge(this)

        // Configure WebView settings
        binding.jsGameWV.setBackgroundColor(Color.WHITE)
        binding.jsGameWV.setVerticalScrollBarEnabled(false)
        binding.jsGameWV.setHorizontalFadingEdgeEnabled(false)
        binding.jsGameWV.setFocusable(true)
        binding.jsGameWV.setFocusableInTouchMode(true)


        binding.jsGameWV.settings.setAllowFileAccess(true)
        binding.jsGameWV.settings.setAllowContentAccess(true)
        binding.jsGameWV.settings.setBuiltInZoomControls(false)
        binding.jsGameWV.settings.setJavaScriptEnabled(true)
        binding.jsGameWV.settings.setDomStorageEnabled(true)
        binding.jsGameWV.settings.setMixedContentMode(0)
        binding.jsGameWV.settings.setLoadWithOverviewMode(true)
        binding.jsGameWV.settings.setUseWideViewPort(true)
        binding.jsGameWV.settings.javaScriptCanOpenWindowsAutomatically =
            true

        binding.jsGameWV.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        // LOAD_NO_CACHE together with the clearCache call in onCreate and the _cb parameter in
        // startGameSession makes each launch fetch the game anew.
        binding.jsGameWV.settings.cacheMode = WebSettings.LOAD_NO_CACHE// Force fresh content
        // Add JavaScript bridge
        binding.jsGameWV.addJavascriptInterface(JSBridge, "JSBridge")

        binding.jsGameWV.setWebViewClient(object : WebViewClient() {
            // Returning false lets the WebView itself follow every navigation instead of handing
            // links to other apps.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return false
            }

            // Each page start shows the loader, and the matching onPageFinished dismisses it, so a
            // redirect cycles it.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                showProgressBar()
            }


            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Cancelling means a page with a certificate error is not loaded.
                handler?.cancel()

            }

            override fun onPageFinished(view: WebView?, url: String?) {
                hideProgressBar()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Load errors are only logged; the panel and loader are not changed here.
                Log.v("WebViewError", "Error loading: ${error?.description}")

            }
        })

        // Battle, friend-room and id-less games load the prebuilt link at once; every other game
        // waits for a session. Example: playfree with gameid 12 goes to startGameSession, while
        // gameid 0 loads directly.
        if (category == "battle" || category == "playwithfriend" || gameid <= 0) {
            binding.jsGameWV.loadUrl(gameLink.toString())
        } else {
            startGameSession()
        }
    }

    private fun startGameSession() {
        // The request is issued before observing. LiveData hands its latest value to an observer
        // when it becomes active, so a token that arrives early is still delivered.
        gameSessionViewModel.startSession(authToken, gameid, tournamentId, null)

        gameSessionViewModel.sessionToken.observe(this) { tokenData ->
            tokenData?.let { token ->
                currentSessionToken = token
                Log.d("GameSession", "Session started")

                // A per-load timestamp parameter so the URL differs on every load.
                val cacheBuster = System.currentTimeMillis()
                // Picks the separator by whether the link already has a query. Example:
                // "<base>?token=T&isFree=true" gains "&sessionToken=S&_cb=<millis>", while a bare
                // "<base>" gains "?sessionToken=S&_cb=<millis>".
                val gameLinkWithToken = if (gameLink.toString().contains("?")) {
                    "$gameLink&sessionToken=$token&_cb=$cacheBuster"
                } else {
                    "$gameLink?sessionToken=$token&_cb=$cacheBuster"
                }

                binding.jsGameWV.loadUrl(gameLinkWithToken)
                Log.d("GameSession", "Loading game URL with session token")
            }
        }
    }

    /**
     * Forwards each coin the page reports to the session on the server; taps arriving before a
     * token exists are logged and dropped.
     */
    private fun handleTapEvent(coinNumber: Int) {
        val token = currentSessionToken ?: run {
            Log.e("GameSession", "No session token available for tap")
            return
        }
        gameSessionViewModel.registerTap(authToken, token, coinNumber)
        Log.d("GameSession", "Tap registered: coin $coinNumber")
    }

    /**
     * Observes completionTime before asking the server to close the session, so the reply cannot
     * be missed. The score sent on is always "3". Any category other than playfree goes to the
     * league result screen. Example: 12345 ms becomes "12.3450" seconds.
     */
    private fun handleGameComplete(clientCompletionTimeMs: Int? = null) {
        val token = currentSessionToken ?: run {
            Log.e("GameSession", "No session token available for complete")
            handleLegacyGameComplete("3", "0")
            return
        }

        gameSessionViewModel.completionTime.observe(this) { completionTimeMs ->
            if (hasNavigatedToResult) return@observe
            if (completionTimeMs != null) {
                // Locale.US keeps the decimal separator a dot whatever the device locale.
                val timeInSeconds = String.format(Locale.US, "%.4f", completionTimeMs / 1000.0)
                Log.d("GameSession", "Game completed in $timeInSeconds seconds")
                hasNavigatedToResult = true
                if (category == "playfree") {
                    navigateToFreeGameResult("3", timeInSeconds)
                } else {
                    navigateToLeagueResult("3", timeInSeconds)
                }
            }
        }

        gameSessionViewModel.completeSession(authToken, token, clientCompletionTimeMs)
    }

    /**
     * Routes a completion that has no server session: playfree to the free result screen,
     * everything else to the league result screen.
     */
    private fun handleLegacyGameComplete(score: String, time: String) {
        if (category == "playfree") {
            navigateToFreeGameResult(score, time)
        } else {
            navigateToLeagueResult(score, time)
        }
    }

    /**
     * Started for result with code 1001, and this activity is not finished, so onActivityResult
     * can forward the leaderboard choice to whoever opened the game.
     */
    private fun navigateToLeagueResult(score: String, time: String) {
        val gamesocreintent = Intent(this, LeaguePlaySuccess::class.java)
        gamesocreintent.putExtra(
            "gameScore",
            score
        )
        gamesocreintent.putExtra("wallettype", wallettype)
        gamesocreintent.putExtra("gameid", gameid)
        gamesocreintent.putExtra("tournamentId", tournamentId)
        gamesocreintent.putExtra("gamelink", gameLinkFromSearch)
        gamesocreintent.putExtra("leagueEntryFee", leagueEntryFee)
        gamesocreintent.putExtra("category", category)
        gamesocreintent.putExtra("max_player", max_player)
        gamesocreintent.putExtra("gametime", time)
        startActivityForResult(gamesocreintent, 1001)
    }

    /**
     * The free result screen replaces this activity outright; no result is returned.
     */
    private fun navigateToFreeGameResult(score: String, time: String) {
        val intent = Intent(this, BattlePlaySuccessFree::class.java)
        intent.putExtra("gameScore", score)
        intent.putExtra("gametime", time)
        startActivity(intent)
        finish()
    }

    /**
     * Only an OK reply to the league request closes the game. It returns "selectedTab" =
     * "leaderboard" to the caller. Any other result leaves this activity in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // Return with the leaderboard tab selected
            val resultIntent = Intent()
            resultIntent.putExtra("selectedTab", "leaderboard")
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    /**
     * The battery dialog is dismissed while the window still exists. The receiver is unregistered
     * only if its own callback has not already done so. Then the WebView is stopped, blanked,
     * stripped of history and cache, and destroyed.
     */
    override fun onDestroy() {
        batteryLowDialog?.dismiss()
        batteryLowDialog = null
        super.onDestroy()
        batteryLevelReceiver?.let { unregisterReceiver(it) }

        binding.jsGameWV?.apply {
            stopLoading()

            // Clean the WebView
            loadUrl("about:blank")
            clearHistory()
            clearCache(true)
            destroy()
        }
    }


    /**
     * Socket callbacks may arrive off the main thread, so view changes are posted to the main
     * dispatcher. This listener keeps the panel's default message text.
     */
    private val oneventconnecterror = Emitter.Listener {

        CoroutineScope(Dispatchers.Main).launch {
            binding.opponentdisconnectlay.visibility = View.VISIBLE
            binding.jsGameWV.visibility = View.GONE
            binding.jsGameWV.isEnabled = false

            // The retry button does not reconnect. It stops the socket service, drops the socket
            // connection if open and returns to MainHome, finishing the game. Any exception,
            // including a null socket instance on the assertion, is only logged.
            binding.tryagain.setOnClickListener {
                try {
                    val intentservice = Intent(
                        this@JSGame,
                        SocketService::class.java
                    )
                    intentservice.putExtra("auth_token", authToken)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        stopService(
                            intentservice
                        )
                    } else {
                        stopService(
                            intentservice
                        )
                    }

                    if (SocketManager.instance!!.isConnected()) {
                        SocketManager.instance!!.disconnect()
                    }

                    val intent = Intent(this@JSGame, MainHome::class.java)

                    startActivity(intent)
                    finish()
                } catch (e: Exception) {
                    Log.v("Exception", e.toString())
                }

            }


        }


    }

    /**
     * Same panel and exit path as the error listener, but with the message set to the
     * self-disconnect text.
     */
    private val eventdisconnect = Emitter.Listener {
        CoroutineScope(Dispatchers.Main).launch {
            binding.opponentdisconnectlay.visibility = View.VISIBLE
            binding.jsGameWV.visibility = View.GONE
            binding.jsGameWV.isEnabled = false
            binding.nointernettext.text = getString(R.string.you_have_disconnected)

            binding.tryagain.setOnClickListener {
                try {
                    val intentservice = Intent(
                        this@JSGame,
                        SocketService::class.java
                    )
                    intentservice.putExtra("auth_token", authToken)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        stopService(
                            intentservice
                        )
                    } else {
                        stopService(
                            intentservice
                        )
                    }

                    if (SocketManager.instance!!.isConnected()) {
                        SocketManager.instance!!.disconnect()
                    }

                    val intent = Intent(this@JSGame, MainHome::class.java)

                    startActivity(intent)
                    finish()
                } catch (e: Exception) {
                    Log.v("Exception", e.toString())
                }

            }
        }
    }

    private val evetconnecttimeout = Emitter.Listener {

        CoroutineScope(Dispatchers.Main).launch {
            binding.opponentdisconnectlay.visibility = View.VISIBLE
            binding.jsGameWV.visibility = View.GONE
            binding.jsGameWV.isEnabled = false
            binding.nointernettext.text = getString(R.string.you_have_disconnected)

            binding.tryagain.setOnClickListener {
                try {
                    val intentservice = Intent(
                        this@JSGame,
                        SocketService::class.java
                    )
                    intentservice.putExtra("auth_token", authToken)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        stopService(
                            intentservice
                        )
                    } else {
                        stopService(
                            intentservice
                        )
                    }

                    if (SocketManager.instance!!.isConnected()) {
                        SocketManager.instance!!.disconnect()
                    }

                    val intent = Intent(this@JSGame, MainHome::class.java)

                    startActivity(intent)
                    finish()
                } catch (e: Exception) {
                    Log.v("Exception", e.toString())
                }

            }
        }


    }

    /**
     * Shown when the server reports that the other player left. It uses the same exit path, with
     * the opponent-left text.
     */
    private val opponentdisconnect = Emitter.Listener {

        CoroutineScope(Dispatchers.Main).launch {
            binding.opponentdisconnectlay.visibility = View.VISIBLE
            binding.jsGameWV.visibility = View.GONE
            binding.jsGameWV.isEnabled = false
            binding.nointernettext.text = getString(R.string.opponet_left)

            binding.tryagain.setOnClickListener {
                try {
                    val intentservice = Intent(
                        this@JSGame,
                        SocketService::class.java
                    )
                    intentservice.putExtra("auth_token", authToken)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        stopService(
                            intentservice
                        )
                    } else {
                        stopService(
                            intentservice
                        )
                    }

                    if (SocketManager.instance!!.isConnected()) {
                        SocketManager.instance!!.disconnect()
                    }

                    val intent = Intent(this@JSGame, MainHome::class.java)

                    startActivity(intent)
                    finish()
                } catch (e: Exception) {
                    Log.v("Exception", e.toString())
                }

            }
        }


    }

    /**
     * Expects the JSGame that owns the WebView as its context. Tap and complete events use a soft
     * cast and do nothing for any other context, while the legacy score path casts to Activity and
     * throws if it is not one.
     */
    class JSBridge(private val context: Context) {

        var default_pre: SharedPreferences? = MyApplication.default_pre
        var editor: SharedPreferences.Editor? = null

        /**
         * The WebView invokes JavascriptInterface methods on its own background thread, which is
         * why tap and complete handling is moved to the UI thread before touching the activity's
         * session state.
         */
        @JavascriptInterface
        fun receivedFromJS(message: String) {

            Log.d("JSGAME", "receivedFromJS: $message")

            when {
                // These two exact marker strings are only logged; every other message is parsed as
                // JSON.
                message == "The GAME STARTED................" || message == "The Game End.................................." -> {
                    Log.d("receivedFromJS", "receivedFromJS: $message")
                }

                else -> {
                    try {
                        // A message that is not a JSON object throws here and ends up in the catch
                        // below, which logs it and ignores it.
                        val jsonObject = JSONObject(message)

                        // Handle tap event
                        if (jsonObject.has("event") && jsonObject.getString("event") == "tap") {
                            // getInt throws if "coin_number" is missing or not numeric, so such a
                            // tap is logged as a parse error and not registered.
                            val coinNumber = jsonObject.getInt("coin_number")
                            Log.d("GameSession", "Tap event received: coin $coinNumber")
                            (context as? JSGame)?.runOnUiThread {
                                (context as? JSGame)?.handleTapEvent(coinNumber)
                            }
                        }
                        // Handle complete event
                        else if (jsonObject.has("event") && jsonObject.getString("event") == "complete") {
                            // The client's own completion time is optional; when absent, null is
                            // passed on and only the server's measured time is used.
                            val clientTimeMs = if (jsonObject.has("client_completion_time_ms")) {
                                jsonObject.getInt("client_completion_time_ms")
                            } else {
                                null
                            }
                            Log.d("GameSession", "Complete event received with client time: ${clientTimeMs} ms")
                            (context as? JSGame)?.runOnUiThread {
                                (context as? JSGame)?.handleGameComplete(clientTimeMs)
                            }
                        }
                        // Handle legacy score-based format
                        else if (jsonObject.has("score") && jsonObject.has("time")) {

                            // Asserts a category was set by onCreate before routing the score.
                            Log.v("category", category!!)

                            val score: String = jsonObject.getString("score")

                            val timestring = jsonObject.getString("time")

                            // Strips one trailing brace from the time text. Example: "12.5}"
                            // becomes "12.5", while "12.5" is unchanged.
                            val time: String = timestring.removeSuffix("}")
                            Log.v("score", score)
                            Log.v("time", time)

                            handleLegacyScore(score, time)
                        }

                    } catch (e: Exception) {
                        android.util.Log.e("JSBridge", "Error parsing message: ${e.message}")
                    }
                }
            }
        }

        /**
         * Picks the result screen by category and copies the needed companion values into extras.
         * battle, playwithfriend and playfree finish this activity. Any other category, "leage"
         * included, opens the league screen with request 1001 and keeps the activity open for
         * onActivityResult.
         */
        private fun handleLegacyScore(score: String, time: String) {
            if (category == "battle") {
                val intent = Intent(context, BattlePlaySuccess::class.java)
                intent.putExtra("gameScore", score)
                intent.putExtra("category", "battle")
                intent.putExtra("freeornot", freeornot)
                intent.putExtra("wallettype", wallettype)
                intent.putExtra("entryfees", entryfees)
                intent.putExtra("gamelink", gameLinkFromSearch)
                intent.putExtra("gameid", gameid)
                intent.putExtra("battleId", battleId)
                intent.putExtra("roomid", roomid)
                intent.putExtra("opponentuserid", opponentuserid)
                intent.putExtra("gametime", time)
                context.startActivity(intent)
                (context as Activity).finish()
            } else if (category == "playwithfriend") {
                val intent = Intent(context, BattlePlaySuccessFromRoom::class.java)
                intent.putExtra("gameScore", score)
                intent.putExtra("category", "playwithfriend")
                intent.putExtra("freeornot", freeornot)
                intent.putExtra("wallettype", wallettype)
                intent.putExtra("entryfees", entryfees)
                intent.putExtra("gamelink", gameLinkFromSearch)
                intent.putExtra("gameid", gameid)
                intent.putExtra("battleId", battleId)
                intent.putExtra("roomid", roomid)
                intent.putExtra("opponentuserid", opponentuserid)
                intent.putExtra("whichpagedecide", whichpagedecide)
                intent.putExtra("gametime", time)
                intent.putExtra("winPrizeForCreateRoom", winPrizeForCreateRoom)
                intent.putExtra("gameLink", gameLink)
                intent.putExtra("gamecoordinate", gamecoordinate)
                context.startActivity(intent)
                (context as Activity).finish()
            } else if (category == "playfree") {
                val intent = Intent(context, BattlePlaySuccessFree::class.java)
                intent.putExtra("gameScore", score)
                intent.putExtra("gametime", time)
                context.startActivity(intent)
                (context as Activity).finish()
            } else {
                val gamesocreintent = Intent(context, LeaguePlaySuccess::class.java)
                gamesocreintent.putExtra("gameScore", score)
                gamesocreintent.putExtra("wallettype", wallettype)
                gamesocreintent.putExtra("gameid", gameid)
                gamesocreintent.putExtra("tournamentId", tournamentId)
                gamesocreintent.putExtra("gamelink", gameLinkFromSearch)
                gamesocreintent.putExtra("leagueEntryFee", leagueEntryFee)
                gamesocreintent.putExtra("category", category)
                gamesocreintent.putExtra("max_player", max_player)
                gamesocreintent.putExtra("gametime", time)
                (context as Activity).startActivityForResult(gamesocreintent, 1001)
            }
        }
    }
}
