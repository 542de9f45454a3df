/*
 * Shows a paged list of tournaments and decides what happens when one is tapped. onCreateView
 * inflates the binding. It then sets up the toolbar through the hosting MainHome activity,
 * swipe-to-refresh, a one-time low-battery warning, token loading, the paged list and the LiveData
 * observers. Balance observers turn the winning and deposit strings into doubles and, on a "200"
 * response code, add them into totalDeposit. A tap either launches a free game activity or checks
 * that balance, the tournament status and the network country before navigating to the prize
 * breakup screen with the tournament's details in a bundle.
 */
package com.raldalor.platform.ui.viewalltournaments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldalor.platform.R
import com.raldalor.platform.databinding.ViewalltournamentBinding
import com.raldalor.platform.game.JSGame
import com.raldalor.platform.interfaces.OnTournamentClick
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.snackBarForRelativeLayout
import com.raldalor.platform.viewmodel.BalanceViewModel
import com.raldalor.platform.viewmodel.BatteryViewModel
import com.raldalor.platform.viewmodel.GetAllTournamentViewModel
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The generated Hilt_ViewAllTournamentsFagment base class provides the injection. Row taps from
 * GetAllTournamentAdapter come back through OnTournamentClick.tournamentClick.
 */
@AndroidEntryPoint(Fragment::class)
class ViewAllTournamentsFagment : Hilt_ViewAllTournamentsFagment(),OnTournamentClick {

    /**
     * Assigned first in onCreateView, and every other method that touches the layout relies on
     * that.
     */
    lateinit var viewAllTournamentsFagmentBinding: ViewalltournamentBinding
    /**
     * Scoped to this fragment, unlike batteryViewModel below, which is shared with the hosting
     * activity.
     */
    private val getAllTournamentViewModel: GetAllTournamentViewModel by viewModels()
    private lateinit var mainHome: MainHome
    private lateinit var navController: NavController
    private lateinit var emptypromotionaldialog: Dialog
    private lateinit var restrictedCountryDialog : Dialog
    private val balanceViewModel: BalanceViewModel by viewModels()
     var winningAmount: Double? = null
     var depositbalance:Double? = null
     var withdrawRupee:Double? = null
     var totalDeposit:Double? = null
     /**
      * Updated only when gameLinkLiveData emits a non-null value, so a later null keeps the
      * previous link. It is passed both to JSGame and to the leaderboard bundle.
      */
     var gameLink: String ?= null
     var message: String ?= null

    /**
     * Written asynchronously by getDetails and read with !! by getBalance and by the tournament
     * list collector.
     */
    var authToken: String ?= null

    private val batteryViewModel: BatteryViewModel by activityViewModels()
    /**
     * Per fragment instance, so at most one low-battery dialog appears while this instance lives.
     */
    private var isDialogShown = false
    // Low battery dialog currently attached to this fragment, if any.
    private var batteryLowDialog: Dialog? = null
    /**
     * Holds the current paging collector so a refresh can cancel it before starting a new one.
     */
    private var tournamentListJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated before the setup calls below because each of them reads the binding.
        viewAllTournamentsFagmentBinding =
            ViewalltournamentBinding.inflate(inflater, container, false)

        initView()
        attachView()
       createObserverFromBattery()
        getDetails()

