/*
 * Shows the private-match room plans, lets the user pick one and create a room over the socket,
 * then waits for an opponent while a progress bar fills, before the game screen can be opened.
 * onCreateView wires everything in a fixed order: it reads the stored token, requests the plans,
 * attaches the LiveData observers for plans and balance, resets the views and share buttons,
 * watches connectivity and registers the opponent-disconnect socket listener. Picking a plan
 * through entryClick enables the create card. Tapping that card fills jsonObject, emits it and
 * registers listeners whose socket events are passed, together with this fragment, to helper jobs.
 * The internal and public members startTimerLoop, createjosnfrstartbattle and stopCountdown are
 * not called from within this class. When the wait reaches two minutes, the socket is shut down
 * and the fragment pops itself off the navigation stack.
 */
package com.raldalor.platform.ui.playwithfriends

import androidx.fragment.app.Fragment
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import com.raldalor.platform.R
import com.raldalor.platform.databinding.CreateroomBinding
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.game.JSGame
import com.raldalor.platform.interfaces.OnEntryFeeClick
import com.raldalor.platform.sealed.NetworkStatus
import com.raldalor.platform.socket.SocketManager
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.util.CheckInternetConnection
import com.raldalor.platform.util.SocketService
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.snackBarForRelativeLayout
import com.raldalor.platform.viewmodel.BalanceViewModel
import com.raldalor.platform.viewmodel.BattleWinningCalculationViewModel
import com.raldalor.platform.viewmodel.GetGameRoomPlanViewModel
import com.google.android.material.card.MaterialCardView

import dagger.hilt.android.AndroidEntryPoint

import io.socket.emitter.Emitter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * Hilt injects this fragment through the Hilt_CreateRoomFragment base, which extends the Fragment
 * class named in the annotation, so the viewModels() delegates below can get their dependencies.
 */
@AndroidEntryPoint(Fragment::class)
class CreateRoomFragment : Hilt_CreateRoomFragment(), OnEntryFeeClick {
    lateinit var createroomBinding: CreateroomBinding
    internal lateinit var navController: NavController
    /**
     * Reference point for the progress loop, set once in initView, so progress counts from view
     * creation. If startTimerLoop begins 30 s later, the bar starts at 25%.
     */
    internal var startTimeMillis: Long = 0
    lateinit var createroomAdapter: CreateroomAdapter
    /**
     * Handler and runnable of the progress loop; both are nulled in onDestroyView and
     * stopCountdown so a destroyed view is never posted to.
     */
    private var timerHandler: android.os.Handler? = null
    private var timerRunnable: Runnable? = null
    var entryfess: String? = null
    var gameLink: String? = null
    /**
     * Balance figures filled by the balance observers; they stay null until the matching LiveData
     * event arrives.
     */
    var depositbalance: Double? = null
    var winningAmount: Double? = null
    var withdrawRupee: Double? = null
    /**
     * Sum of deposit and winnings, recomputed only when a "200" response code is observed;
     * entryClick and the create card read it.
     */
    var totalDeposit: Double? = null
    private lateinit var homelist: ArrayList<Createrommmodel>
    /**
     * Reused across calls, so each put overwrites the previous "battle" and "room_id" values.
     */
    val jsonObjectfrbattle: JSONObject = JSONObject()
    private val getGameRoomPlanViewModel: GetGameRoomPlanViewModel by viewModels()
    private var shouldPopBackOnResume = false
    var default_pre = MyApplication.default_pre
    private var emptypromotionaldialog: Dialog? = null
    /**
     * Payload for room creation, reused on every create tap, so its four keys are overwritten each
     * time.
     */
    val jsonObject: JSONObject = JSONObject()
    private val balanceViewModel: BalanceViewModel by viewModels()
    private val battleWinningCalculationViewModel: BattleWinningCalculationViewModel by viewModels()
    private val totalTime = 10
    var message: String? = null
    /**
     * 2 × 60 × 1000 = 120000 ms, the length of the wait before the room is abandoned.
     */
    private val totalTimeMillis: Long = 2 * 60 * 1000
    /**
     * Lazy, because requireActivity only works once the fragment is attached, which is true by the
     * time onCreateView calls internetChecking.
     */
    private val checkInternetConnection by lazy {
        CheckInternetConnection(requireActivity())
    }
    internal var countDownTimer: CountDownTimer? = null
    var room_id: String? = null
    var authToken: String? = null
    /**
     * Last status seen by the connectivity observer; it starts as Disconnected until the first
     * status arrives.
     */
    private var latestNetworkStatus: NetworkStatus = NetworkStatus.Disconnected
    var opponentuserid: String? = null
    var winprize: String? = null
    var editor: SharedPreferences.Editor? = null
    var game_coordinates: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before any of the setup calls below, since each of them touches
        // createroomBinding.
        createroomBinding = CreateroomBinding.inflate(inflater, container, false)

