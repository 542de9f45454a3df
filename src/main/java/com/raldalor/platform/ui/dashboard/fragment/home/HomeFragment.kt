/*
 * Home screen that shows real-money battles in a three-column grid and tournaments in a vertical
 * list, both loaded through GetLobbyListViewModel with the stored auth token, and tracks the
 * wallet balance from BalanceViewModel to decide whether an entry is allowed. onCreateView wires
 * everything in a fixed order: initView sets the location clients, host activity, nav controller
 * and loader dialog, then the observers and click handlers attach, then the token is read and the
 * lobby request sent. Battle, tournament and play-card clicks compare the summed balance with the
 * entry fee and the network country with a fixed allow-list, then either open a socket through
 * SocketService and SocketManager, navigate to the leaderboard, or start JSGame directly when the
 * clicked id is 0. A battery observer raises a one-time low-battery dialog. A separate GPS path
 * goes from settings check to permission, last or fresh fix and Geocoder, with the shared loader
 * dialog shown throughout.
 */
package com.raldalor.platform.ui.dashboard.fragment.home

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.location.Location
import android.os.Build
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
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldalor.platform.R
import com.raldalor.platform.data.responsemodel.lobbyresponsemodel.Battle
import com.raldalor.platform.databinding.HomefragmentBinding
import com.raldalor.platform.game.JSGame
import com.raldalor.platform.interfaces.OnHomeClick
import com.raldalor.platform.interfaces.OnTournamentClick
import com.raldalor.platform.socket.SocketManager
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.util.SocketService
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.progressDialog
import com.raldalor.platform.util.snackBarForRelativeLayout
import com.raldalor.platform.viewmodel.BalanceViewModel
import com.raldalor.platform.viewmodel.BatteryViewModel
import com.raldalor.platform.viewmodel.GetLobbyListViewModel
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import io.socket.emitter.Emitter
import java.io.Serializable
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt entry point, so the viewModels and activityViewModels delegates below can receive injected
 * view models; the two interfaces let the adapters built in createObserver call back into
 * homeClick and tournamentClick.
 */
