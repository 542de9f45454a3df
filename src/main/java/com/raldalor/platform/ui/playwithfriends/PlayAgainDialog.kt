/*
 * Shows a full-screen waiting screen while a rematch with a friend is arranged over the shared
 * socket. It shows the opponent's name and picture, the wallet total and a two-minute progress bar
 * with a spinning icon. Opponent and room details come from the fragment arguments, and balance
 * and game link come from activity-scoped view models. Socket events are handed to outside
 * handlers along with this dialog. The screen ends either by createjosnfrstartbattle launching the
 * game, or by dismissDialogAndExit when the timer runs out, on back or cancel, or when the network
 * drops. That path disconnects the socket and opens the home screen.
 */
package com.raldalor.platform.ui.playwithfriends

import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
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
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.progressDialog
import com.raldalor.platform.util.sendGlideRequestForProfile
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
 * Hilt-injected dialog fragment whose fields are shared state. Arguments, observers and socket
 * handlers write them, and the start-battle intent and the views read them.
 */
@AndroidEntryPoint(DialogFragment::class)
class PlayAgainDialog : Hilt_PlayAgainDialog() {
    lateinit var playagainpageBinding: PlayagainpageBinding
    /**
     * The three view models are scoped to the host activity, so their data and pending events are
     * shared with other fragments of that activity.
     */
    private val balanceViewModel: BalanceViewModel by viewModels({ requireActivity() })
    private val batteryViewModel: BatteryViewModel by viewModels({ requireActivity() })
    private val getGameRoomPlanViewModel: GetGameRoomPlanViewModel by viewModels({ requireActivity() })
    private var batteryLevelReceiver: BatteryLevelReceiver? = null
    /**
     * Internal fields can be read and written directly by code in the same module, besides the
     * accessors below.
     */
    internal var opponentuserid: String? = null
    internal var opponenetusername: String? = null
    private var opponenetprofilepic: String? = null
    internal var gamecoordinate: String? = null
    private var winPrizeForCreateRoom: String? = null
    private var entryfees: String? = null
    private var authToken: String? = null
    private var message: String? = null

    private var withdrawRupee: Double? = null

    private var winningAmount: Double? = null

    private var depositbalance: Double? =
        null//Deposit
    /**
     * Read from MyApplication once, when the fragment is constructed.
     */
    internal var default_pre: SharedPreferences? = MyApplication.default_pre
    internal var editor: SharedPreferences.Editor? = null
    /**
     * 2 * 60 * 1000 = 120000 ms, the full length of the waiting countdown.
     */
    private  val totalTimeMillis: Long = 2*60 * 1000
    /**
     * Taken from elapsedRealtime, so changes to the wall clock do not shorten or extend the
     * countdown.
     */
    private var startTimeMillis: Long = 0
    private var timerHandler: Handler? = null
    private var timerRunnable: Runnable? = null
    /**
     * Latch that stops the low-battery dialog from showing more than once; nothing resets it.
     */
    private var isDialogShown = false
    // Low battery dialog currently attached to this fragment, if any.
    private var batteryLowDialog: Dialog? = null
    private var noInternetDialog: Dialog? = null
    internal var roomid: String? = null
    private var gameLink: String? = null
    lateinit var dialogLoader: Dialog

    /**
     * One object is reused for every start call, and put replaces the keys already there.
     */
    private val jsonObjectfrbattle = JSONObject()
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val checkInternetConnection:
            CheckInternetConnection by lazy {
        CheckInternetConnection(requireContext())
    }
    private var latestNetworkStatus: NetworkStatus = NetworkStatus.Disconnected

    /**
     * Plain accessors for the fields above. When arguments are present, getDetails overwrites the
     * argument-backed fields during onViewCreated, writing null for any key the bundle lacks.
     */
    fun getOpponentuserid(): String? {
        return opponentuserid
    }

    fun setOpponentuserid(opponentuserid: String?) {
        this.opponentuserid = opponentuserid
    }

    fun getOpponenetusername(): String? {
        return opponenetusername
    }

    fun setOpponenetusername(opponenetusername: String?) {
        this.opponenetusername = opponenetusername
    }

    fun getOpponenetprofilepic(): String? {
        return opponenetprofilepic
    }

    fun setOpponenetprofilepic(opponenetprofilepic: String?) {
        this.opponenetprofilepic = opponenetprofilepic
    }

    fun getGamecoordinate(): String? {
        return gamecoordinate
    }

    fun setGamecoordinate(gamecoordinate: String?) {
        this.gamecoordinate = gamecoordinate
    }

    fun getWinPrizeForCreateRoom(): String? {
        return winPrizeForCreateRoom
    }

