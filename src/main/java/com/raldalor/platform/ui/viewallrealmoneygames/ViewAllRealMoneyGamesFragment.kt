/*
 * Shows a three-column paged grid of real-money battles, keeps the user's wallet balance and
 * battery level up to date, and checks the balance and network country before joining a battle
 * over a socket connection. onCreateView wires everything in a fixed order: host activity setup,
 * battery observer, click handlers, token read, paging collection, then LiveData observers for
 * loading state and balance. The balance observers fill winningAmount, depositbalance and
 * withdrawRupee. A "200" response code then adds deposit and winnings into totalDeposit, which
 * homeClick compares against the entry fee. Tapping play or a paid battle sets
 * playWithfriendCLicked and calls socketConnection, whose listeners move to the main thread to log
 * and then either pass the connect arguments on or hide the loader.
 */
package com.raldalor.platform.ui.viewallrealmoneygames

import androidx.fragment.app.Fragment
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.raldalor.platform.R
import com.raldalor.platform.databinding.ViewallrealmoneygamesBinding
import com.raldalor.platform.game.JSGame
import com.raldalor.platform.interfaces.OnHomeClick
import com.raldalor.platform.socket.SocketManager
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.progressDialog
import com.raldalor.platform.util.snackBarForRelativeLayout
import com.raldalor.platform.viewmodel.BalanceViewModel
import com.raldalor.platform.viewmodel.BatteryViewModel
import com.raldalor.platform.viewmodel.GetAllBattleViewModel
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import io.socket.emitter.Emitter
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ViewAllRealMoneyGamesFragment : Hilt_ViewAllRealMoneyGamesFragment(), OnHomeClick {
    private lateinit var navController: NavController
    /**
     * Filled asynchronously by getDetails and read with !! in getAllRealPlayersGames, getBalance
     * and socketConnection.
     */
    var authToken: String? = null
    lateinit var viewallrealmoneygamesBinding: ViewallrealmoneygamesBinding
    lateinit var dialog: Dialog

    private lateinit var mainHome: MainHome
    private var emptypromotionaldialog: Dialog? = null

    /**
     * Both start at 0 and are overwritten on every homeClick; a battleId of 0 sends the user down
     * the free-play path.
     */
    var battleId: Int? = 0
    var gameid: Int? = 0
    /**
     * Null until gameLinkLiveData delivers a value; homeClick passes it to JSGame only for
     * free-play battles.
     */
    var gameLink: String? = null
    /**
     * One-way latch: it is set to true and never reset, so the low-battery dialog appears at most
     * once per fragment instance.
     */
    private var isDialogShown = false
    // Low battery dialog currently attached to this fragment, if any.
    private var batteryLowDialog: Dialog? = null

    private lateinit var restrictedCountryDialog: Dialog

    /**
     * Activity-scoped, so the battery level is shared with other fragments of the same activity;
     * the two view models below are scoped to this fragment.
     */
    private val batteryViewModel: BatteryViewModel by activityViewModels()

    var message: String? = null

    private val getAllBattleViewModel by viewModels<GetAllBattleViewModel>()
    private val balanceViewModel by viewModels<BalanceViewModel>()
    /**
     * Kept so that a new call to getAllRealPlayersGames, for example from swipe-to-refresh,
     * cancels the previous paging collector before it starts another.
     */
    private var battleListJob: Job? = null
    var winningAmount: Double? = null
    /**
     * "1" when the play card is tapped and "2" when a paid battle passes the balance and country
     * checks; always set just before socketConnection.
     */
    var playWithfriendCLicked: String? = null
    var withdrawRupee: Double? = null
    var depositbalance: Double? = null
    /**
     * depositbalance plus winningAmount, recomputed only when the balance response code is "200";
     * stays null if the deposit text did not parse.
     */
    var totalDeposit: Double? = null
    var wallettype: String? = null
    var entryfees: String? = null

    /**
     * initView runs first because later steps use mainHome, dialog and navController, and the
     * observers are bound to viewLifecycleOwner.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewallrealmoneygamesBinding = ViewallrealmoneygamesBinding.inflate(inflater, container, false)
        initView()
        createObserverFromBattery()
        attachView()
        getDetails()
        getAllRealPlayersGames()
        createObserverForBattleList()
        createObserverForGetBalance()
        return viewallrealmoneygamesBinding.root
    }

    private fun createObserverFromBattery() {
        batteryViewModel.batteryLevel.observe(viewLifecycleOwner) { batteryLevel ->
            if (!isDialogShown && batteryLevel!! in 0..3) {
                isDialogShown = true
                showBatteryLowDialog()
            }
        }
    }

    private fun showBatteryLowDialog() {
        // Kept in batteryLowDialog so onDestroyView can dismiss it; the "no" card is hidden, which
        // leaves the got-it button as the only way to close it.
        val batterylowdialog = Dialog(requireContext(), android.R.style.Theme_Light)
        batteryLowDialog = batterylowdialog
        batterylowdialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        batterylowdialog.setContentView(R.layout.batterylowdialog)
        batterylowdialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        batterylowdialog.setCancelable(false)
        batterylowdialog.setCanceledOnTouchOutside(false)
        batterylowdialog.findViewById<MaterialCardView>(R.id.no)?.visibility = View.GONE
        batterylowdialog.findViewById<TextView>(R.id.yestext)?.text = getString(R.string.got_it)
        batterylowdialog.findViewById<TextView>(R.id.chktext)?.text =
            getString(R.string.your_phone_battery_is_low_for_the_best_experience_please_ensure_your_device_is_charged_and_connected_to_the_internet)
        batterylowdialog.findViewById<TextView>(R.id.nointernettext)?.text = getString(R.string.low_battery_warning)
        batterylowdialog.findViewById<RelativeLayout>(R.id.yeslay)?.setOnClickListener {
            batterylowdialog.dismiss()
        }
        batterylowdialog.show()
    }

    private fun createObserverForGetBalance() {
        // These observers are bound to the view lifecycle, so they are removed when this
        // view is gone.
        balanceViewModel.message.observe(viewLifecycleOwner, { it ->
            it.getContentIfNotHandled()?.let {
                message = it
            }
        })
        balanceViewModel.winningAmount.observe(viewLifecycleOwner, { it ->
            it.getContentIfNotHandled()?.let {
                winningAmount = it.toDoubleOrNull()
            }
        })
        balanceViewModel.depositAmount.observe(viewLifecycleOwner, { it ->
            it.getContentIfNotHandled()?.let {
                depositbalance = it.toDoubleOrNull()
            }
        })
        balanceViewModel.withdrawers.observe(viewLifecycleOwner, { it ->
            it.getContentIfNotHandled()?.let {
                withdrawRupee = it.toDoubleOrNull()
            }
        })
        balanceViewModel.responseCodes.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                if (it == "200") {
                    // Missing winnings count as zero but a missing deposit does not: deposit 50.0
                    // with winnings 12.5 gives 62.5, deposit 50.0 with winnings null gives 50.0,
                    // and deposit null gives null.
                    totalDeposit = depositbalance?.plus(winningAmount ?: 0.0)
                    Log.d("finalAmount", totalDeposit.toString())
                } else {
                    snackBarForRelativeLayout(message!!, "", viewallrealmoneygamesBinding.r1)
                }
            }
        }
    }

    /**
     * A new dialog is built on each call, and because it cannot be cancelled, the go-to-wallet
     * card, which navigates to walletFragment and then dismisses, is the only way out.
     */
    private fun emptyWalletAndPromotionalDialog() {
        emptypromotionaldialog = Dialog(requireActivity(), android.R.style.Theme_Light)
        emptypromotionaldialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        emptypromotionaldialog!!.setContentView(R.layout.emptypromotionaldialog)
        emptypromotionaldialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        emptypromotionaldialog!!.setCanceledOnTouchOutside(false)
        emptypromotionaldialog!!.setCancelable(false)

        val gotoWallet = emptypromotionaldialog!!.findViewById<MaterialCardView>(R.id.gotowalletCard)
        val addMoneyNow = emptypromotionaldialog!!.findViewById<TextView>(R.id.chktext)
        val warningText = emptypromotionaldialog!!.findViewById<TextView>(R.id.nointernettext)
        warningText.text = "Your Wallet is \nEmpty"
        addMoneyNow.text = "Add Money Now"
        gotoWallet.setOnClickListener {
            navController.navigate(R.id.walletFragment)
            emptypromotionaldialog!!.dismiss()
        }
        emptypromotionaldialog!!.show()
    }

    private fun createObserverForBattleList() {
        // While loading, the list is hidden behind the progress view; when loading ends, the
        // swipe-refresh spinner is also stopped and the list returns.
        getAllBattleViewModel.isLoadingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                Log.v("battlehistory", it.toString())
                viewallrealmoneygamesBinding.rvralmoneylist.visibility = View.GONE
                viewallrealmoneygamesBinding.progress.visibility = View.VISIBLE
            } else {
                Log.v("battlehistory", it.toString())
                viewallrealmoneygamesBinding.swipeRefreshLayout.isRefreshing = false
                viewallrealmoneygamesBinding.progress.visibility = View.GONE
                viewallrealmoneygamesBinding.rvralmoneylist.visibility = View.VISIBLE
            }
        }
        getAllBattleViewModel.gameLinkLiveData.observe(viewLifecycleOwner) {
            it?.let {
                gameLink = it
                Log.d("GameLinkallbattle", gameLink.toString())
            }
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    fun getAllRealPlayersGames() {
        try {
            viewallrealmoneygamesBinding.rvralmoneylist.layoutManager = GridLayoutManager(requireActivity(), 3)
            val adapter = GetAllBattleAdapter(this)
            // Set when a refresh load starts and cleared once it finishes, so the grid scrolls
            // back to the top once per refresh; append loads are not checked, so paging further
            // down never triggers it.
            var refreshPending = false

            battleListJob?.cancel()
            // launchWhenStarted pauses collection while the fragment is below STARTED, and
            // collectLatest drops submission of older PagingData once a newer one arrives.
            battleListJob = lifecycleScope.launchWhenStarted {
                getAllBattleViewModel.getAllBattleList(authToken!!, "10").collectLatest {
                    adapter.submitData(it)
                }
            }
            viewallrealmoneygamesBinding.rvralmoneylist.adapter = adapter
            adapter.addLoadStateListener { loadState ->

                when (loadState.refresh) {
                    is LoadState.Loading -> refreshPending = true
                    is LoadState.NotLoading -> {
                        if (refreshPending) {
                            viewallrealmoneygamesBinding.rvralmoneylist.scrollToPosition(0)
                            refreshPending = false
                        }
                    }

                    is LoadState.Error -> {
                    }

                    else -> {}
                }
                // The grid counts as empty only once the source refresh has finished with zero
                // items, so during the first load the no-data text stays hidden.
                val isListEmpty =
                    loadState.source.refresh is LoadState.NotLoading && adapter.itemCount == 0
                if (isListEmpty) {
                    // Show empty message and hide the list
                    viewallrealmoneygamesBinding.tvNoData.visibility = View.VISIBLE
                    viewallrealmoneygamesBinding.rvralmoneylist.visibility = View.GONE
                } else {
                    // Hide empty message and show the list
                    viewallrealmoneygamesBinding.tvNoData.visibility = View.GONE
                    viewallrealmoneygamesBinding.rvralmoneylist.visibility = View.VISIBLE
                }

            }
        } catch (e: Exception) {
        }
    }


    private fun getDetails() {
        // Retrieve authToken from stored preferences
        lifecycleScope.launch {
            // The token is read inside a coroutine, so authToken is assigned only when this launch
            // runs.
            authToken = StorePreference.getStoredValue(
                requireContext(),
                StorePreference.Keys.LOGINDATA,
                StorePreference.Keys.TOKEN
            ).toString()
        }
        // Only whether the token is non-empty is logged, never the token itself.
        Log.v("authtoken", "token present: ${authToken!!.isNotEmpty()}")
    }

    @SuppressLint("SetTextI18n")
    private fun attachView() {
        with(viewallrealmoneygamesBinding) {
            playCardLay.setOnClickListener {
                playWithfriendCLicked = "1"
                socketConnection()
            }

            // Swipe-to-refresh rebuilds the whole paging pipeline; the spinner is stopped by the
            // isLoadingLiveData observer.
            swipeRefreshLayout.setOnRefreshListener {
                getAllRealPlayersGames()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // The balance is refetched on every resume, so totalDeposit reflects wallet changes made
        // on other screens before the next homeClick.
        getBalance()
    }

    fun getBalance() {
        balanceViewModel.getBalance(authToken!!)
    }

    private fun initView() {
        // The cast requires the host activity to be MainHome; any other host throws
        // ClassCastException here.
        mainHome = requireActivity() as MainHome
        mainHome.showBackButton(getString(R.string.real_money_games))
        mainHome.showBottomBar()
        mainHome.hideLogo()
        dialog = progressDialog(requireContext())
        navController = findNavController()
    }

    override fun onDestroyView() {
        // Dismissed and cleared before super so the dialog does not stay on screen after the view
        // is gone.
        batteryLowDialog?.dismiss()
        batteryLowDialog = null
        super.onDestroyView()
    }

    /**
     * Socket.IO calls its listeners off the main thread, so each listener relaunches its handler
     * on Dispatchers.Main before touching the UI.
     */
    private val onConnected = Emitter.Listener {
        CoroutineScope(Dispatchers.Main).launch {
            handleConnected(it, this@ViewAllRealMoneyGamesFragment)
        }
    }

    private val oneventconnecterror = Emitter.Listener {
        CoroutineScope(Dispatchers.Main).launch {
            handleConnectError(it)
        }
    }

    private val evetconnecttimeout = Emitter.Listener {
        CoroutineScope(Dispatchers.Main).launch {
            handleConnectTimeout(it)
        }
    }

    private val eventdisconnect = Emitter.Listener {
        CoroutineScope(Dispatchers.Main).launch {
            handleDisconnect(it)
        }
    }

    /**
     * Logs the connect arguments and passes them to OnConnected on the given fragment.
     */
    private fun handleConnected(args: Array<out Any?>, fragment: ViewAllRealMoneyGamesFragment) {
        Log.d("socketconnect", args.contentToString())
        fragment.OnConnected(args)
    }

    /**
     * A connect error and a timeout both hide the loader that socketConnection showed, while a
     * disconnect only logs.
     */
    private fun handleConnectError(args: Array<out Any?>) {
        Log.e("socketerror", args.contentToString())
        hideDialogBar()
    }

    private fun handleConnectTimeout(args: Array<out Any?>) {
        Log.e("sockettimeout", args.contentToString())
        hideDialogBar()
    }

    private fun handleDisconnect(args: Array<out Any?>) {
        Log.d("socketdisconnect", args.contentToString())
    }

    override fun homeClick(
        battle_id: Int,
        battle_name: String,
        game_id: Int,
        sub_game_id: Int,
        battle_availibility: String,
        start_time: String?,
        end_time: String?,
        entry_fee: String,
        total_prize_value: String?,
        platform_commission_percentage: Int,
        winning_amount: String,
        max_player: Int?,
        min_player: Int?,
        admin_earning: String?,
        battle_image: String,
        status: Int,
        trending: String?,
        battle_details: String?,
        prize_distribution_note: String?,
        jackpot_note: String?,
        distribution_type: String?,
        created_at: String,
        updated_at: String?,
        updated_by: String?,
        active_players: Int
    ) {

        wallettype = "deposit"
        battleId = battle_id
        entryfees = entry_fee
        gameid = game_id
        if (battleId == 0){
            val intent = Intent(requireActivity(), JSGame::class.java)
            intent.putExtra("gameLink", gameLink)
            // gameid and battleId are Int?, so the Serializable cast selects the putExtra overload
            // that accepts a boxed value.
            intent.putExtra("gameid", gameid as Serializable)
            intent.putExtra("category", "playfree")
            intent.putExtra("wallettype", "deposit")
            intent.putExtra("entryfees", entryfees)
            intent.putExtra("battleId", battleId as Serializable)
            intent.putExtra("freeornot", "free")
            startActivity(intent)
            return
        }
        if (totalDeposit == 0.0) {
            emptyWalletAndPromotionalDialog()
        } else if ((totalDeposit ?: 0.0) < entry_fee.toDouble()) {
            snackBarForRelativeLayout(
                getString(R.string.you_have_not_enough_balance), "", viewallrealmoneygamesBinding.r1
            )
        } else {

            val telephonyManager = context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // networkCountryIso comes from the registered mobile network, not the SIM or location,
            // and is uppercased to match the ISO codes in the list below.
            val countryCode = telephonyManager.networkCountryIso.uppercase() // Get ISO Country Code
            Log.v("userCountry", countryCode)
            val allowedCountries = listOf("AT", "BE", "CZ", "DK", "DE", "LU", "NL", "RO", "ES", "SE", "IN", "US", "GB", "FR")

            if (allowedCountries.contains(countryCode)) {
                playWithfriendCLicked = "2"
                socketConnection()
            } else {
                showRestrictedCountryDialog()
            }
        }
    }

    private fun showRestrictedCountryDialog() {
        // A new dialog replaces the lateinit field on each call; since it cannot be cancelled, the
        // got-it card is the only way to close it.
        restrictedCountryDialog = Dialog(requireActivity(), android.R.style.Theme_Light)
        restrictedCountryDialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        restrictedCountryDialog.setContentView(R.layout.restrictedcountrydialog)
        restrictedCountryDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        restrictedCountryDialog.setCanceledOnTouchOutside(false)
        restrictedCountryDialog.setCancelable(false)

        val gotit = restrictedCountryDialog.findViewById<MaterialCardView>(R.id.gotit)
        gotit.setOnClickListener {
            restrictedCountryDialog.dismiss()
        }
        restrictedCountryDialog.show()
    }

    private fun showDiaogBar() {
        showDialogLoader()
    }

    internal fun hideDialogBar() {
        dialog.dismiss()
    }

    private fun showDialogLoader() {
        // The lateinit check keeps a call made before initView assigns dialog from throwing.
        if (::dialog.isInitialized) {
            dialog.show()
        }
    }

    private fun socketConnection() {
        // The loader stays up until the "connect" event hides it, or an error or timeout
        // dismisses it.
        showDiaogBar()

        // The socket is initialised with the token, and then listeners are registered for connect,
        // error, connect_error and disconnect; error and connect_error share one listener, so
        // either one hides the loader.
        SocketManager.getInstance()!!.withTokenInitialize(com.raldalor.platform.network.UrlProvider.url("https://api.service.example/wsio"), authToken!!)
        SocketManager.getInstance()!!.registerEvent("connect", onConnected)
        SocketManager.getInstance()!!.registerEvent("error", oneventconnecterror)
        SocketManager.getInstance()!!.registerEvent("connect_error", oneventconnecterror)
        SocketManager.getInstance()!!.registerEvent("disconnect", eventdisconnect)
        SocketManager.getInstance()!!.withToken(authToken).connect()
    }
}