        // initView runs first because it sets navController and startTimeMillis, which later
        // callbacks rely on.
        initView()
        getDetails()
        createRoomPlan()
        createObserver()
        attachView()
        internetChecking()
        createObserverForGetBalance()
        opponentdisconectListen()

        return createroomBinding.root
    }

    private fun internetChecking() {
        // This observer follows the view lifecycle, so it stops receiving status when this view
        // is gone.
        checkInternetConnection.observe(viewLifecycleOwner) { networkStatus ->
            latestNetworkStatus = networkStatus
            // A Connected status needs no action. Disconnected and Slow both tear the socket down.
            when (networkStatus) {
                is NetworkStatus.Connected -> {
                }

                is NetworkStatus.Disconnected, is NetworkStatus.Slow -> {
                    try {
                        // The service is stopped and the socket closed only when the socket
                        // reports it is connected; otherwise nothing happens.
                        if (SocketManager.getInstance()?.isConnected == true) {
                            val stopIntent = Intent(requireActivity(), SocketService::class.java)
                            stopIntent.putExtra("auth_token", authToken)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                requireActivity().stopService(stopIntent)
                            } else {
                                requireActivity().stopService(stopIntent)
                            }
                            SocketManager.getInstance()?.disconnect()
                        }
                    } catch (e: Exception) {
                        Log.v("Exceptionsocket", e.toString())
                    }
                }
            }
        }

    }


    /**
     * Registered here and unregistered in onDestroyView with the same listener instance, which is
     * why the listener is held in a field.
     */
    private fun opponentdisconectListen() {
        SocketManager.getInstance()!!.registerEvent("opponent-disconnect", opponentdisconnect)
    }

    /**
     * Socket callbacks can arrive off the main thread, so work moves to Dispatchers.Main. isAdded
     * is checked only when the event arrives, and the coroutine scope is not tied to the fragment
     * lifecycle.
     */
    private val opponentdisconnect = Emitter.Listener {
        if (isAdded) {
            CoroutineScope(Dispatchers.Main).launch {
                opponentdisconnectJob(it, this@CreateRoomFragment)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        Log.v("subdetailslist", "onResume called")
        // The balance is refreshed on every resume, so totalDeposit reflects changes made in other
        // screens, such as after a deposit.
        getBalance()
        // Progress is 100 only after onTimerFinished or stopCountdown. Returning to this screen
        // after either one shuts the socket down if it is still connected, then leaves the screen.
        // Every branch, including the exception path, pops the back stack.
        if (createroomBinding.progressBar.progress == 100) {
            try {
                if (SocketManager.getInstance()?.isConnected == true) {
                    val stopIntent = Intent(requireActivity(), SocketService::class.java)
                    stopIntent.putExtra("auth_token", authToken)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        requireActivity().stopService(stopIntent)
                    } else {
                        requireActivity().stopService(stopIntent)
                    }
                    SocketManager.getInstance()?.disconnect()
                    navController.popBackStack()
                } else {
                    navController.popBackStack()
                }
            } catch (e: Exception) {
                Log.v("exception", e.toString())
                navController.popBackStack()
            }

        }
    }

    private fun createObserverForGetBalance() {
        // getContentIfNotHandled returns each value once, so a value that has already been read is
        // not applied again when the observer is attached again.
        balanceViewModel.winningAmount.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                winningAmount = it.toDoubleOrNull()
            }
        }
        balanceViewModel.depositAmount.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                depositbalance = it.toDoubleOrNull()
            }
        }
        balanceViewModel.withdrawers.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                withdrawRupee = it.toDoubleOrNull()
            }
        }


        balanceViewModel.responseCodes.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                if (it == "200") {
                    // Relies on the deposit and winnings events having arrived before the response
                    // code. A null winnings counts as 0, so a deposit of 50.0 with no winnings
                    // gives 50.0, while a null deposit leaves the total null. withdrawRupee is not
                    // part of the sum.
                    totalDeposit = depositbalance?.plus(winningAmount ?: 0.0)

                    Log.d("finalAmount", totalDeposit.toString())

                } else if (it == "500") {
                    // Error codes 500, 400, 404 and 412 all show message, or the generic string
                    // when it is null. Other codes are ignored.
                    snackBarForRelativeLayout(
                        message ?: getString(R.string.wrongmsg),
                        "", createroomBinding.r1
                    )
                } else if (it == "400") {
                    snackBarForRelativeLayout(
                        message ?: getString(R.string.wrongmsg),
                        "", createroomBinding.r1
                    )
                } else if (it == "404") {
                    snackBarForRelativeLayout(
                        message ?: getString(R.string.wrongmsg),
                        "", createroomBinding.r1
                    )
                } else if (it == "412") {
                    snackBarForRelativeLayout(
                        message ?: getString(R.string.wrongmsg),
                        "", createroomBinding.r1
                    )
                }

            }


        }
    }

    override fun onDestroyView() {
        // The socket listener is removed before the view goes away, so no later disconnect event
        // reaches this fragment's jobs.
        SocketManager.instance?.unregisterEvent("opponent-disconnect", opponentdisconnect)
        super.onDestroyView()
        // When timerHandler is null, the safe call skips the whole call, including the
        // timerRunnable!! argument, so this does not throw if the loop never started.
        timerHandler?.removeCallbacks(timerRunnable!!)
        timerHandler = null
        timerRunnable = null
    }

    private fun emptyWalletAndPromotionalDialog() {
        // A full-screen dialog with a transparent background that cannot be cancelled, so the only
        // way out is the wallet card.
        emptypromotionaldialog = Dialog(requireActivity(), android.R.style.Theme_Light)
        emptypromotionaldialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        emptypromotionaldialog?.setContentView(R.layout.emptypromotionaldialog)
        emptypromotionaldialog?.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        emptypromotionaldialog?.setCanceledOnTouchOutside(false)
        emptypromotionaldialog?.setCancelable(false)

        val gotowalletCard: MaterialCardView =
            emptypromotionaldialog!!.findViewById(R.id.gotowalletCard)!!
        val chktext: TextView = emptypromotionaldialog!!.findViewById(R.id.chktext)!!
        val nointernettext: TextView = emptypromotionaldialog!!.findViewById(R.id.nointernettext)!!
        nointernettext.setText("Your Wallet is \nEmpty")
        chktext.setText("Add Money Now")
        // Dismisses before leaving and opens MainHome with the "fromwhichpage" extra.
        gotowalletCard.setOnClickListener {
            emptypromotionaldialog!!.dismiss()
            val homeintent = Intent(requireActivity(), MainHome::class.java)
            homeintent.putExtra("fromwhichpage", "congratulationpage")
            startActivity(homeintent)
        }
        emptypromotionaldialog!!.show()
    }

    private fun getBalance() {
        // The token comes from the coroutine started in getDetails.
        balanceViewModel.getBalance(authToken!!)
    }


    private fun createObserver() {
        // This observer follows the view lifecycle, like the view-scoped observers
        // below.
        getGameRoomPlanViewModel.progStatusData.observe(viewLifecycleOwner) {
            // One flag drives both the swipe spinner and the separate progress view, so both end
            // together.
            if (it) {
                createroomBinding.swipeRefreshLayout.isRefreshing = true
                showProgressBar()
            } else {
                createroomBinding.swipeRefreshLayout.isRefreshing = false
                hideProgressBar()
            }
        }
        getGameRoomPlanViewModel.datalengthdata.observe(viewLifecycleOwner) { length ->
            length.getContentIfNotHandled()?.let {
                // An empty plan list swaps the grid for the no-data text. Any positive count shows
                // the grid again.
                if (it == 0) {
                    createroomBinding.moneyList.visibility = View.GONE
                    createroomBinding.tvNoData.visibility = View.VISIBLE
                } else {
                    createroomBinding.moneyList.visibility = View.VISIBLE
                    createroomBinding.tvNoData.visibility = View.GONE
                }
            }
        }
        getGameRoomPlanViewModel.gameLinkdagta.observe(viewLifecycleOwner) {
            // Kept for createjosnfrstartbattle, which passes it to the game screen.
            it.getContentIfNotHandled()?.let {
                gameLink = it            }
        }

        // Each emission builds a new two-column adapter, so any selection held by the old adapter
        // is lost.
        getGameRoomPlanViewModel.searcharrayarry.observe(viewLifecycleOwner) {
            it?.let { it ->
                val layoutManager = GridLayoutManager(requireActivity(), 2)
                createroomBinding.moneyList.layoutManager = layoutManager
                createroomAdapter = CreateroomAdapter(requireActivity(), it, this)
                createroomBinding.moneyList.adapter = createroomAdapter
            }

        }
    }

    /**
     * Also used by swipe-to-refresh. The spinner shown here is hidden again by the progStatusData
     * observer.
     */
    private fun createRoomPlan() {
        showProgressBar()
        getGameRoomPlanViewModel.getRoomPlan(authToken!!)
    }

    private fun showProgressBar() {
        createroomBinding.progress.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        createroomBinding.progress.visibility = View.GONE
    }

    private fun getDetails() {
        // Runs as a coroutine, so authToken is assigned later than this call returns. toString
        // turns a null token into the text "null".
        lifecycleScope.launch {
            val token = StorePreference.getStoredValue(
                requireContext(),
                StorePreference.Keys.LOGINDATA,
                StorePreference.Keys.TOKEN
            )
            authToken = token.toString()


        }

    }


    /**
     * Puts the screen into its initial state: opponent area hidden, join field cleared, and the
     * create and start cards disabled and greyed until entryClick enables the create card.
     */
    internal fun attachView() {
        createroomBinding.opponentdisconnectlay.visibility = View.GONE
        createroomBinding.relayoutimage.visibility = View.VISIBLE
        createroomBinding.viewResultCard.setOnClickListener {
            val homeintent = Intent(requireActivity(), PlayWithFriendHistory::class.java)
            startActivity(homeintent)
        }
        createroomBinding.swipeRefreshLayout.setOnRefreshListener {
            createRoomPlan()
        }
        createroomBinding.crearoomLay.visibility = View.GONE
        createroomBinding.edjoinroom.text!!.clear()

        createroomBinding.createRoomCard.isEnabled = false

        createroomBinding.ivProfile.visibility = View.GONE
        createroomBinding.startplayingcard.isEnabled = false
        createroomBinding.startplayingcard.setCardBackgroundColor(
            requireActivity().getColor(
                R.color.disablecolor
            )
        )
        createroomBinding.startplayingcard.strokeColor =
            requireActivity().getColor(
                R.color.grey
            )

        createroomBinding.createRoomCard.setCardBackgroundColor(
            requireActivity().getColor(
                R.color.disablecolor
            )
        )

        createroomBinding.createRoomCard.strokeColor =
            requireActivity().getColor(
                R.color.grey
            )
        // The join field acts as a share button here. Turning off focus keeps the keyboard from
        // opening, and room_id is read at tap time, so the message carries whatever id is current,
        // or "null" before one is set.
        createroomBinding.edjoinroom.setOnClickListener {
            createroomBinding.edjoinroom.isFocusable = false
            val shareBody = """
        Hello I'm inviting you to join me at Toss Game App

        Please type the code in the play with friends JOIN ROOM: $room_id

       If you dont have the tossgame Download the app now at 
       https://www.tossgame.example
       Or download the app directly

        👉 Android App: https://downloads.tossgame.example/tossgame.apk
        👉 iOS App: https://apps.apple.com/us/app/toss-game/idYOUR_APP_ID
    """.trimIndent()
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject))
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_using)))
        }
        createroomBinding.ivWhatsapp.setOnClickListener {
            createroomBinding.edjoinroom.isFocusable = false
            val shareBody = """
      Hello I'm inviting you to join me at Toss Game App

        Please type the code in the play with friends JOIN ROOM: $room_id

       If you dont have the tossgame Download the app now at 
       https://www.tossgame.example
       Or download the app directly

        👉 Android App: https://downloads.tossgame.example/tossgame.apk
        👉 iOS App: https://apps.apple.com/us/app/toss-game/idYOUR_APP_ID
    """.trimIndent()
            // Limits the share to one fixed app package. When no activity can handle it,
            // ActivityNotFoundException is caught and a snackbar is shown instead.
            try {
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.setPackage("com.whatsapp")
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject))
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_using)))

            } catch (e: ActivityNotFoundException) {
                snackBarForRelativeLayout(
                    "WhatsApp is not installed", "", createroomBinding.r1
                )

            }
        }


        // Same general share as the join-field handler, triggered from the room card.
        createroomBinding.edroomCard.setOnClickListener {
            createroomBinding.edjoinroom.isFocusable = false
            val shareBody = """
       Hello I'm inviting you to join me at Toss Game App

        Please type the code in the play with friends JOIN ROOM: $room_id

       If you dont have the tossgame Download the app now at 
       https://www.tossgame.example
       Or download the app directly

        👉 Android App: https://downloads.tossgame.example/tossgame.apk
        👉 iOS App: https://apps.apple.com/us/app/toss-game/idYOUR_APP_ID
    """.trimIndent()
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject))
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_using)))
        }


    }

    private fun initView() {
        // navController is taken here once, so every later popBackStack uses this fragment's
        // controller.
        homelist = ArrayList()
        navController = findNavController()
        startTimeMillis = SystemClock.elapsedRealtime()
    }

    /**
     * Adapter callback for a tapped plan. Only the price and prize are kept. An exact 0.0 balance
     * opens the empty-wallet dialog, while a null total (balance not yet loaded) takes the else
     * branch.
     */
    override fun entryClick(
        created_at: String,
        entry_price: String,
        max_players: Int,
        plan_id: Int,
        plan_name: String,
        win_prize: String,
        isSelected: Boolean
    ) {
        entryfess = entry_price
        winprize = win_prize
        if (totalDeposit==0.0) {
            emptyWalletAndPromotionalDialog()
        } else {
            createroomBinding.createRoomCard.isEnabled = true

            createroomBinding.createRoomCard.strokeColor =
                requireActivity().getColor(
                    R.color.blue
                )
            createroomBinding.createRoomCard.setCardBackgroundColor(
                requireActivity().getColor(
                    R.color.blue
                )
            )
            // Each plan tap replaces this listener, so the card always uses the most recently
            // chosen plan's price and prize.
            createroomBinding.createRoomCard.setOnClickListener {
                if ((totalDeposit ?: 0.0) < entry_price.toDouble()
                ) {
                    val message = getString(R.string.you_have_not_enough_balance)
                    snackBarForRelativeLayout(
                        message,
                        "", createroomBinding.r1
                    )
                } else {
                    createroomBinding.relayoutimage.visibility = View.GONE
                    createjsonfrprivateroom(1, entry_price, win_prize, "deposit")
                }
                // Clear the highlighted plan in the list
                val previousSelectedPosition = createroomAdapter.selectedPosition
                if (previousSelectedPosition != -1) {
                    createroomAdapter.rogerModelArrayList[previousSelectedPosition].isSelected =
                        false
                    createroomAdapter.selectedPosition = -1
                    createroomAdapter.notifyItemChanged(previousSelectedPosition)
                }

                createroomBinding.createRoomCard.isEnabled = false
                createroomBinding.createRoomCard.strokeColor =
                    requireActivity().getColor(
                        R.color.grey
                    )
                createroomBinding.createRoomCard.setCardBackgroundColor(
                    requireActivity().getColor(
                        R.color.disablecolor
                    )
                )
            }
        }

    }

    /**
     * The caller passes game id 1 and wallet type "deposit". Only entry_fees is converted to a
     * number; winning_amount is sent as the original string.
     */
    private fun createjsonfrprivateroom(
        game_id: Int, entry_fees: String, winning_amount: String, wallettype: String
    ) {
        try {
            jsonObject.put("game_id", game_id)
            jsonObject.put("entry_fees", entry_fees.toDouble())
            jsonObject.put("winning_amount", winning_amount)
            jsonObject.put("wallet_type", wallettype)
            Log.v("jsonObjectprivateroom", jsonObject.toString())
            setlistening(jsonObject)


        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    private fun setlistening(jsonObject: JSONObject) {
        Log.v("setlistening", jsonObject.toString())
        // Sends the create request with "create-room-details" and roomdetails as the reply event
        // and listener, then registers for room updates. This registration repeats on every create
        // tap.
        SocketManager.getInstance()!!
            .emitOn(
                "create-private-room", jsonObject, "create-room-details", roomdetails
            )
        SocketManager.getInstance()!!
            .registerEvent("update-private-room", updateprivateroom)
    }


    /**
     * Same main-thread hop and isAdded guard as opponentdisconnect. Handling is left to the helper
     * job, which receives this fragment.
     */
    private val updateprivateroom = Emitter.Listener {
        if (isAdded) {
            CoroutineScope(Dispatchers.Main).launch {
                updateprivateroomJob(it, this@CreateRoomFragment)
            }

        }
    }
    private val roomdetails = Emitter.Listener {
        if (isAdded) {
            CoroutineScope(Dispatchers.Main).launch {
                roomdetailsJob(it, this@CreateRoomFragment)
            }

        }
    }


    internal fun createjosnfrstartbattle(roomId: String?, walletType: String) {
        try {
            jsonObjectfrbattle.put("battle", "start")
            // Uses the room_id field rather than the roomId parameter, so the id must already be
            // stored on the fragment.
            jsonObjectfrbattle.put("room_id", room_id)
            Log.v("jsonObjectfrbattle", jsonObjectfrbattle.toString())
            // The start-battle event is emitted before the game screen opens. If emitting or
            // building the intent throws, the exception is logged and no activity is started.
            SocketManager.getInstance()!!.emit("start-battle", jsonObjectfrbattle)
            val logoutintent = Intent(requireActivity(), JSGame::class.java)
            // gameLink comes from the plan observer, and entryfess and winprize come from
            // entryClick. room_id, opponentuserid and game_coordinates are not assigned anywhere
            // in this class. The wallet type is always "deposit".
            logoutintent.putExtra("gameLink", gameLink)
            logoutintent.putExtra("category", "playwithfriend")
            logoutintent.putExtra("roomid", room_id)
            logoutintent.putExtra("opponentuserid", opponentuserid)
            logoutintent.putExtra("wallettype", "deposit")
            logoutintent.putExtra("entryfees", entryfess)
            logoutintent.putExtra("whichpagedecide", "createroom")
            logoutintent.putExtra("gamecoordinate", game_coordinates)
            logoutintent.putExtra("winPrizeForCreateRoom", winprize)

            startActivity(logoutintent)
        } catch (e: java.lang.Exception) {
            Log.v("Exception", e.toString())
        }
    }

    internal fun startTimerLoop() {
        // Runs on the main looper, so the runnable can update the progress bar directly.
        timerHandler = Handler(Looper.getMainLooper())
        timerRunnable = object : Runnable {
            override fun run() {
                val currentMillis = SystemClock.elapsedRealtime()
                val elapsedMillis = currentMillis - startTimeMillis

                // Percent of the 120000 ms window, truncated by toInt: 30000 ms gives 25 and 90000
                // ms gives 75. Because startTimeMillis comes from initView, time spent before the
                // loop started already counts.
                val progressPercentage = ((elapsedMillis / totalTimeMillis.toFloat()) * 100).toInt()
                createroomBinding.progressBar.progress = progressPercentage

                // Once the limit is reached, the runnable stops reposting itself; until then it
                // ticks every 500 ms.
                if (elapsedMillis >= totalTimeMillis) {
                    onTimerFinished()
                } else {
                    timerHandler?.postDelayed(this, 500)
                }
            }
        }
        timerHandler?.post(timerRunnable!!)
    }

    private fun onTimerFinished() {
        // Setting progress to 100 also makes the next onResume pop the screen, in case this pop
        // does not happen.
        createroomBinding.progressBar.progress = 100
        createroomBinding.waitingIcon.clearAnimation()
        try {
            if (SocketManager.getInstance()?.isConnected == true) {
                val stopIntent = Intent(requireActivity(), SocketService::class.java)
                stopIntent.putExtra("auth_token", authToken)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    requireActivity().stopService(stopIntent)
                } else {
                    requireActivity().stopService(stopIntent)
                }
                SocketManager.getInstance()?.disconnect()
            }
        } catch (e: Exception) {
            Log.v("exception", e.toString())
        }
        // Popping while the fragment is not resumed is postponed. A process-wide observer pops at
        // the app's next start and then removes itself, so it fires only once.
        if (isFragmentInForeground()) {
            Log.v("Fragment check", "foreground - popping backstack")
            navController.popBackStack()
        } else {
            Log.v("Fragment check", "background - delayed popping backstack")
            // Pop once the app comes back to the foreground, then stop listening
            ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    Log.d("onTimerFinished", "App returned to foreground")
                    navController.popBackStack()
                    ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
                }
            })
        }
    }

    private fun isFragmentInForeground(): Boolean {
        // RESUMED is the only state that counts as foreground, so a fragment that is started but
        // paused takes the delayed path.
        return lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }

    private fun createTimer() {
        // 2 × 60 × 1000 = 120000 ms, passed both as Int and as Long to RoomCountDownTimer along
        // with this fragment.
        val totalTimefortimer = 2 * 60 * 1000
        countDownTimer = RoomCountDownTimer(totalTimefortimer, this, totalTimefortimer.toLong())
        countDownTimer?.start()
    }

    /**
     * Stops the loop without calling onTimerFinished, so the socket stays up. Progress is still
     * set to 100, so the next onResume tears the socket down and pops this screen. The safe call
     * skips timerRunnable!! when no loop is running.
     */
    fun stopCountdown() {
        timerHandler?.removeCallbacks(timerRunnable!!)
        timerHandler = null
        timerRunnable = null
        createroomBinding.progressBar.progress = 100
        Log.d("Timer", "Progress bar reset")
        createroomBinding.waitingIcon.clearAnimation()
    }
}