    fun setWinPrizeForCreateRoom(winPrizeForCreateRoom: String?) {
        this.winPrizeForCreateRoom = winPrizeForCreateRoom
    }

    fun getEntryfees(): String? {
        return entryfees
    }

    fun setEntryfees(entryfees: String?) {
        this.entryfees = entryfees
    }

    fun getAuthToken(): String? {
        return authToken
    }

    fun setAuthToken(authToken: String?) {
        this.authToken = authToken
    }

    fun getMessage(): String? {
        return message
    }

    fun setMessage(message: String?) {
        this.message = message
    }

    fun getWithdrawRupee(): Double? {
        return withdrawRupee
    }

    fun setWithdrawRupee(withdrawRupee: Double?) {
        this.withdrawRupee = withdrawRupee
    }

    fun getWinningAmount(): Double? {
        return winningAmount
    }

    fun setWinningAmount(winningAmount: Double?) {
        this.winningAmount = winningAmount
    }

    fun getDepositbalance(): Double? {
        return depositbalance
    }

    fun setDepositbalance(depositbalance: Double?) {
        this.depositbalance = depositbalance
    }

    fun getDefault_pre(): SharedPreferences? {
        return default_pre
    }

    fun setDefault_pre(default_pre: SharedPreferences?) {
        this.default_pre = default_pre
    }

    fun getEditor(): SharedPreferences.Editor? {
        return editor
    }

    fun setEditor(editor: SharedPreferences.Editor?) {
        this.editor = editor
    }

    fun getRoomid(): String? {
        return roomid
    }

    fun setRoomid(roomid: String?) {
        this.roomid = roomid
    }

    fun getGameLink(): String? {
        return gameLink
    }

    fun setGameLink(gameLink: String?) {
        this.gameLink = gameLink
    }

