/*
 * Lets a user join a friend's private game room by code over a socket, pay the entry fee and start
 * the match. Tapping the join card emits join-private-room and listens once for join-room-details.
 * A reply with a blank message triggers a balance request, and when the balance response code
 * arrives the fee is checked against deposit plus winnings before pay-join-room is emitted. A
 * battle-start event then opens JSGame with the room, opponent, fee, prize and the game link from
 * the room-plan view model. The fragment fields carry data between these socket callbacks and
 * LiveData observers, and the visibleroomdetails event switches the screen between the join form
 * and the waiting state.
 */
package com.raldalor.platform.ui.playwithfriends

import androidx.fragment.app.Fragment
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.raldalor.platform.R
import com.raldalor.platform.databinding.JoinroomfragmentBinding
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.game.JSGame
import com.raldalor.platform.sealed.NetworkStatus
import com.raldalor.platform.socket.SocketManager
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.util.CheckInternetConnection
import com.raldalor.platform.util.Event
import com.raldalor.platform.util.SocketService
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.progressDialog
import com.raldalor.platform.util.sendGlideRequestForProfile
import com.raldalor.platform.util.snackBarForRelativeLayout
import com.raldalor.platform.viewmodel.BalanceViewModel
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

@AndroidEntryPoint(Fragment::class)
class JoinRoomFragment : Hilt_JoinRoomFragment() {

    /**
     * Inflated first in onCreateView; socket callbacks touch it only while isAdded is true.
     */
    lateinit var joinRoomBinding: JoinroomfragmentBinding
    lateinit var navController: NavController
    var message: String? = null
    var authToken: String? = null
    /**
     * Progress dialog created in initView. hideProgressBar dismisses it without an isInitialized
     * check, so initView must run before any progress is hidden.
     */
    lateinit var dialog: Dialog
    /**
     * Reused for every join-private-room emit; put replaces room_id and game_id on each call.
     */
    val jsonObject = JSONObject()
    /**
     * Reused for every pay-join-room emit; its five keys are overwritten on each call.
     */
    val jsonObjectfrbattle = JSONObject()
    /**
     * The fields from room_id through price are filled from the join-room-details reply with
     * optString, so a missing key gives an empty string. They later feed the fee check and the
     * JSGame intent.
     */
    var room_id: String? = null
    var game_coordinates: String? = null
    var entryfess: String? = null
    var price: String? = null
    var opponentuserid: String? = null
    var opponenentname: String? = null
    var profile_picture: String? = null
    /**
     * Set from the room-plan view model's gameLinkdagta; it is still null if battle-start arrives
     * before that value.
     */
    var gameLink: String? = null
    var winningAmount: Double? = null
    var depositbalance: Double? = null
    var withdrawRupee: Double? = null
    var totalDeposit: Double? = null
    internal val balanceViewModel: BalanceViewModel by viewModels()
    /**
     * Carries "visibleroom" or "nonvisibleroom" to createobserver. It is set after pay-join-room
     * is emitted and after a join reply with a blank message.
     */
    internal val visibleroomdetails = MutableLiveData<Event<String>>()
    private val getGameRoomPlanViewModel: GetGameRoomPlanViewModel by viewModels()
    private var emptypromotionaldialog: Dialog? = null
    var default_pre: SharedPreferences? = MyApplication.default_pre
    /**
     * Lazy because requireActivity works only once the fragment is attached; it is first used in
     * internetChecking.
     */
    private val checkInternetConnection: CheckInternetConnection by lazy {
        CheckInternetConnection(requireActivity())
    }
    private var latestNetworkStatus: NetworkStatus = NetworkStatus.Disconnected


    /**
     * Order matters here. The binding is inflated first, and initView creates the dialog and
     * navController before createRoomPlan shows progress. getDetails is called before
     * createRoomPlan reads authToken. All observers use viewLifecycleOwner, so they stop with the
     * view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        joinRoomBinding = JoinroomfragmentBinding.inflate(inflater, container, false)
        initView()
        getDetails()
        attachView()
        createRoomPlan()
        internetChecking()
        createobserverfrbalacne()
        createobserver()
        createObserverforgameLink()
        opponentdisconectListen()
        return joinRoomBinding.root
    }

    /**
     * Removes the opponent-disconnect listener registered in onCreateView, so the socket stops
     * calling into this view's binding.
     */
    override fun onDestroyView() {
        SocketManager.instance?.unregisterEvent("opponent-disconnect", opponentdisconnect)
        super.onDestroyView()
    }