@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment(), OnHomeClick, OnTournamentClick {
    /**
     * Inflated in onCreateView; every view access goes through it, so nothing that touches it may
     * run before onCreateView.
     */
    lateinit var homefragmentBinding: HomefragmentBinding
    var message : String?=null
    /**
     * Entry fee of the last clicked battle, forwarded as the "entryfees" extra when JSGame starts.
     */
    var entryfees : String?=null
    /**
     * Set only by homeClick; the free path of tournamentClick also sends this field, so there it
     * carries whatever the last homeClick stored.
     */
    var gameid : Int? = 0
    /**
     * Also set only by homeClick; a value of 0 sends homeClick down its free-play branch instead
     * of the balance and country checks.
     */
    var battleId : Int? = 0
    /**
     * Filled from gamLinkData and passed both as the JSGame "gameLink" extra and as "gamelink" in
     * the tournament bundle; stays null until that LiveData emits.
     */
    var gameLink : String? = null
    /**
     * Read asynchronously in getDetails; getBalance, getLobbyList and socketConnection dereference
     * it with !!, so they need it set first.
     */
    var authToken : String?=null
    var winningAmount : Double?=null
    var depositbalance: Double? = null
    /**
     * Stored from the withdrawers stream but not part of totalDeposit.
     */
    var withdrawRupee: Double? = null
    /**
     * Sum of deposit and winnings, recomputed when a "200" response code arrives; the click
     * handlers gate every paid entry on it.
     */
    var totalDeposit : Double?=null
    /**
     * Rebuilt from scratch on every showRestrictedCountryDialog call.
     */
    private var restrictedCountryDialog: Dialog? = null
    var wallettype : String? = null
    /**
     * Shared progress loader built by the progressDialog extension in initView; the socket and GPS
     * paths show it and their callbacks close it.
     */
    lateinit var dialog: Dialog
    /**
     * Records which entry started the socket connection: "1" from the play card, "2" from a paid
     * battle; it is set just before socketConnection.
     */
    var playWithfriendCLicked :String? =null
    private var emptypromotionaldialog: Dialog? = null
    private lateinit var navController: NavController
    /**
     * The host activity cast in initView; the fragment only works inside MainHome, any other host
     * throws ClassCastException there.
     */
    private lateinit var mainHome: MainHome
    /**
     * Both are fragment-scoped, so lobby and balance state are recreated with the fragment.
     */
    private val getLobbyListViewModel: GetLobbyListViewModel by viewModels()
    private val balanceViewModel: BalanceViewModel by viewModels()
    /**
     * Activity-scoped, so the battery level observed here is the same instance the host activity
     * holds.
     */
    private val batteryViewModel: BatteryViewModel by activityViewModels()

    /**
     * Guards the battery dialog to once per fragment instance; it is never reset, so a recreated
     * view does not show the dialog again.
     */
    private var isDialogShown = false
    // Low battery dialog currently attached to this fragment, if any.
    private var batteryLowDialog: Dialog? = null
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created; RESULT_OK means the user turned location on from the system
     * popup.
     */
    private val gpsEnableLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            getLocation()
        } else {
            Toast.makeText(requireContext(), "GPS is required to get country", Toast.LENGTH_SHORT).show()
        }
    }

    // Socket
    private val onConnected = Emitter.Listener { args ->
        CoroutineScope(Dispatchers.Main).launch {
            Log.v("onConnected", args.contentToString())
            // Closes the loader that socketConnection shows and opens the match or the friends room.
            handleSocketConnected(args, this@HomeFragment)
        }
    }
    /**
     * Registered for both "error" and "connect_error" in socketConnection, so either failure
     * closes the loader.
     */
    private val oneventconnecterror = Emitter.Listener { args ->
        CoroutineScope(Dispatchers.Main).launch {
            Log.e("eventconnecterror", args.contentToString())
            hideDialogBar()
        }
    }
    /**
     * Timeouts and disconnects are only logged; neither closes the loader.
     */
    private val evetconnecttimeout = Emitter.Listener { args ->
        CoroutineScope(Dispatchers.Main).launch {
            Log.e("eventconnecttimeout", args.contentToString())
        }
    }
    private val eventdisconnect = Emitter.Listener { args ->
        CoroutineScope(Dispatchers.Main).launch {
            Log.e("eventdisconnect", args.contentToString())
        }
    }
    /**
     * The three location members are lateinit: the two clients are set in initView, and
     * locationRequest only in checkGPSAndFetchLocation.
     */
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private lateinit var settingsClient: SettingsClient
    private lateinit var locationRequest: LocationRequest

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // initView must run first because attachView uses mainHome and the click paths use
        // navController and dialog.
        homefragmentBinding = HomefragmentBinding.inflate(inflater, container, false)
        initView()
        createObserverFromBattery()
        attachView()
        // getDetails starts the token read in a coroutine, and getLobbyList reads authToken
        // immediately afterwards.
        getDetails()
        getLobbyList()
        // LiveData hands its latest value to a new active observer, so registering after the lobby
        // request still delivers a result that is already stored.
        createObserver()
        createObserverForGetBalance()
        return homefragmentBinding.root
    }

    /**
     * Re-requests balance and lobby together so both the gate values and the lists are current
     * again.
     */
    fun onNetworkReconnected() {
        getBalance()
        getLobbyList()
    }

    override fun onResume() {
        super.onResume()

        // Refreshing on every resume keeps totalDeposit current after the user returns from
        // another screen.
        getBalance()

    }

    private fun createObserverFromBattery() {
        // Inclusive range: a level of 3 raises the dialog, 4 does not, and a negative value does
        // not either.
        batteryViewModel.batteryLevel.observe(viewLifecycleOwner) { batteryLevel ->
                if (!isDialogShown && batteryLevel in 0..3) {
                    isDialogShown = true
                    showBatteryLowDialog()
                }

            }
    }
    private fun showBatteryLowDialog() {

        // Full-screen light-themed dialog; requestFeature has to come before setContentView or the
        // window rejects it.
        val batteryLowDialog = Dialog(requireContext(), android.R.style.Theme_Light)
        this.batteryLowDialog = batteryLowDialog
        batteryLowDialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        batteryLowDialog.setContentView(R.layout.batterylowdialog)
        batteryLowDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        batteryLowDialog.setCancelable(false)
        batteryLowDialog.setCanceledOnTouchOutside(false)
        // The layout is reused as a single-button notice: the "no" card is hidden and the texts
        // are replaced, so only yeslay dismisses it.
        batteryLowDialog.findViewById<MaterialCardView>(R.id.no)?.visibility = View.GONE
        batteryLowDialog.findViewById<TextView>(R.id.yestext)?.text = getString(R.string.got_it)
        batteryLowDialog.findViewById<TextView>(R.id.chktext)?.text = getString(R.string.your_phone_battery_is_low_for_the_best_experience_please_ensure_your_device_is_charged_and_connected_to_the_internet)
        batteryLowDialog.findViewById<TextView>(R.id.nointernettext)?.text = getString(R.string.low_battery_warning)

        batteryLowDialog.findViewById<RelativeLayout>(R.id.yeslay)?.setOnClickListener {
            batteryLowDialog.dismiss()
        }
        batteryLowDialog.show()
    }

    /**
     * Starts the GPS flow: the loader shows, the current settings are checked against a
     * high-accuracy request with a 1000 ms interval, and every failure branch except the
     * resolvable one closes the loader.
     */
    private fun checkGPSAndFetchLocation() {
        showDialogLoader()
        locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000).build()

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)  // This will show the dialog asking user to enable location

        // A ResolvableApiException failure means settings can be fixed by the user, so its
        // resolution is handed to gpsEnableLauncher; any other failure ends the flow with a toast.
        val task = settingsClient.checkLocationSettings(builder.build())

        task.addOnSuccessListener {
            // GPS is ON
            // Proceed with your location logic
            getLocation()
        }.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                // GPS is off, so show the popup
                try {
                    val request = IntentSenderRequest.Builder(exception.resolution).build()
                    gpsEnableLauncher.launch(request)
                } catch (sendEx: IntentSender.SendIntentException) {
                    sendEx.printStackTrace()
                    hideDialogBar()
                }
            } else {
                // Something else went wrong
                hideDialogBar()
                Toast.makeText(requireContext(), "GPS is not available on this device.", Toast.LENGTH_SHORT).show()
            }
        }
    }
    private fun getLocation() {
        // Proceeds when either fine or coarse location is granted; otherwise it asks only for fine
        // location, under request code 1001, which onRequestPermissionsResult matches.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                1001
            )
            hideDialogBar()
            return
        }

        // lastLocation can succeed with null when no fix is cached; that case falls through to a
        // fresh one-shot request.
        val locationTask = fusedLocationProviderClient.lastLocation
        locationTask.addOnSuccessListener { location ->
            if (location != null) {
                fetchCountryFromLocation(location)
            } else {
                requestNewLocation()
            }
        }.addOnFailureListener {
            hideDialogBar()
            Toast.makeText(requireContext(), "Failed to get location", Toast.LENGTH_SHORT).show()
        }
    }

    private fun requestNewLocation() {
        // setMaxUpdates(1) makes the fused provider stop after the first fix, so the callback runs
        // at most once for this request.
        val locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            1000 // Update interval: 1 second
        )
            .setMaxUpdates(1) // Only get one location update
            .build()

        fusedLocationProviderClient.requestLocationUpdates(
            locationRequest,
            object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    val location = locationResult.lastLocation
                    if (location != null) {
                        fetchCountryFromLocation(location)
                    } else {
                        hideDialogBar()
                        Toast.makeText(requireContext(), "Location is still null after request", Toast.LENGTH_SHORT).show()
                    }
                }
            },
            Looper.getMainLooper()
        )
    }

    private fun fetchCountryFromLocation(location: Location) {
        // Geocoder lookups block, so the call runs on Dispatchers.IO and only the UI work returns
        // to Main.
        val geocoder = Geocoder(requireContext(), Locale.getDefault())

        lifecycleScope.launch(Dispatchers.IO) {
            // Asks for one result and takes its countryCode; an empty result list or a null return
            // gives null.
            val countryCode = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                ?.firstOrNull()?.countryCode
            withContext(Dispatchers.Main) {
                // The country code is only logged here; the flow ends by closing the loader.
                Log.v("userCountry", countryCode.toString())
                hideDialogBar()
            }
        }
    }

    internal fun showRestrictedCountryDialog() {
        // Non-cancelable full-screen dialog; only the gotit card closes it, so the user must
        // acknowledge it.
        restrictedCountryDialog = Dialog(requireActivity(), android.R.style.Theme_Light)
        restrictedCountryDialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        restrictedCountryDialog!!.setContentView(R.layout.restrictedcountrydialog)
        restrictedCountryDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        restrictedCountryDialog!!.setCanceledOnTouchOutside(false)
        restrictedCountryDialog!!.setCancelable(false)

        val gotit: MaterialCardView = restrictedCountryDialog!!.findViewById(R.id.gotit)
        gotit.setOnClickListener {
            restrictedCountryDialog!!.dismiss()
        }
        restrictedCountryDialog!!.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any other request code, an empty result array or a denial closes the loader and shows
        // "Permission denied".
        if (requestCode == 1001 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getLocation()
        } else {
            hideDialogBar()
            Toast.makeText(requireContext(), "Permission denied", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Values arrive wrapped and are read through getContentIfNotHandled; a null result is skipped,
     * so the fields keep their previous values.
     */
    private fun createObserverForGetBalance() {
        balanceViewModel.winningAmount.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { amount -> winningAmount = amount.toDoubleOrNull() }
        }
        balanceViewModel.depositAmount.observe(viewLifecycleOwner){
            it.getContentIfNotHandled()?.let { amount -> depositbalance = amount.toDoubleOrNull() }
        }
        balanceViewModel.withdrawers.observe(viewLifecycleOwner)
        {
            it.getContentIfNotHandled()?.let { amount -> withdrawRupee = amount.toDoubleOrNull() }
        }
        balanceViewModel.responseCodes.observe(viewLifecycleOwner) { responseCode->
            if (responseCode.getContentIfNotHandled()=="200")
            {
                // Example: deposit 120.0 and winnings 30.5 give 150.5; null winnings count as 0.0,
                // giving 120.0; a null deposit leaves totalDeposit null regardless of winnings.
                totalDeposit = depositbalance?.plus(winningAmount ?: 0.0)
                Log.d("finalAmount", totalDeposit.toString())
            }
        }
    }

    private fun emptyWalletAndPromotionalDialog() {
        // Shown when totalDeposit is exactly 0.0; its texts are set in code, and the wallet card
        // navigates to walletFragment before dismissing.
        emptypromotionaldialog = Dialog(requireActivity(), android.R.style.Theme_Light)
        emptypromotionaldialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        emptypromotionaldialog!!.setContentView(R.layout.emptypromotionaldialog)
        emptypromotionaldialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        emptypromotionaldialog!!.setCanceledOnTouchOutside(false)
        emptypromotionaldialog!!.setCancelable(false)
        val gotowalletCard: MaterialCardView =
            emptypromotionaldialog!!.findViewById<MaterialCardView>(R.id.gotowalletCard)
        val chktext: TextView = emptypromotionaldialog!!.findViewById(R.id.chktext)
        val nointernettext: TextView = emptypromotionaldialog!!.findViewById(R.id.nointernettext)
        nointernettext.text = "Your Wallet is \nEmpty"
        chktext.text = "Add Money Now"
        gotowalletCard.setOnClickListener {
            navController.navigate(R.id.walletFragment)
            emptypromotionaldialog!!.dismiss()
        }
        emptypromotionaldialog!!.show()
    }
    private fun getBalance() {
        // Requires authToken to be non-null; balance results come back through the observers set
        // in createObserverForGetBalance.
        balanceViewModel.getBalance(authToken!!)
    }

    private fun createObserver() {
        getLobbyListViewModel.searcharrayarry.observe(viewLifecycleOwner){ dataList ->
            if (dataList != null) {
                // Copies the server list so a locally built Battle can be put at index 0, making
                // it the first cell of the grid; its field values are fixed here.
                val updatedDataList = dataList.toMutableList()

// Add a custom item to the beginning of the list
                val customItem = Battle(
                    0, "Custom Battle", 1, 0, "always", null, null, "50.00", null, 0,
                    "100.00", 10, 2, null, "#", 1, null, "This is a custom battle item", null, null, null,
                    "2024-12-13T12:00:00.000Z", "2024-12-13T12:00:00.000Z", null, 0, 0
                )

// Add this custom item at the beginning of the list
                updatedDataList.add(0, customItem)

// Set up the RecyclerView with the modified list
                val spanCount = 3 // Number of columns in the grid
                // Every emission replaces both layout manager and adapter, so the grid is rebuilt
                // rather than updated in place.
                val gridLayoutManager = GridLayoutManager(requireActivity(), spanCount)
                homefragmentBinding.rvralmoneylist.layoutManager = gridLayoutManager
                homefragmentBinding.rvralmoneylist.adapter = RelaMoneyAdapter(
                    updatedDataList, // Use the modified list
                    this@HomeFragment ,
                )
            }
        }
        // Tournaments get the same rebuild-on-emission treatment in a vertical, non-reversed list.
        getLobbyListViewModel.tournamentayarry.observe(viewLifecycleOwner) { dataArray1 ->
            if (dataArray1 != null) {
                // Convert to a mutable list
                val mutableList = dataArray1.toMutableList()

                // Set up the RecyclerView with the updated dataArray1
                val linearLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
                homefragmentBinding.tournmamentlist.layoutManager = linearLayoutManager
                homefragmentBinding.tournmamentlist.adapter = TournamentListAdapter(mutableList, this@HomeFragment)
            }
        }
        // Observed with the view as owner; the value is assumed non-null. true shows both the
        // swipe spinner and the progress view, false hides both.
        getLobbyListViewModel.progStatusData.observe(viewLifecycleOwner) {
            if (it!!)
            {
                homefragmentBinding.swipeRefreshLayout.setRefreshing(true)
                showProgressBar()
            }
            else
            {
                homefragmentBinding.swipeRefreshLayout.setRefreshing(false)
                hideProgressBar()
            }
        }
        // A count of 0 swaps the tournament list for its empty-state text; hideProgressBar also
        // makes the lists visible, so whichever of the two runs last decides.
        getLobbyListViewModel.tournamentdatalengthdata.observe(viewLifecycleOwner ){datalength->
            datalength.getContentIfNotHandled()?.let {
                Log.v("datalengthdata",it.toString())
                if (it == 0) {
                    homefragmentBinding.tvNoDatafortournament.visibility = View.VISIBLE
                    homefragmentBinding.tournmamentlist.visibility = View.GONE
                } else {
                    homefragmentBinding.tvNoDatafortournament.visibility = View.GONE
                    homefragmentBinding.tournmamentlist.visibility = View.VISIBLE
                }
            }
        }
        // Same empty-state rule for the battle grid.
        getLobbyListViewModel.datalengthdata.observe(viewLifecycleOwner ){datalength->
            datalength.getContentIfNotHandled()?.let {
                Log.v("datalengthdata",it.toString())
                if (it == 0) {
                    homefragmentBinding.tvNoData.visibility = View.VISIBLE
                    homefragmentBinding.rvralmoneylist.visibility = View.GONE
                } else {
                    homefragmentBinding.tvNoData.visibility = View.GONE
                    homefragmentBinding.rvralmoneylist.visibility = View.VISIBLE
                }
            }
        }
        getLobbyListViewModel.gamLinkData.observe(viewLifecycleOwner ){gamlink->
            gamlink.getContentIfNotHandled()?.let {
                Log.v("gameLink",it.toString())
                // toString is applied to the unwrapped value before it is stored.
                gameLink = it.toString()
            }
        }
    }
    private fun getDetails() {
        lifecycleScope.launch {
            // Because of toString, authToken is never null once this coroutine has run, even when
            // nothing is stored.
            authToken = StorePreference.getStoredValue(
                requireContext(),
                StorePreference.Keys.LOGINDATA,
                StorePreference.Keys.TOKEN
            ).toString()
        }
    }

    private fun getLobbyList() {
        // The progress view is shown before the request; progStatusData later drives both spinner
        // and progress view.
        showProgressBar()
        getLobbyListViewModel.lobbyList(authToken!!)

    }

    private fun showProgressBar() {
        // The five visibility changes here and in hideProgressBar are exact mirrors, so a loaded
        // state always shows both lists and both section headers.
        homefragmentBinding.progress.visibility =View.VISIBLE
        homefragmentBinding.relayoutImage.visibility =View.GONE
        homefragmentBinding.rvralmoneylist.visibility =View.GONE
        homefragmentBinding.playtpurnamentlay.visibility =View.GONE
        homefragmentBinding.tournmamentlist.visibility =View.GONE
    }
    private fun hideProgressBar() {
        homefragmentBinding.progress.visibility =View.GONE
        homefragmentBinding.relayoutImage.visibility =View.VISIBLE
        homefragmentBinding.rvralmoneylist.visibility =View.VISIBLE
        homefragmentBinding.playtpurnamentlay.visibility =View.VISIBLE
        homefragmentBinding.tournmamentlist.visibility =View.VISIBLE
    }

    private fun attachView() {
        // Sets the host activity's chrome for the home screen: no page header or back button,
        // bottom bar and logo visible.
        mainHome.hideHeaderforotherpage("")
        mainHome.showBottomBar()
        mainHome.hideBackButton()
        mainHome.showLogo()
        homefragmentBinding.playCardLay.setOnClickListener(View.OnClickListener {
            val country: String

            val tm = context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Country comes from the mobile network, not GPS; with no network the value can be
            // empty, which matches no entry and leads to the restricted dialog.
            country = tm.networkCountryIso.uppercase(Locale.ROOT)

            Log.v("userCountry",country)
            // This list has "FR", which the lists in homeClick and tournamentClick do not.
            val allowedCountries = listOf("AT", "BE", "CZ", "DK", "DE", "LU", "NL", "RO", "ES", "SE", "IN", "US", "GB" , "FR")
            if (allowedCountries.contains(country)) {
                //allowed
                playWithfriendCLicked = "1"
                socketConnection()
            } else {
                showRestrictedCountryDialog()
                //not allowed
            }
        })
        // Pull-to-refresh reuses getLobbyList, so it also shows the progress view.
        homefragmentBinding.swipeRefreshLayout?.setOnRefreshListener {
            getLobbyList()
        }
        homefragmentBinding.relayoutImage.setOnClickListener {
            // Both the banner image and the view-all text open the same real-player games screen.
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                .navigate(R.id.action_homefragment_to_viewallrealPlayergamesFragment)
        }
        homefragmentBinding.tv1vs1ViewAll.setOnClickListener {
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                .navigate(R.id.action_homefragment_to_viewallrealPlayergamesFragment)
        }
        // Likewise, both tournament entry points open the tournament list screen.
        homefragmentBinding.playtpurnamentlay.setOnClickListener {
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                .navigate(R.id.action_homefragment_to_viewallTournamentFragment)
        }
        homefragmentBinding.tv1vs2ViewAll.setOnClickListener {
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                .navigate(R.id.action_homefragment_to_viewallTournamentFragment)
        }
    }

    override fun onDestroyView() {
        // Dismissed before super so the dialog does not outlive the view it was created for.
        batteryLowDialog?.dismiss()
        batteryLowDialog = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initView() {
        // Called first in onCreateView; the location clients, host cast, nav controller and loader
        // dialog set here are used by all later steps.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        settingsClient = LocationServices.getSettingsClient(requireActivity())
        mainHome = requireActivity() as MainHome
        navController = findNavController()
        dialog = requireContext().progressDialog()

    }

    /**
     * Only battle_id, entry_fee and game_id are read; the other parameters are required by
     * OnHomeClick.
     */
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

        // The fields are stored before branching so the free path below can forward them to
        // JSGame.
        wallettype="deposit"
        battleId = battle_id
        entryfees = entry_fee
        gameid = game_id
        if (battleId != 0){

        // Exact 0.0 shows the empty-wallet dialog; a null totalDeposit skips it and counts as 0.0
        // below, so any positive fee then gets the low-balance snackbar.
        if (totalDeposit == 0.0) {
            emptyWalletAndPromotionalDialog()
        } else if ((totalDeposit ?: 0.0) < entry_fee.toDouble()) {
            snackBarForRelativeLayout(
                getString(R.string.you_have_not_enough_balance),
                "",
                homefragmentBinding.r1
            )
        } else {
            Locale.getDefault().country
            val tm = context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val country = tm.networkCountryIso.uppercase(Locale.ROOT)
            Log.v("userCountry",country)
            // Allow-list for paid battles; a match marks the click as "2" and opens the socket.
            val allowedCountries = listOf("AT", "BE", "CZ", "DK", "DE", "LU", "NL", "RO", "ES", "SE","IN","US","GB")
            if (allowedCountries.contains(country)) {
                //allowed
                playWithfriendCLicked = "2"
                socketConnection()
            } else {
                showRestrictedCountryDialog()
                //not allowed
            }
        }    }
        else{
            // Free path: JSGame starts at once with "playfree" and "free" markers and the deposit
            // wallet type, with no balance or country check.
            val jsgameIntent =
                Intent(requireActivity(), JSGame::class.java)
            jsgameIntent.putExtra("gameLink", gameLink)
            jsgameIntent.putExtra("gameid", gameid as Serializable?)
            jsgameIntent.putExtra("category", "playfree")
            jsgameIntent.putExtra("wallettype", "deposit")
            jsgameIntent.putExtra("entryfees", entryfees)
            jsgameIntent.putExtra("battleId", battleId as Serializable?)
            jsgameIntent.putExtra("freeornot", "free")
            startActivity(jsgameIntent)
        }
    }

    private fun showDiaogBar() {
        // Delegates to showDialogLoader, which only shows the loader once initView has created it.
        showDialogLoader()
    }

    internal fun hideDialogBar() {
       // Unlike showDialogLoader this has no isInitialized check, so it needs initView to have
       // run.
       dialog.dismiss()
    }
    private fun showDialogLoader() {
        if (::dialog.isInitialized) dialog.show()
    }
    /**
     * The loader stays up until the "connect" listener, or a connection error, closes it.
     */
    internal fun socketConnection() {
        // The loader stays up until a socket listener closes it.
        showDiaogBar()
        val intent = Intent(context, SocketService::class.java).apply {
            putExtra("auth_token", authToken)
        }
        // On Android 8.0 and later the service is started through startForegroundService; older
        // versions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context!!.startForegroundService(intent)
        } else context!!.startService(intent)
        // SocketManager is initialized with the endpoint and token before any listener is
        // registered.
        SocketManager.getInstance()!!.withTokenInitialize(
            com.raldalor.platform.network.UrlProvider.url("https://api.example/wsio"),
            authToken!!
        )
        // The four listeners are registered before connect is called, so an early "connect" or
        // error event still reaches them.
        SocketManager.getInstance()!!.registerEvent(
            "connect",
            onConnected
        )
        SocketManager.getInstance()!!.registerEvent(
            "error",
            oneventconnecterror
        )
        SocketManager.getInstance()!!.registerEvent(
            "connect_error",
            oneventconnecterror
        )
        SocketManager.getInstance()!!.registerEvent(
            "disconnect",
            eventdisconnect
        )
        // The token is applied again on the builder chain right before connecting.
        SocketManager.getInstance()!!.withToken(authToken).connect()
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
        playersPlaying: Int) {
        // A tournament id of 0 launches JSGame at once with the battle fields stored by homeClick,
        // not this tournament's values, and skips every check.
        if (tournament_id == 0)
        {
            val jsgameIntent =
                Intent(requireActivity(), JSGame::class.java)
            jsgameIntent.putExtra("gameLink", gameLink)
            jsgameIntent.putExtra("gameid", gameid as Serializable?)
            jsgameIntent.putExtra("category", "playfree")
            jsgameIntent.putExtra("wallettype", "deposit")
            jsgameIntent.putExtra("entryfees", entryfees)
            jsgameIntent.putExtra("battleId", battleId as Serializable?)
            jsgameIntent.putExtra("freeornot", "free")
            startActivity(jsgameIntent)
            return
        }
        // Same balance gate as homeClick: exact 0.0 opens the empty-wallet dialog, and a balance
        // below the parsed fee shows the snackbar.
        if (totalDeposit == 0.0) {
            emptyWalletAndPromotionalDialog()
        } else if ((totalDeposit ?: 0.0) < entry_fee.toDouble()) {
            snackBarForRelativeLayout(
                getString(R.string.you_have_not_enough_balance),
                "",
                homefragmentBinding.r1
            )
        } else {
        // Only status 1 continues to the country check; any other status shows the not-started
        // snackbar.
        if (status == 1) {
            val country: String

            val tm = context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            country = tm.networkCountryIso.uppercase(Locale.ROOT)
            Log.v("userCountry", country)
            // Same thirteen-code allow-list as homeClick.
            val allowedCountries = listOf(
                "AT",
                "BE",
                "CZ",
                "DK",
                "DE",
                "LU",
                "NL",
                "RO",
                "ES",
                "SE",
                "IN",
                "US",
                "GB"
            )
            if (allowedCountries.contains(country)) {
                //allowed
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
                    "playersPlaying" to playersPlaying,
                    "status" to status,
                    "tournamenttype" to tournament_type,
                    "tournamentname" to tournament_name,
                )
                // Navigation runs 50 ms later on the main looper, using the navController captured
                // in initView.
                Handler(Looper.getMainLooper()).postDelayed({
                    navController.navigate(R.id.action_homefragment_to_prizeBreakupLeaderBoardFragment, bundle)
                }, 50)
            } else {
                showRestrictedCountryDialog()

            }
        }
        else{
            snackBarForRelativeLayout(
                getString(R.string.tournament_not_started_yet),
                "",
                homefragmentBinding.r1
            )
        }
    }}

}