    /**
     * Returns the same instance that createjosnfrstartbattle fills and emits, not a copy.
     */
    fun getJsonObjectfrbattle(): JSONObject {
        return jsonObjectfrbattle
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is assigned here and used by every view-touching method, so those must not
        // run before onCreateView.
        playagainpageBinding = PlayagainpageBinding.inflate(inflater, container, false)
        return playagainpageBinding.getRoot()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back is routed to dismissDialogAndExit instead of a plain dismiss, so back also
        // disconnects the socket and opens the home screen.
        val dialog: Dialog = object : Dialog(requireContext(), R.style.FullScreenDialogTheme) {
            override fun onBackPressed() {
                dismissDialogAndExit()
            }
        }
        return dialog;
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; it stretches the window to
        // fill the screen in both directions.
        if (dialog != null) {
            dialog!!.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Order matters. initView creates dialogLoader, which getBalance's loader needs. getDetails
     * fills the opponent fields before attachView shows them. getBalance and createRoomPlan do
     * nothing while authToken is still null, because getDetails sets it inside a coroutine.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
        // A game link from the room plan replaces the one taken from the arguments; only non-null
        // event contents are applied.
        getGameRoomPlanViewModel.gameLinkdagta.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                gameLink = it
            }
        }
    }

    private fun createRoomPlan() {
        // Requests the room plan only when a token is present.
        authToken?.let { getGameRoomPlanViewModel.getRoomPlan(it) }
    }

    private fun socketlisten() {
        try {
            // Listeners are registered only if the socket is already connected, and are never
            // added later. Any exception, including a null instance hitting !!, is printed and
            // swallowed.
            if (SocketManager.getInstance()!!.isConnected()) {
                SocketManager.getInstance()!!.registerEvent("hostNewRoomDetail", hostNewRoomDetail)
                SocketManager.getInstance()!!.registerEvent("update-private-room", updateprivateroom)
                // The reject event is registered as a one-time listener, unlike the other three.
                SocketManager.getInstance()!!
                    .registerEventOnce("playAgainResponseReject", playAgainResponseReject)
                SocketManager.getInstance()!!
                    .registerEvent("opponent-disconnect", opponentdisconnect)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Emits start-battle with room_id taken from the roomId parameter, while the game intent
     * carries the roomid field. Then it opens JSGame with the stored room, fee and prize details
     * plus the given walletType, and dismisses this dialog. Failures are only logged.
     */
    fun createjosnfrstartbattle(roomId: String?,walletType: String) {
        try {
            jsonObjectfrbattle.put("battle","start")
            jsonObjectfrbattle.put("room_id",roomId)
            SocketManager.getInstance()!!.emit("start-battle", jsonObjectfrbattle)
            val intent = Intent(requireContext(), JSGame::class.java)
            intent.putExtra("gameLink", gameLink)
            intent.putExtra("category", "playwithfriend")
            intent.putExtra("roomid", roomid)
            intent.putExtra("opponentuserid", opponentuserid)
            intent.putExtra("wallettype", walletType)
            intent.putExtra("entryfees", entryfees)
            intent.putExtra("whichpagedecide", "createroom")
            intent.putExtra("gamecoordinate", gamecoordinate)
            intent.putExtra("winPrizeForCreateRoom", winPrizeForCreateRoom)
            startActivity(intent)
            dismiss()
        } catch (e: Exception) {
            Log.v("Exception", e.toString())
        }
    }
    /**
     * Each socket listener ignores or forwards args and switches to Dispatchers.Main before
     * calling its handler, since the handlers receive this dialog and may touch its views.
     */
    private val opponentdisconnect = Emitter.Listener { args ->
        CoroutineScope(Dispatchers.Main).launch {
            onOpponentDisconnect(this@PlayAgainDialog)
        }
    }
    private val playAgainResponseReject = Emitter.Listener { args ->
        CoroutineScope(Dispatchers.Main).launch {
            onPlayAgainResponseReject(args,this@PlayAgainDialog)
        }
    }
    private val hostNewRoomDetail = Emitter.Listener { args ->
        CoroutineScope(Dispatchers.Main).launch {
            onHostNewRoomDetail(args,this@PlayAgainDialog)
        }
    }
    private val updateprivateroom = Emitter.Listener { args ->
        CoroutineScope(Dispatchers.Main).launch {
            onUpdatePrivateRoom(args,this@PlayAgainDialog)
        }
    }

    /**
     * Cancels any pending tick, so onTimerFinished can no longer fire. It then pins the bar at 100
     * and stops the spin, leaving the dialog open.
     */
    fun stopCountdown() {
        if (timerHandler != null) {
            timerHandler!!.removeCallbacks(timerRunnable!!)
        }
        timerHandler = null
        timerRunnable = null
        playagainpageBinding.progressBar.setProgress(100)
        playagainpageBinding.waitingIcon.clearAnimation()
    }

    private fun startTimerLoop() {
        // Spins the waiting icon about its centre, one turn per 5000 ms, forever, at constant
        // speed.
        val rotate = android.view.animation.RotateAnimation(
            0f, 360f,
            android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f,
            android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate.duration = 5000
        rotate.repeatCount = android.view.animation.Animation.INFINITE
        rotate.interpolator = android.view.animation.LinearInterpolator()
        playagainpageBinding.waitingIcon.visibility = View.VISIBLE

        playagainpageBinding.waitingIcon.startAnimation(rotate)

        startTimeMillis = SystemClock.elapsedRealtime()
        timerHandler = Handler(Looper.getMainLooper())

        // Each tick recomputes progress from the start time instead of counting ticks, so late or
        // skipped ticks do not make the bar drift.
        timerRunnable = object : Runnable {
            override fun run() {
                val elapsed = SystemClock.elapsedRealtime() - startTimeMillis
                // For example, 30000 ms elapsed gives 30000 / 120000 * 100 = 25 percent; 120000 ms
                // or more gives at least 100.
                val progressPercentage = ((elapsed.toFloat() / totalTimeMillis) * 100).toInt()
                playagainpageBinding.progressBar.setProgress(progressPercentage)

                // Once 120000 ms have passed the loop stops reposting and exits through
                // onTimerFinished.
                if (elapsed >= totalTimeMillis) {
                    // Timer finished
                    onTimerFinished()
                } else {
                    // Reposts through timerHandler, so after stopCountdown or onDestroyView null
                    // it, no further tick is scheduled.
                    timerHandler?.postDelayed(this, 500)
                }
            }
        }

        // Start the Handler loop
        timerHandler?.post(timerRunnable!!)

    }

    /**
     * Shows the bar as full and stops the spin before leaving through the same exit path as back
     * and cancel.
     */
    private fun onTimerFinished() {
        playagainpageBinding.progressBar.setProgress(100)
        playagainpageBinding.waitingIcon.clearAnimation()
        dismissDialogAndExit()
    }

    /**
     * Shared exit path: disconnects the socket, ignoring any error, dismisses this dialog, then
     * starts MainHome. requireContext is called after dismiss, so the fragment must still be
     * attached here.
     */
    fun dismissDialogAndExit() {
        try {
            SocketManager.getInstance()?.disconnect()
        } catch (_: Exception) {
        }
        dismiss()
        val intent = Intent(requireContext(), MainHome::class.java)
        startActivity(intent)
    }

    /**
     * The back, name and cancel views all exit the screen. The start card is shown disabled with
     * grey colours, and this method never enables it.
     */
    fun attachView() {
        playagainpageBinding.back.setOnClickListener {
            dismissDialogAndExit();
        }
        playagainpageBinding.opponentdisconnectlay.visibility = View.GONE
        playagainpageBinding.name.setOnClickListener {
            dismissDialogAndExit();
        }
        playagainpageBinding.cancelCard.setOnClickListener {
            dismissDialogAndExit();
        }
        playagainpageBinding.startplayingCard!!.setEnabled(false)
        playagainpageBinding.startplayingCard!!.setCardBackgroundColor(
            (requireContext()).getColor(
                R.color.disablecolor
            )
        )
        playagainpageBinding.startplayingCard!!.setStrokeColor(
            (requireContext()).getColor(
                R.color.grey
            )
        )
        // Uses the fields filled by getDetails, so it must run after it; a null name or picture
        // just leaves the view empty.
        playagainpageBinding.opponentname.setText(opponenetusername)
        // Skips Glide's memory cache but keeps automatic disk caching, so a changed picture is
        // reloaded from disk or network rather than memory.
        Glide.with(requireContext()).load(opponenetprofilepic).skipMemoryCache(true).apply(
            sendGlideRequestForProfile(
                requireContext()
            )
        ).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(playagainpageBinding.ivProfile)
    }

    /**
     * Reuses a shared dialog layout. The no card is hidden and texts are set, so the only action
     * is the got-it button; the text views are null-safe in case the layout lacks them.
     */
    private fun showBatteryLowDialog() {
        val dialog = Dialog(requireContext(), android.R.style.Theme_Light)
        batteryLowDialog = dialog
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.batterylowdialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Neither back nor outside touches close it; only the yes layout dismisses it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val noCard = dialog.findViewById<MaterialCardView>(R.id.no)
        val yesText = dialog.findViewById<TextView>(R.id.yestext)
        val noText = dialog.findViewById<TextView>(R.id.chktext)
        val noIntenetText = dialog.findViewById<TextView>(R.id.nointernettext)
        val yesLayout = dialog.findViewById<RelativeLayout>(R.id.yeslay)

        noCard?.visibility = View.GONE
        yesText?.text = getString(R.string.got_it)
        noText?.text =
            getString(R.string.your_phone_battery_is_low_for_the_best_experience_please_ensure_your_device_is_charged_and_connected_to_the_internet)
        noIntenetText?.text = getString(R.string.low_battery_warning)

        yesLayout?.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun createObserverFromBattery() {
        batteryViewModel.batteryLevel.observe(viewLifecycleOwner) {
            // Fires for levels 0 to 3 inclusive: a reading of 3 shows the dialog and 4 does not.
            // The latch is set first, so later low readings do not stack dialogs.
            if (!isDialogShown && it in 0..3) {
                isDialogShown = true
                showBatteryLowDialog()
            }
        }
    }

    private fun internetChecking() {
        // Each status is kept in latestNetworkStatus. Disconnected leaves the screen at once
        // through dismissDialogAndExit, Connected only dismisses noInternetDialog if one exists,
        // and Slow is ignored.
        checkInternetConnection.observe(viewLifecycleOwner) { status ->
            latestNetworkStatus = status
            when (status) {
                is NetworkStatus.Connected -> noInternetDialog?.dismiss()
                is NetworkStatus.Disconnected -> {
                    dismissDialogAndExit()
                }

                is NetworkStatus.Slow -> {}
            }
        }
    }


    private fun createObserverForGetBalance() {
        balanceViewModel.message.observe(viewLifecycleOwner) { newEvent ->
            newEvent.getContentIfNotHandled()?.let {
                message = it
            }
        }

        // True shows the loader and false dismisses it.
        balanceViewModel.progStatusData.observe(viewLifecycleOwner) { newEvent ->
            if (newEvent) {
                showProgressBar()
            } else {
                hideProgressBar()
            }
        }
        balanceViewModel.winningAmount.observe(viewLifecycleOwner) { newEvent ->
            newEvent.getContentIfNotHandled()?.let {
                winningAmount = it.toDoubleOrNull()
            }
        }

        balanceViewModel.depositAmount.observe(viewLifecycleOwner) { newEvent ->
            newEvent.getContentIfNotHandled()?.let {
                depositbalance = it.toDoubleOrNull()
            }
        }
        balanceViewModel.withdrawers.observe(viewLifecycleOwner) { newEvent ->
            newEvent.getContentIfNotHandled()?.let {
                withdrawRupee = it.toDoubleOrNull()
            }
        }
        // The wallet label is refreshed only when the response code event is exactly "200", using
        // whatever deposit and winning values have arrived by then.
        balanceViewModel.responseCodes.observe(viewLifecycleOwner) { newEvent ->
            newEvent.getContentIfNotHandled()?.let {
                if (it == "200") {
                    // Deposit is required and winnings default to 0.0. For example, deposit 10.0
                    // and winnings 2.5 give 12.5, while a null deposit leaves the label unchanged.
                    val d: Double? = this.depositbalance?.let { deposit -> deposit + (this.winningAmount ?: 0.0) }
                    if (d != null) {
                        // Two decimals in the default locale, so 12.5 becomes 12.50, with a comma
                        // separator in some locales.
                        val formattedAmount = String.format("%.2f", d)
                        playagainpageBinding.wallet.text = "\u20AC $formattedAmount"
                    }
                }
            }
        }

    }

    private fun getDetails() {
        // The token is read in a coroutine and stored as a string, so it is set after this method
        // returns. A null stored value becomes the text "null".
        lifecycleScope.launch {
            setAuthToken(
                StorePreference.getStoredValue(
                    this@PlayAgainDialog.requireContext(),
                    StorePreference.Keys.LOGINDATA,
                    StorePreference.Keys.TOKEN
                ).toString()
            )
        }
        // Without arguments the fields keep whatever the setters put there; with arguments, each
        // field takes the bundle value or null.
        val bundle = arguments
        if (bundle != null) {
            opponentuserid = bundle.getString("opponentuserid")
            opponenetusername = bundle.getString("opponenetusername")
            opponenetprofilepic = bundle.getString("opponenetprofilepic")
            roomid = bundle.getString("roomid")
            gameLink = bundle.getString("gamelink")
            entryfees = bundle.getString("entryfees")
            winPrizeForCreateRoom = bundle.getString("winPrizeForCreateRoom")
            gamecoordinate = bundle.getString("gamecoordinate")
        }
    }

    override fun onDestroyView() {
        // The shared socket outlives this dialog, so the listeners of socketlisten go with it.
        SocketManager.instance?.unregisterEvent("hostNewRoomDetail", hostNewRoomDetail)
        SocketManager.instance?.unregisterEvent("update-private-room", updateprivateroom)
        SocketManager.instance?.unregisterEvent("playAgainResponseReject", playAgainResponseReject)
        SocketManager.instance?.unregisterEvent("opponent-disconnect", opponentdisconnect)
        // Closes the low-battery dialog so it does not outlive the view.
        batteryLowDialog?.dismiss()
        batteryLowDialog = null
        super.onDestroyView()
        // Unregisters only if the receiver is still set; the callback given in initView clears the
        // field after unregistering itself.
        batteryLevelReceiver?.let {
            requireContext().unregisterReceiver(it)
        }
        // Removing the pending tick stops the runnable from touching the binding after the view is
        // gone.
        if (timerHandler != null) {
            timerHandler!!.removeCallbacks(timerRunnable!!)
        }
        timerHandler = null
        timerRunnable = null
    }

    /* ******************************************************************
    Get balance
   ****************************************************************** */
    private fun getBalance() {
        // The loader is shown even when no token is present and no request is made.
        showProgressBar()
        authToken?.let { balanceViewModel.getBalance(it) }
    }

    /* ******************************************************************
       customise progress bar
   ****************************************************************** */
    private fun showProgressBar() {
        showDialogLoader()
    }

    private fun hideProgressBar() {
        // Dismisses the loader directly; initView must have created dialogLoader first.
        dialogLoader.dismiss()
    }

    private fun showDialogLoader() {
        // Shows the loader only after initView has created it, so early calls do nothing.
        if (::dialogLoader.isInitialized) {
            dialogLoader.show()
        }
    }

    /* ******************************************************************
        * initiate views and all this are performed in this page
        ****************************************************************** */
    private fun initView() {
        // Created first so that the loader calls in getBalance and the balance observers have a
        // dialog to use.
        dialogLoader = progressDialog(requireContext())
        // The receiver gets batteryViewModel and an unregister callback that removes it from the
        // context and clears the field, so cleanup code skips it later.
        batteryLevelReceiver =
            BatteryLevelReceiver(requireContext(), batteryViewModel, unregisterCallback = {
                batteryLevelReceiver?.let {
                    requireContext().unregisterReceiver(it)
                    batteryLevelReceiver = null
                }
            })
        batteryLevelReceiver?.let {
            // Listens for ACTION_BATTERY_CHANGED, a sticky broadcast, so the current battery state
            // is delivered right away, not just on the next change.
            requireContext().registerReceiver(
                it,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
        }
    }
}