    /**
     * On Disconnected or Slow, when a socket is connected, this stops SocketService (the intent
     * carries the token) and disconnects the socket. Connected does nothing. Any exception is only
     * logged.
     */
    private fun internetChecking() {
        checkInternetConnection.observe(viewLifecycleOwner) { status ->
            latestNetworkStatus = status
            when (status) {
                is NetworkStatus.Connected -> {}
                is NetworkStatus.Disconnected, is NetworkStatus.Slow -> {
                    try {
                        if (SocketManager.instance != null && SocketManager.instance!!.isConnected) {
                            val serviceIntent = Intent(requireActivity(), SocketService::class.java)
                            serviceIntent.putExtra("auth_token", authToken)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                requireActivity().stopService(serviceIntent)
                            } else {
                                requireActivity().stopService(serviceIntent)
                            }
                            SocketManager.instance?.disconnect()
                        }
                    } catch (e: Exception) {
                        Log.v("Exceptionsocket", e.toString())
                    }
                }
            }
        }
    }


    /**
     * Reply to join-private-room, registered once per tap. The work runs on the main dispatcher
     * because binding and setValue need the main thread. A blank message locks the input,
     * refetches the balance and leaves the fee check to the responseCodes observer. A non-blank
     * message is shown in a snackbar, and the code is cleared.
     */
    private val joinroomdetails = Emitter.Listener { arg ->
        if (isAdded) {
            CoroutineScope(Dispatchers.Main).launch {

                Log.v("Scoket", Arrays.toString(arg))
                hideProgressBar()
                Log.v("joinroomresponse", Arrays.toString(arg))
                // Only the first argument is read, and it is parsed as a JSON object.
                val response = JSONObject(arg[0].toString())
                Log.v("Scoketresponse", response.toString())
                val message = response.optString("message")
                room_id  = response.optString("room_id")
                game_coordinates = response.optString("game_coordinates")
                opponentuserid  = response.optString("opponent_id")
                opponenentname  = response.optString("full_name")
                profile_picture  = response.optString("profile_picture")
                entryfess  = response.optString("entry_fees")
                price  = response.optString("winning_amount")

                if (message.isNullOrBlank()) {
                    joinRoomBinding.edjoinroom.setEnabled(false)
                    visibleroomdetails.setValue(Event("nonvisibleroom"))
                    showProgressBar()
                    // Cleared so that the responseCodes observer returns early unless
                    // depositAmount delivers a value after this point.
                    depositbalance = null
                    winningAmount = null
                    balanceViewModel.getBalance(authToken!!)

                    // The activity's own balance refresh runs only when the host is MainHome.
                    val mainActivity = activity as? MainHome
                    mainActivity?.getBalance()

                } else {
                    joinRoomBinding.edjoinroom.text!!.clear()
                    joinRoomBinding.edjoinroom.setEnabled(true)
                    // Removes the join-room-details listener, so the next tap registers it again
                    // through setlistening.
                    unregisterevent()

                    snackBarForRelativeLayout(message!!, "", joinRoomBinding.r1)
                }

            }

        }


    }

    /**
     * Paired with the unregisterEvent call in onDestroyView.
     */
    private fun opponentdisconectListen() {
        SocketManager.instance!!.registerEvent(
            "opponent-disconnect",
            opponentdisconnect
        )
    }

    /**
     * Shows the opponent-left overlay. Its try-again button disconnects the socket and stops
     * SocketService when a socket is connected, then pops the back stack in both cases. A
     * NullPointerException while updating the views is swallowed.
     */
    private val opponentdisconnect = Emitter.Listener { arg ->
        if (isAdded) {
            CoroutineScope(Dispatchers.Main).launch {
                try {

                    Log.v("oppoenetdisconecctresponse", Arrays.toString(arg))

                    joinRoomBinding.opponentdisconnectlay.setVisibility(View.VISIBLE)
                    joinRoomBinding.nointernettext.setText(getString(R.string.opponet_left))

                    joinRoomBinding.tryagain.setOnClickListener {
                        try {
                            if (SocketManager.instance != null && SocketManager.instance!!.isConnected) {
                                SocketManager.instance?.disconnect()

                                val serviceIntent =
                                    Intent(requireActivity(), SocketService::class.java)
                                serviceIntent.putExtra("auth_token", authToken)
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    requireActivity().stopService(serviceIntent)
                                } else {
                                    requireActivity().stopService(serviceIntent)
                                }

                                navController.popBackStack()
                            } else {
                                navController.popBackStack()
                            }
                        } catch (e: Exception) {
                            Log.v("Exception", e.toString())
                        }

                    }
                } catch (_: NullPointerException) {
                }
            }
        }
    }

    /**
     * Progress follows the room-plan request. The game link is stored for the battle-start intent.
     */
    private fun createObserverforgameLink() {
        getGameRoomPlanViewModel.progStatusData.observe(viewLifecycleOwner) {
            if (it) showProgressBar() else hideProgressBar()
        }

        getGameRoomPlanViewModel.gameLinkdagta.observe(
            viewLifecycleOwner
        ) {
            it.getContentIfNotHandled()?.let { gameLink = it }

        }
    }

    /**
     * Requests the room plan. Its game link arrives through gameLinkdagta, and the progStatusData
     * observer hides the progress.
     */
    private fun createRoomPlan() {
        showProgressBar()
        getGameRoomPlanViewModel.getRoomPlan(authToken!!)

    }



    /**
     * Read-only view of visibleroomdetails for observers.
     */
    val visibleroomdetailsdata: LiveData<Event<String>>
        get() = visibleroomdetails

    private fun createobserver() {
        visibleroomdetailsdata.observe(
            viewLifecycleOwner
        ) {
            // Content is used only when getContentIfNotHandled returns non-null.
            it.getContentIfNotHandled()?.let { visibleroomdetails ->
                joinRoomBinding.apply {
                    Log.v("visibleroomdetailsdata", visibleroomdetails)

                    if (visibleroomdetails == "visibleroom") {
                        profilepiclay.setVisibility(View.VISIBLE)
                        opponetnlay.setVisibility(View.VISIBLE)
                        // Loads the opponent picture without the memory cache and leaves disk
                        // caching to Glide's automatic strategy.
                        Glide.with(requireActivity()).load(profile_picture).skipMemoryCache(true)
                            .apply(sendGlideRequestForProfile(requireActivity()))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(ivProfile)
                        opponenetname.setText(opponenentname + " is Your Opponent")

                        // Saves the opponent's name and picture to the shared preferences under
                        // these keys.
                        default_pre?.edit()?.putString("opponenetusername", opponenentname)
                            ?.apply()
                        default_pre?.edit()?.putString("opponenetprofilepic", profile_picture)
                            ?.apply()
                        // Waiting state: opponent shown, and the code input and join card hidden
                        // or locked.
                        edjoinroom.setEnabled(false)
                        rommcodetext.setVisibility(View.GONE)
                        joinroomCard.setVisibility(View.GONE)
                        waitingtext.setVisibility(View.VISIBLE)


                    } else {
                        // Any other value restores the join form.
                        profilepiclay.setVisibility(View.GONE)
                        opponetnlay.setVisibility(View.GONE)
                        edjoinroom.setEnabled(true)
                        rommcodetext.setVisibility(View.VISIBLE)
                        joinroomCard.setVisibility(View.VISIBLE)
                        waitingtext.setVisibility(View.GONE)
                    }
                }
            }

        }
    }


    /**
     * Collects the balance parts and progress, then runs the fee check each time a response code
     * is delivered.
     */
    private fun createobserverfrbalacne() {
        balanceViewModel.progStatusData.observe(viewLifecycleOwner) {
            if (it) showProgressBar() else hideProgressBar()
        }

        balanceViewModel.winningAmount.observe(
            viewLifecycleOwner
        ) {
            it.getContentIfNotHandled()?.let { winningAmount = it.toDoubleOrNull() }
        }

        balanceViewModel.depositAmount.observe(
            viewLifecycleOwner
        ) {
            it.getContentIfNotHandled()?.let { depositbalance = it.toDoubleOrNull() }
        }

        balanceViewModel.withdrawers.observe(
            viewLifecycleOwner
        ) {
            it.getContentIfNotHandled()?.let { withdrawRupee = it.toDoubleOrNull() }
        }

        // The deposit and winning values are cleared before each balance request. If the deposit
        // or the entry fee is missing when the response code arrives, nothing is paid; missing
        // winnings count as 0.
        balanceViewModel.responseCodes.observe(viewLifecycleOwner) {
            // Example: deposit 30, winnings null, fee "50" gives a total of 30, which is below 50,
            // so the snackbar shows. Deposit 40 and winnings 20 give 60, so the fee is paid. A
            // total of 0 shows the empty-wallet dialog and still reaches the comparison.
            it.getContentIfNotHandled()?.let { responseCode ->


                val fee = entryfess?.toDoubleOrNull()
                if (depositbalance == null || fee == null) return@let
                totalDeposit = depositbalance!! + (winningAmount ?: 0.0)

                if (totalDeposit == 0.0) {
                    emptyWalletAndPromotionalDialog()
                }

                if (totalDeposit!! < fee) {


                    snackBarForRelativeLayout(
                        getString(R.string.you_have_not_enough_balance),
                        "", joinRoomBinding.r1
                    )

                } else {

                    // Game id "1" and the deposit wallet are fixed here. The fee string is passed
                    // on as received, so createjsonfrprivateroom must be able to parse it as an
                    // integer.
                    createjsonfrprivateroom("1", entryfess!!, price, "deposit")

                }


            }
        }
    }

    /**
     * entryfess must be a whole-number string. For example, "10.5" makes toInt throw
     * NumberFormatException, which is caught here, and nothing is sent.
     */
    private fun createjsonfrprivateroom(gameid: String?, entryfess: String, price: String?, walletType: String) {

        try {

            // The room code is read again from the input. It still holds its text, because the
            // blank-message branch disables the input without clearing it.
            jsonObjectfrbattle.put(
                "room_id", joinRoomBinding.edjoinroom.text.toString().trim()
            )
            jsonObjectfrbattle.put("entry_fees", entryfess.toInt())
            jsonObjectfrbattle.put("winning_amount", price!!)
            jsonObjectfrbattle.put("game_id", gameid!!.toInt())
            jsonObjectfrbattle.put("wallet_type", walletType)
            Log.v("jsonObjectfrbattle", jsonObjectfrbattle.toString())

            // The payment is emitted, then the UI switches to the waiting state, then a one-time
            // battle-start listener is registered.
            SocketManager.instance!!.emit("pay-join-room", jsonObjectfrbattle)

            visibleroomdetails.setValue(Event("visibleroom"))

            SocketManager.instance!!.registerEventOnce(
                "battle-start",
                battlestart
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the UI thread via runOnUiThread. It resets the join form with attachView, then
     * starts JSGame with the stored room, opponent, fee, prize, coordinates and game link. The
     * wallet type passed is always deposit.
     */
    private val battlestart = Emitter.Listener { arg ->
        if (isAdded) {
            requireActivity().runOnUiThread {
                Log.v("battlestart", Arrays.toString(arg))
                attachView()
                val response = JSONObject(arg[0].toString())
                val battle = response.optString("battle")
                val intent1 = Intent(requireActivity(), JSGame::class.java)
                intent1.putExtra("gameLink", gameLink)
                intent1.putExtra("category", "playwithfriend")
                intent1.putExtra("roomid", room_id)
                intent1.putExtra("opponentuserid", opponentuserid)
                intent1.putExtra("wallettype", "deposit")
                intent1.putExtra("entryfees", entryfess)
                intent1.putExtra("winPrizeForCreateRoom", price)
                intent1.putExtra("whichpagedecide", "joinroom")
                intent1.putExtra("gamecoordinate",game_coordinates)
                startActivity(intent1)

            }
        }

    }

    /**
     * Builds a new full-screen dialog on each call that cannot be cancelled by back or an outside
     * touch. Its wallet card dismisses it and opens MainHome with fromwhichpage set to
     * congratulationpage.
     */
    private fun emptyWalletAndPromotionalDialog() {
        emptypromotionaldialog =
            Dialog(requireActivity(), android.R.style.Theme_Light)
        emptypromotionaldialog!!.getWindow()!!.requestFeature(Window.FEATURE_NO_TITLE)
        emptypromotionaldialog!!.setContentView(R.layout.emptypromotionaldialog)
        emptypromotionaldialog!!.getWindow()!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        emptypromotionaldialog!!.setCanceledOnTouchOutside(false)
        emptypromotionaldialog!!.setCancelable(false)
        val gotowalletCard =
            emptypromotionaldialog!!.findViewById<View>(R.id.gotowalletCard) as MaterialCardView
        val chktext = emptypromotionaldialog!!.findViewById<View>(R.id.chktext) as TextView
        val nointernettext = emptypromotionaldialog!!.findViewById<View>(R.id.nointernettext) as TextView

        nointernettext.setText("Your Wallet is \nEmpty")

        chktext.setText("Add Money Now")

        gotowalletCard.setOnClickListener {
            emptypromotionaldialog!!.dismiss()

            val intent = Intent(requireActivity(), MainHome::class.java)
            intent.putExtra("fromwhichpage", "congratulationpage")
            startActivity(intent)
        }

        emptypromotionaldialog!!.show()
    }

    /**
     * Both progress calls go through runOnUiThread, so socket callbacks can use them from any
     * thread.
     */
    internal fun showProgressBar() {
        showDialogLoader()
    }

    internal fun hideProgressBar() {
        requireActivity().runOnUiThread {
            dialog.dismiss()
        }
    }

    private fun showDialogLoader() {
        requireActivity().runOnUiThread {
            // Guards against a show request before initView has created the dialog.
            if (::dialog.isInitialized) {
                dialog.show()
            }
        }
    }

    /**
     * Must run before any other setup step, because later steps show the dialog and the try-again
     * handler pops navController.
     */
    private fun initView() {
        dialog = progressDialog(requireActivity())
        navController = findNavController()
    }

    /**
     * Resets the join form to its empty state: overlays hidden, input cleared and enabled, and the
     * join card shown but disabled and grey. It is called from onCreateView and again when a
     * battle starts. Each call adds another TextWatcher, and all of them apply the same rule.
     */
    private fun attachView() {
        joinRoomBinding.apply {
            opponentdisconnectlay.setVisibility(View.GONE)
            profilepiclay.setVisibility(View.GONE)
            opponetnlay.setVisibility(View.GONE)
            edjoinroom.text!!.clear()
            rommcodetext.setVisibility(View.VISIBLE)
            profilepiclay.setVisibility(View.GONE)
            opponetnlay.setVisibility(View.GONE)
            edjoinroom.setEnabled(true)
            joinroomCard.setVisibility(View.VISIBLE)
            joinroomCard.setEnabled(false)
            joinroomCard.setCardBackgroundColor(requireActivity().getColor(R.color.disablecolor))
            joinroomCard.setStrokeColor(requireActivity().getColor(R.color.grey))

            edjoinroom.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // The card turns blue and clickable only while the input has text.
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty()) {
                        // Code to run when EditText is empty
                        joinroomCard.setEnabled(false)
                        joinroomCard.setCardBackgroundColor(requireActivity().getColor(R.color.disablecolor))
                        joinroomCard.setStrokeColor(requireActivity().getColor(R.color.grey))

                    } else {
                        joinroomCard.setEnabled(true)
                        joinroomCard.setCardBackgroundColor(requireActivity().getColor(R.color.blue))
                        joinroomCard.setStrokeColor(requireActivity().getColor(R.color.blue))
                        // Code to run when EditText is not empty
                    }
                }
            })

            waitingtext.setVisibility(View.GONE)



            joinroomCard.setOnClickListener {
                // Text made only of spaces passes this check, while the code sent is trimmed.
                if (edjoinroom.text.toString() == "") {
                    snackBarForRelativeLayout(getString(R.string.enter_or_paste_room_code_here), "", r1)

                } else {
                    showProgressBar()
                    createjsonfrroom()
                }
            }
        }
    }


    /**
     * game_id is fixed at 1, the same id used when paying.
     */
    private fun createjsonfrroom() {
        try {
            jsonObject.put("room_id", joinRoomBinding.edjoinroom.text.toString().trim())
            jsonObject.put("game_id", 1)

            setlistening(jsonObject)


        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Emits the join request, then registers a one-time listener for its reply.
     */
    private fun setlistening(jsonObject: JSONObject) {
        Log.v("jsonObject", jsonObject.toString())

        SocketManager.instance!!.emit("join-private-room", jsonObject)

        SocketManager.instance!!.registerEventOnce("join-room-details", joinroomdetails)

    }

    /**
     * Called from joinroomdetails when the reply carries a message.
     */
    internal fun unregisterevent() {

        SocketManager.instance!!.unregisterEvent(
            "join-room-details",
            joinroomdetails
        )

    }

    /**
     * Reads the token in a coroutine on lifecycleScope and assigns authToken when the read
     * completes. The log line after launch prints only whether the token is empty, not its value.
     */
    private fun getDetails() {
        lifecycleScope.launch {
            val value = StorePreference.getStoredValue(
                requireContext(), StorePreference.Keys.LOGINDATA, StorePreference.Keys.TOKEN
            )
            authToken = value.toString()
        }

        Log.v("authtoken", if (authToken!!.isEmpty()) "empty" else "set")
    }

}