        getAllTournametList()
        createObserverForTournamentList()
        createObserverForGetBalance()
        return viewAllTournamentsFagmentBinding.root
    }

    private fun createObserverFromBattery() {

        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed.
        batteryViewModel.batteryLevel.observe(viewLifecycleOwner) { batteryLevel ->
            // Check if the battery level is low (0 to 3) and the dialog hasn't been shown yet
            if (!isDialogShown && batteryLevel!! in 0..3) {
                isDialogShown = true // Set the flag to true to prevent further dialogs

                // Show the dialog
                showBatteryLowDialog()
            }
        }
    }

    private fun showBatteryLowDialog() {
        val batteryLowDialog = Dialog(requireContext(), android.R.style.Theme_Light)
        // Kept in the field so onDestroyView can dismiss it.
        this.batteryLowDialog = batteryLowDialog
        batteryLowDialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        batteryLowDialog.setContentView(R.layout.batterylowdialog)
        batteryLowDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        batteryLowDialog.setCancelable(false)
        batteryLowDialog.setCanceledOnTouchOutside(false)

        val nobtn = batteryLowDialog.findViewById<MaterialCardView>(R.id.no)
        val yesLay = batteryLowDialog.findViewById<RelativeLayout>(R.id.yeslay)

        val tvYesBtn = batteryLowDialog.findViewById<TextView>(R.id.yestext)
        val tvDescrip = batteryLowDialog.findViewById<TextView>(R.id.chktext)
        val tvheading = batteryLowDialog.findViewById<TextView>(R.id.nointernettext)
        // Hiding the "no" card leaves a single acknowledgement button; the safe calls skip any
        // view the layout lacks.
        nobtn?.visibility = View.GONE
        tvYesBtn?.text = getString(R.string.got_it)
        tvDescrip?.text = getString(R.string.your_phone_battery_is_low_for_the_best_experience_please_ensure_your_device_is_charged_and_connected_to_the_internet)
        tvheading?.text = getString(R.string.low_battery_warning)
        yesLay?.setOnClickListener {
            batteryLowDialog.dismiss()
        }

        batteryLowDialog.show()
    }

    private fun emptyWalletAndPromotionalDialog() {
        // Each call builds a new dialog and overwrites the field.
        emptypromotionaldialog = Dialog(requireActivity(), android.R.style.Theme_Light)
        emptypromotionaldialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        emptypromotionaldialog.setContentView(R.layout.emptypromotionaldialog)
        emptypromotionaldialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        emptypromotionaldialog.setCanceledOnTouchOutside(false)
        emptypromotionaldialog.setCancelable(false)
        val yesLay = emptypromotionaldialog.findViewById<MaterialCardView>(R.id.gotowalletCard)
        val header = emptypromotionaldialog.findViewById<TextView>(R.id.chktext)
        val detail = emptypromotionaldialog.findViewById<TextView>(R.id.nointernettext)
        detail.text = "Your Wallet is \nEmpty"

        header.text = "Add Money Now"

        // Navigates to the wallet first, then closes the dialog; the dialog cannot be dismissed
        // any other way.
        yesLay.setOnClickListener {
            navController.navigate(R.id.walletFragment)
            emptypromotionaldialog.dismiss()
        }



        emptypromotionaldialog.show()
    }

    private fun createObserverForGetBalance() {
        // The message is only stored here. The responseCodes observer shows it when the code is
        // not "200".
        balanceViewModel.message.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { it1 ->
                message = it1
            }
        })
        balanceViewModel.winningAmount.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { amount ->
                winningAmount = amount.toDoubleOrNull()
            }
        })
        balanceViewModel.depositAmount.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { amount ->
                depositbalance = amount.toDoubleOrNull()
            }
        })
        // Stored but not used in totalDeposit.
        balanceViewModel.withdrawers.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let{ amount ->
                withdrawRupee =amount.toDoubleOrNull()
            }
        })

        // Only codes delivered after the amount observers have run see the current depositbalance
        // and winningAmount.
        balanceViewModel.responseCodes.observe(viewLifecycleOwner, Observer { it ->
            it.getContentIfNotHandled()?.let {
                when (it) {
                    "200" -> {
                        // depositbalance 50.0 with winningAmount 20.0 gives 70.0, and a null
                        // winningAmount counts as 0.0. A null depositbalance leaves totalDeposit
                        // null whatever the winnings.
                        totalDeposit = depositbalance?.plus(winningAmount ?: 0.0)
                        Log.d("finalAmount",totalDeposit.toString())

                    }else->{
                    // With no stored message, a non-200 code shows nothing.
                    message?.let { snackBarForRelativeLayout(it,"",viewAllTournamentsFagmentBinding.r1) }
                }
                }

            }
        })

    }

    private fun createObserverForTournamentList(){
        // While loading, the list is hidden and the spinner shown. Once loading ends, the
        // pull-to-refresh indicator is also stopped.
        getAllTournamentViewModel.isLoadingLiveData.observe(viewLifecycleOwner, Observer {isloading->
            if (isloading!!) {
                viewAllTournamentsFagmentBinding.tournmamentlist.visibility = View.GONE;
                viewAllTournamentsFagmentBinding.progress.visibility = View.VISIBLE;
            }else{
                viewAllTournamentsFagmentBinding.swipeRefreshLayout.isRefreshing = false
                viewAllTournamentsFagmentBinding.progress.visibility = View.GONE;
                viewAllTournamentsFagmentBinding.tournmamentlist.visibility = View.VISIBLE;

            }
        })
        getAllTournamentViewModel.gameLinkLiveData.observe(viewLifecycleOwner,Observer{gamelink->
            if (gamelink!=null){
                this.gameLink = gamelink
            }
        })
    }

    /**
     * The balance is re-requested on every resume, so totalDeposit follows changes made in other
     * screens.
     */
    override fun onResume() {
        super.onResume()
getBalance()
    }
    fun getBalance(){
        balanceViewModel.getBalance(authToken!!)
    }

    fun getAllTournametList(){
        try {

            // Every call, including each swipe refresh, creates a fresh layout manager and adapter
            // and replaces the old ones.
            val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            viewAllTournamentsFagmentBinding.tournmamentlist.layoutManager = layoutManager
            val adapter = GetAllTournamentAdapter(this)
            // Local to this call, so each new adapter's listener tracks its own refresh cycle.
            var refreshPending = false

            // Cancelling first stops the old collector from feeding the adapter this call
            // replaces.
            tournamentListJob?.cancel()
            // launchWhenStarted suspends collection while the lifecycle is below STARTED.
            tournamentListJob = lifecycleScope.launchWhenStarted {
                // collectLatest cancels an unfinished submitData when a newer PagingData arrives.
                getAllTournamentViewModel.getAllTournamentList(authToken!!,"10").collectLatest {
                    try {

                        Log.v("battlelist",it.toString())
                        adapter.submitData(it)
                    }catch (e:Exception){
                        Log.e("error",e.message.toString())
                    }
                }
            }

            viewAllTournamentsFagmentBinding.tournmamentlist.adapter = adapter
            // The listener runs on every load-state change, both for the scroll-to-top logic and
            // for the empty-state toggle.
            adapter.addLoadStateListener { loadState ->

                when (loadState.refresh) {
                    is LoadState.Loading -> {
                        // Marks that a refresh started, so its completion can be told apart from
                        // later appends.
                        refreshPending = true

                    }

                    is LoadState.NotLoading -> {
                        // Loading followed by NotLoading scrolls back to the first item once.
                        // Later NotLoading states leave the scroll position alone.
                        if (refreshPending) {
                            viewAllTournamentsFagmentBinding.tournmamentlist.scrollToPosition(0)
                            refreshPending = false
                        }
                    }

                    is LoadState.Error -> {

                    }

                    else -> {}
                }
                // This uses the source refresh state together with the item count. A finished load
                // with 0 items shows tvNoData; while loading, or with any items, the list stays
                // visible.
                val isEmpty = loadState.source.refresh is LoadState.NotLoading && adapter.itemCount == 0
                if (isEmpty) {
                    viewAllTournamentsFagmentBinding.tvNoData.visibility = View.VISIBLE
                    viewAllTournamentsFagmentBinding.tournmamentlist.visibility = View.GONE
                } else {
                    viewAllTournamentsFagmentBinding.tvNoData.visibility = View.GONE
                    viewAllTournamentsFagmentBinding.tournmamentlist.visibility = View.VISIBLE
                }

            }
        } catch (ex: Exception) {

        }
    }

    private fun getDetails() {
        lifecycleScope.launch {
            // The coroutine finishes after onCreateView has moved on, so authToken is filled in
            // later. The stored value is turned into a String with toString.
            authToken = StorePreference.getStoredValue(requireContext(), StorePreference.Keys.LOGINDATA, StorePreference.Keys.TOKEN).toString()

        }
    }

    private fun attachView() {
        // Pulling down rebuilds the adapter and the collector from scratch.
        viewAllTournamentsFagmentBinding.swipeRefreshLayout.setOnRefreshListener {
            getAllTournametList()
        }

    }

    private fun initView() {
        // The cast throws ClassCastException if the hosting activity is not MainHome.
        mainHome = requireActivity() as MainHome
        mainHome.showBackButton(getString(R.string.tournaments))
        mainHome.showBottomBar()
        mainHome.hideLogo()

        navController = findNavController()

    }

    override fun onDestroyView() {
        // Closes any low-battery dialog so it does not outlive the view. The reference is cleared
        // afterwards.
        batteryLowDialog?.dismiss()
        batteryLowDialog = null
        super.onDestroyView()

    }

    override fun tournamentClick(
        admin_earning: Double,
        created_at: String,
        distributed_prize_amount: String,
        end_time: Int,
        entry_fee: String,
        game_id: Int,
        max_player: Int,
        platform_commission_percentage: Int,
        prize_breakup: String,
        prize_distribution: String,
        start_time: Int,
        status: Int,
        template_id: Int,
        total_pot_value: String,
        tournament_id: Int,
        tournament_name: String,
        tournament_type: String,
        updated_at: String,
        updated_by: String,
        winning_amount: String,
        new_amount: String,
        players_playing: Int
    ) {

        // An id of -1 skips every balance, status and country check and opens JSGame directly in
        // "playfree" mode with battleId 0.
        if (tournament_id == -1){
            val tournamentintent = Intent(requireActivity(), JSGame::class.java)
            tournamentintent.putExtra("gameLink", gameLink)
            tournamentintent.putExtra("gameid", game_id)
            tournamentintent.putExtra("category", "playfree")
            tournamentintent.putExtra("wallettype", "deposit")
            tournamentintent.putExtra("entryfees", entry_fee)
            tournamentintent.putExtra("battleId",0)
            tournamentintent.putExtra("freeornot", "free")
            startActivity(tournamentintent)

        }else {
            // The checks run in order. With a totalDeposit of exactly 0.0 the empty-wallet dialog
            // appears. If it is null, or for example 70.0 against an entry_fee of "100", the
            // not-enough-balance snackbar is shown instead. Only a balance at or above the fee
            // continues.
            if (totalDeposit == 0.00) {
                emptyWalletAndPromotionalDialog()
            } else if (totalDeposit == null || totalDeposit!! < entry_fee.toDouble()) {
                snackBarForRelativeLayout(getString(R.string.you_have_not_enough_balance), "", viewAllTournamentsFagmentBinding.r1)
            } else {
                // Only status 1 may proceed; any other value shows the not-started snackbar.
                if (status == 1) {
                    val tm = context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    // The code comes from the current mobile network, not from a user setting, and
                    // is uppercased before the match. The match is an exact comparison against the
                    // 14 codes listed below.
                    val userCountry = tm.networkCountryIso.uppercase() // ISO country code (e.g., "US", "IN", "GB")
                    Log.v("userCountry", userCountry)

                    // List of allowed country codes
                    val allowedCountries = listOf("AT", "BE", "CZ", "DK", "DE", "LU", "NL", "RO", "ES", "SE", "IN", "US", "GB", "FR")

                    if (allowedCountries.contains(userCountry)) {
                        val bundle = bundleOf(
                            "tournament_id" to tournament_id,
                            "end_time" to end_time,
                            "entry_fee" to entry_fee,
                            "start_time" to start_time,
                            "winning_amount" to winning_amount,
                            "gameid" to game_id,
                            "max_player" to max_player,
                            "gamelink" to gameLink,
                            "total_pot_value" to total_pot_value,
                            "new_amount" to new_amount,
                            "playersPlaying" to players_playing,
                            "status" to status,
                            "tournamenttype" to tournament_type,
                            "tournamentname" to tournament_name
                        )

                        // Navigate only if country is allowed
                        Handler(Looper.getMainLooper()).postDelayed({
                            // Posted to the main looper with a 50 ms delay, so navigation happens
                            // after the current click handling returns.
                            navController.navigate(R.id.action_homefragment_to_prizeBreakupLeaderBoardFragment, bundle)
                        }, 50)
                    } else {
                        // Show restricted country dialog
                        showRestrictedCountryDialog()
                    }
                } else {
                    snackBarForRelativeLayout(getString(R.string.tournament_not_started_yet), "", viewAllTournamentsFagmentBinding.r1)
                }
            }
        }

    }
    private fun showRestrictedCountryDialog() {
        // A new dialog is created on each restricted tap; the "got it" card is the only way to
        // close it.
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


}
