/*
 * Runs the main dashboard screen. It inflates the layout, ties the bottom navigation bar and
 * header controls to a NavController, and on every resume asks view models for the profile, the
 * balance and the version-control data. LiveData observers copy each result into fields, react to
 * the paired response code, and show snackbars, update dialogs or wallet text. Both onCreate and
 * onResume first run the developer-options check and stop when it returns true.
 * CheckInternetConnection updates drive a no-internet dialog and tell the visible navigation
 * fragment to refresh, or, on the play-with-friends screen, stop the socket and leave. Public
 * header and bottom-bar methods let fragments change the shared chrome.
 */
package com.raldalor.platform.ui.dashboard

import androidx.appcompat.app.AppCompatActivity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.raldalor.platform.R
import com.raldalor.platform.databinding.MainhomeBinding
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.sealed.NetworkStatus
import com.raldalor.platform.socket.SocketManager
import com.raldalor.platform.ui.dashboard.fragment.home.HomeFragment
import com.raldalor.platform.ui.dashboard.fragment.result.ResultFragment
import com.raldalor.platform.ui.dashboard.fragment.wallet.WalletFragment
import com.raldalor.platform.ui.playwithfriends.PlayWithFriendsFragment
import com.raldalor.platform.ui.profile.Profile
import com.raldalor.platform.util.BatteryLevelReceiver
import com.raldalor.platform.util.CheckInternetConnection
import com.raldalor.platform.util.DeveloperOptionsChecker
import com.raldalor.platform.util.NoInternetDialogUtil
import com.raldalor.platform.util.SocketService
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.UpdateManager
import com.raldalor.platform.util.changeStatusColor
import com.raldalor.platform.util.progressDialog
import com.raldalor.platform.util.sendGlideRequestForProfile
import com.raldalor.platform.util.snackBarForRelativeLayout
import com.raldalor.platform.viewmodel.BalanceViewModel
import com.raldalor.platform.viewmodel.BatteryViewModel
import com.raldalor.platform.viewmodel.ProfileViewModel
import com.raldalor.platform.viewmodel.UpdateLocationViewModel
import com.raldalor.platform.viewmodel.VersionControlViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The annotation's argument makes AppCompatActivity the superclass of the generated Hilt_MainHome
 * base.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainHome : Hilt_MainHome() {
    /**
     * Assigned at the start of onCreate, before any other member reads it; reading it earlier
     * throws because it is lateinit.
     */
    lateinit var mainhomeBinding: MainhomeBinding
    private val profileViewModel: ProfileViewModel by viewModels()
    private lateinit var navController: NavController
    /**
     * Every preference write goes through default_pre?.edit()?.apply(), so when this is null the
     * value is silently not saved.
     */
    var default_pre: SharedPreferences? = MyApplication.default_pre
    var editor: SharedPreferences.Editor? = null
    var deviceId: String? = null
    var authToken: String? = null
    var message: String? = null
    var usernamefrprofile: String? = null
    /**
     * Filled from the launching intent in getDetails; the value "congratulationpage" makes
     * attachView open the wallet tab at startup.
     */
    var fromwhichpage: String? = null
    private var navHostFragment: NavHostFragment? = null
    var chking: String? = null
    var withdrawRupee: Double? = null
    /**
     * appUrl, majorVersion and latestVersion are set by the version observers; checkVersionControl
     * reads whatever they hold when the "200" code arrives.
     */
    var appUrl: String? = null
    var majorVersion: String? = null
    var latestVersion: String? = null
    private val balanceViewModel: BalanceViewModel by viewModels()
    var winningAmount: Double? = null
    var depositbalance: Double? = null
    private val updateLocationViewModel: UpdateLocationViewModel by viewModels()
    private val TAG = "MainHome"
    var LOCATION_REQUEST_CODE = 10001
    var currentState = ""
    /**
     * Passed to UpdateManager in initView and matched again in onActivityResult to route results
     * back to it.
     */
    private val MY_REQUEST_CODE = 1001 // request code
    private val versionControlViewModel: VersionControlViewModel by viewModels()
    /**
     * Registered in initView; its own callback unregisters it and clears this field, so onDestroy
     * only unregisters a receiver that is still registered.
     */
    private var batteryLevelReceiver: BatteryLevelReceiver? = null
    private val batteryViewModel: BatteryViewModel by viewModels()
    lateinit var inappdialog: Dialog
    /**
     * Uses the main dispatcher and is cancelled in onDestroy, which also cancels any latency check
     * still running.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Lazy, so the object is built on first use in internetChecking, once the activity exists.
     */
    private val checkInternetConnection: CheckInternetConnection by lazy { CheckInternetConnection(this) }
    /**
     * Created in initView; showDialogLoader checks isInitialized before use, while hideProgressBar
     * does not.
     */
    lateinit var dialog: Dialog
    /**
     * Overwritten on every status CheckInternetConnection emits; internal so other code in the
     * module can read it.
     */
    internal var latestNetworkStatus: NetworkStatus = NetworkStatus.Disconnected
    /**
     * Holds at most one no-internet dialog and is reset to null when the connection returns, so a
     * later loss builds a new one.
     */
    private var noInternetDialog: Dialog? = null
    private var isDialogShown = false
    private lateinit var updateManager: UpdateManager
    /**
     * In measureHttpLatency, a successful response that takes longer than this counts as Slow
     * instead of Connected.
     */
    internal val PING_THRESHOLD_MS = 500L // 500ms threshold
    /**
     * Applied as both the connect and the read timeout, so one URL attempt can wait up to both
     * limits in turn.
     */
    private val HTTP_TIMEOUT_MS = 2000 // 2s timeout for HTTP

    internal val PING_HOSTS = listOf("8.8.8.8", "1.1.1.1").map(com.raldalor.platform.network.UrlProvider::host)
    /**
     * measureHttpLatency tries these entries in list order and stops at the first 2xx answer.
     */
    private val HTTP_URLS = listOf("https://www.google.com", "https://1.1.1.1").map(com.raldalor.platform.network.UrlProvider::url)

    /**
     * The order of calls matters: initView assigns navController, dialog and updateManager, which
     * setBottomBar and attachView then use. getDetails reads the intent extra that attachView
     * checks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainhomeBinding = MainhomeBinding.inflate(layoutInflater)
        setContentView(mainhomeBinding.root)
        // Keeps the display on while this activity is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        supportActionBar?.hide()
        changeStatusColor(this, R.color.black)
        // Returning here skips initView and every observer registration, so none of the lateinit
        // fields set there are assigned for this instance.
        if (developerOptionChecker()) {
            Log.d(TAG, "Developer options enabled, exiting onCreate")
            return
        }

        initView()
        getDetails()
        setBottomBar()
        attachView()
        internetChecking()
        createObserverForGetProfileDetails()
        createObserverForGetBalance()
        createObserver()
        createObserverForVersionControl()
    }

    /**
     * Returns the checker's result unchanged and only adds a log line for each case. Callers stop
     * their own work when it is true.
     */
    private fun developerOptionChecker(): Boolean {
        return if (DeveloperOptionsChecker.checkAndShowDeveloperOptionsDialog(this)) {
            Log.d(TAG, "Developer options are enabled, dialog shown, activity will finish")
            true
        } else {
            Log.d(TAG, "Developer options are not enabled, proceeding with initialization")
            false
        }
    }

    private fun createObserverForVersionControl() {
        // Each observer unwraps its event with getContentIfNotHandled and returns on null, so
        // content that was already taken is ignored.
        versionControlViewModel.message.observe(this) {
            val msg = it.getContentIfNotHandled() ?: return@observe
            message = msg
        }
        versionControlViewModel.majorVersiondata.observe(this) {
            val msg = it.getContentIfNotHandled() ?: return@observe
            majorVersion = msg
        }
        versionControlViewModel.atestVersiondata.observe(this) {
            val msg = it.getContentIfNotHandled() ?: return@observe
            latestVersion = msg
        }
        versionControlViewModel.appurldata.observe(this) {
            val msg = it.getContentIfNotHandled() ?: return@observe
            appUrl = msg
        }
        // "200" starts the version comparison using the fields the other observers filled. The
        // listed error codes show the stored server message, so they expect the message observer
        // to have set message first; if it is still null, the !! throws.
        versionControlViewModel.responseCodes.observe(this) {
            val response = it.getContentIfNotHandled() ?: return@observe
            when (response) {
                "200" -> {
                    checkVersionControl(majorVersion, latestVersion, appUrl)
                }

                "500" -> {
                    snackBarForRelativeLayout(
                        message!!, "",
                        mainhomeBinding.dashbosrdlay
                    )
                }

                "400" -> {
                    snackBarForRelativeLayout(
                        message!!, "",
                        mainhomeBinding.dashbosrdlay
                    )
                }

                "503" -> {
                    snackBarForRelativeLayout(
                        message!!, "",
                        mainhomeBinding.dashbosrdlay
                    )
                }

                "404" -> {
                    snackBarForRelativeLayout(
                        message!!, "",
                        mainhomeBinding.dashbosrdlay
                    )
                }

                "412" -> {
                    snackBarForRelativeLayout(
                        message!!, "",
                        mainhomeBinding.dashbosrdlay
                    )
                }

                else -> {
                    snackBarForRelativeLayout(
                        getString(R.string.wrongmsg), "",
                        mainhomeBinding.dashbosrdlay
                    )
                }
            }
        }
    }

    /**
     * Decides between a forced update, an optional update and nothing. The installed versionCode
     * is compared with the major version, and the installed versionName is compared with the
     * latest version as decimals. For example, versionCode 12 with major "13" forces an update.
     * versionCode 13 with name "2.1" and latest "2.2" offers an optional one.
     */
    private fun checkVersionControl(
        majorVersion: String?,
        latestVersion: String?,
        appUrl: String?
    ) {

        // If any of the three values is null or empty, the method only logs and returns, so no
        // dialog appears.
        if (majorVersion.isNullOrEmpty() || latestVersion.isNullOrEmpty() || appUrl.isNullOrEmpty()) {
            Log.e("VersionCheck", "Invalid version data")
            return
        }

        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)

            // The app's internal version number
            val cVersion: Int = packageInfo.versionCode

            // The user-facing version name
            val cVersionName: String = packageInfo.versionName ?: "Unknown"

            Log.v("VersionCheck", "Current Version Code (cVersion): $cVersion")
            Log.v("VersionCheck", "Current Version Name (cVersionName): $cVersionName")

            // The major value is parsed as a decimal and truncated, so "13.9" becomes 13. The
            // return inside run leaves checkVersionControl itself, because run is inline.
            val majorInt = majorVersion.toDoubleOrNull()?.toInt() ?: run {
                Log.e("VersionCheck", "Invalid major version format: $majorVersion")
                return
            }

            val latestDouble = latestVersion.toDoubleOrNull() ?: run {
                Log.e("VersionCheck", "Invalid latest version format: $latestVersion")
                return
            }
            Log.v("VersionCheck", "Parsed Major Version (Int): $majorInt")
            Log.v("VersionCheck", "Parsed Latest Version (Double): $latestDouble")

            // --- Comparison ---
            when {
                // A versionCode equal to the major version does not force an update; the check
                // moves on to the optional comparison.
                cVersion < majorInt -> {
                    Log.d("VersionCheck", "Triggering Force Update")
                    showForceUpdateDialog(appUrl)
                }

                else -> {
                    // App is not behind on the major version code.
                    // Now check the visible version name against the latest version.
                    val currentVersionDouble = cVersionName.toDoubleOrNull()

                    // A name with more than one dot, such as "2.1.0", does not parse as a Double,
                    // so no optional update is offered for it.
                    if (currentVersionDouble == null) {
                        Log.e("VersionCheck", "Cannot parse versionName: $cVersionName")
                        return
                    }

                    // Names are compared as numbers: "2.1" against "2.10" compares 2.1 with 2.1,
                    // which counts as up to date.
                    if (currentVersionDouble < latestDouble) {
                        Log.d("VersionCheck", "Triggering Optional Update")
                        showOptionalUpdateDialog(appUrl)
                    } else {
                        Log.i("VersionCheck", "App is up to date.")
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("VersionCheck", "Error getting package info", e)
        }
    }

    private fun showForceUpdateDialog(appUrl: String) {

        var fixedUrl = appUrl

        if (!fixedUrl.startsWith("http://") && !fixedUrl.startsWith("https://")) {
            fixedUrl = "https://$fixedUrl"
        }
        val safeUrl = fixedUrl
        AlertDialog.Builder(this)
            .setTitle("New Update")
            .setMessage("A new version is required to continue using the app.")
            .setCancelable(false)
            .setPositiveButton("Update") { _, _ ->
                try {
                    // With no app able to handle the view intent, startActivity throws, and the
                    // catch shows a toast instead.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(safeUrl))
                    startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(this, "Unable to open update link", Toast.LENGTH_SHORT).show()
                }
            }
            .show()
    }

    /**
     * Applies the same scheme fix as the forced dialog, but this dialog can be cancelled and has a
     * Skip button with no listener, which just dismisses it. It comes back on each resume while
     * the app is still behind.
     */
    private fun showOptionalUpdateDialog(appUrl: String) {

        var fixedUrl = appUrl

        if (!fixedUrl.startsWith("http://") && !fixedUrl.startsWith("https://")) {
            fixedUrl = "https://$fixedUrl"
        }

        val safeUrl = fixedUrl
        AlertDialog.Builder(this)
            .setTitle("New Update Available")
            .setMessage("Minor Update")
            .setPositiveButton("Update") { _, _ ->
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(safeUrl))
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, "Unable to open update link", Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton("Skip", null)
            .show()
    }

    private fun showProgressBar() {
        showDialogLoader()
    }

    private fun hideProgressBar() {
        dialog.dismiss()
    }

    /**
     * The isInitialized guard avoids a throw when onCreate returned before initView created the
     * dialog.
     */
    private fun showDialogLoader() {
        if (this::dialog.isInitialized) dialog.show()
    }

    private fun checkForUpdate() {

        // Needs authToken to be set already; the !! throws if getDetails has not stored it.
        versionControlViewModel.getVersionControl(authToken!!)
    }


    /**
     * Every view model's message observer writes the same message field, so a snackbar shows
     * whichever message arrived last.
     */
    private fun createObserver() {
        updateLocationViewModel.message.observe(this) {
            val msg = it.getContentIfNotHandled() ?: return@observe
            message = msg
        }
    }

    /**
     * Results carrying MY_REQUEST_CODE always go to updateManager, whatever the result code. Any
     * other request with RESULT_OK does nothing. For example, request 1001 with RESULT_CANCELED
     * reaches the update manager, while request 5 with RESULT_CANCELED shows the toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            resultCode == RESULT_OK -> {
                if (requestCode == MY_REQUEST_CODE) {
                    updateManager.handleUpdateResult(requestCode, resultCode)
                }
            }

            requestCode == MY_REQUEST_CODE -> {
                updateManager.handleUpdateResult(requestCode, resultCode)
            }

            else -> {
                Toast.makeText(this, "Action canceled or failed", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Runs after onCreate and again each time the activity returns to the foreground, so profile,
     * balance and version data are fetched again on every resume.
     */
    override fun onResume() {
        super.onResume()

        if (developerOptionChecker()) {
            Log.d(TAG, "Developer options enabled, exiting onCreate")
            return
        }
        getProfile()
        getBalance()
        checkForUpdate()
    }

    /**
     * Wires the header and wallet shortcuts. Every wallet shortcut navigates only when the wallet
     * is not already the current destination, so repeated taps do not push extra copies of it.
     */
    private fun attachView() {
        mainhomeBinding.apply {
            // Runs once at setup, using the extra read in getDetails.
            if (fromwhichpage=="congratulationpage"){
                navController.navigate(R.id.walletFragment)
            }
            civAvatar.setOnClickListener {
                val intent = Intent(this@MainHome, Profile::class.java)
                startActivity(intent)
            }
            walletlay.setOnClickListener {
                val destination = navController.currentDestination
                if (destination?.id != R.id.walletFragment) {
                    navController.navigate(R.id.walletFragment)


                }
            }
            coinicon.setOnClickListener {
                val destination = navController.currentDestination
                if (destination?.id != R.id.walletFragment) {
                    navController.navigate(R.id.walletFragment)

                }
            }
            plusIcon.setOnClickListener {
                val destination = navController.currentDestination
                if (destination?.id != R.id.walletFragment) {
                    navController.navigate(R.id.walletFragment)

                }
            }

            // The back icon and the page title both go through onBackPressed, so they follow the
            // same destination rules as the system back button.
            back.setOnClickListener {
                onBackPressed()
            }

            pageName.setOnClickListener {
                onBackPressed()
            }
        }

    }

    private fun createObserverForGetBalance() {
        balanceViewModel.message.observe(this) {
            val msg = it.getContentIfNotHandled() ?: return@observe
            message = msg
            if (message == "Delayed network connection.Please try again later") {
                if (chking == "1") {
                }
            }
        }
        // A non-numeric winning or deposit amount becomes null, and the "200" branch then shows
        // "Invalid amount".
        balanceViewModel.winningAmount.observe(this) {
            val msg = it.getContentIfNotHandled() ?: return@observe
            winningAmount = msg.toDoubleOrNull()
        }
        balanceViewModel.depositAmount.observe(this) {
            val msg = it.getContentIfNotHandled() ?: return@observe
            depositbalance = msg.toDoubleOrNull()
        }
        balanceViewModel.couponAmount.observe(this) {

        }
        balanceViewModel.withdrawers.observe(this) {
            val msg = it.getContentIfNotHandled() ?: return@observe
            withdrawRupee = msg.toDoubleOrNull()
        }
        balanceViewModel.totalBalances.observe(this) {

        }
        // The total is only computed when "200" arrives, from the winning and deposit values
        // stored before it.
        balanceViewModel.responseCodes.observe(this) {
            val response = it.getContentIfNotHandled() ?: return@observe

            when (response) {
                "200" -> {

                    // The displayed total is deposit plus winnings, formatted to two decimals in
                    // the default locale. For example, 12.5 + 3.456 = 15.956 shows "€ 15.96". A
                    // null deposit or winning amount shows "Invalid amount".
                    val finalAmount: Double? = winningAmount?.let { depositbalance?.plus(it) }
                    Log.d("finalAmount", finalAmount.toString())

                    if (finalAmount != null) {
                        val aa = String.format("%.2f", finalAmount)


                        if (finalAmount > 1000) {

                            mainhomeBinding.wallet.text = "\u20AC $aa"
                        } else {
                            mainhomeBinding.wallet.text = "\u20AC $aa"
                        }
                    } else {
                        mainhomeBinding.wallet.text = "Invalid amount"
                    }


                }

                "500" -> {
                    snackBarForRelativeLayout(
                        message!!, "",
                        mainhomeBinding.dashbosrdlay
                    )
                }

                "400" -> {
                    snackBarForRelativeLayout(
                        message!!, "",
                        mainhomeBinding.dashbosrdlay
                    )
                }

                "404" -> {
                    snackBarForRelativeLayout(
                        message!!, "",
                        mainhomeBinding.dashbosrdlay
                    )
                }

                "412" -> {
                    snackBarForRelativeLayout(
                        message!!, "",
                        mainhomeBinding.dashbosrdlay
                    )
                }

                else -> {
                    if (chking == "1") {
                    }
                }
            }
        }
    }

    /**
     * Public so fragments can ask for a fresh balance; like the other requests it needs authToken
     * set.
     */
    fun getBalance() {
        balanceViewModel.getBalance(authToken!!)
    }

    private fun createObserverForGetProfileDetails() {
        profileViewModel.message.observe(this) {
            val msg = it.getContentIfNotHandled() ?: return@observe
            message = msg
        }
        // The profile observer handles "411" and "401" differently from other errors: each starts
        // a separate logout action rather than showing a snackbar.
        profileViewModel.responsecodess.observe(this) {
            val response = it.getContentIfNotHandled() ?: return@observe

            when (response) {
                "200" -> {
                }

                "500" -> {
                    snackBarForRelativeLayout(
                        message!!, "",
                        mainhomeBinding.dashbosrdlay
                    )
                }

                "400" -> {
                    snackBarForRelativeLayout(
                        message!!, "",
                        mainhomeBinding.dashbosrdlay
                    )
                }

                "404" -> {
                    snackBarForRelativeLayout(
                        message!!, "",
                        mainhomeBinding.dashbosrdlay
                    )
                }

                "412" -> {
                    snackBarForRelativeLayout(
                        message!!, "",
                        mainhomeBinding.dashbosrdlay
                    )
                }


                "503" -> {
                    snackBarForRelativeLayout(
                        message!!, "",
                        mainhomeBinding.dashbosrdlay
                    )
                }

                "411" -> {

                    // Launched in lifecycleScope, so the action's coroutine is cancelled if the
                    // activity is destroyed first.
                    lifecycleScope.launch {
                        LogoutAction1(this@MainHome).run()
                    }
                }

                "401" -> {
                    lifecycleScope.launch {
                        LogoutAction2(this@MainHome).run()
                    }


                }


                else -> {
                    snackBarForRelativeLayout(
                        getString(R.string.wrongmsg), "",
                        mainhomeBinding.dashbosrdlay
                    )
                }
            }
        }
        // The display name is kept in a field and saved under the "username" key.
        profileViewModel.namesdata.observe(this) {
            val nameData = it.getContentIfNotHandled() ?: return@observe
            usernamefrprofile = nameData
            usernamefrprofile?.let { saveusername(it) }

        }
        profileViewModel.dobdata.observe(this) {

        }
        // The value from usernamesdata is logged and stored under the "contactno" key.
        profileViewModel.usernamesdata.observe(this) {
            val prodata = it.getContentIfNotHandled() ?: return@observe
            Log.v("usernamesdata", prodata)
            savecontactno(prodata)
        }
        profileViewModel.countrycodedata.observe(this) {

        }
        profileViewModel.useriddata.observe(this) {
            val data = it.getContentIfNotHandled() ?: return@observe
            default_pre?.edit()?.putString("userid", data.toString())?.apply()

        }
        // Saves the picture URL, then loads it into the avatar. skipMemoryCache(true) means each
        // load reads from the disk cache or the network rather than from memory.
        profileViewModel.profilepicturedata.observe(this) {
            val imageurl = it.getContentIfNotHandled() ?: return@observe
            saveprofilepic(imageurl)
            Glide.with(this)
                .load(imageurl)
                .apply(sendGlideRequestForProfile(this))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(mainhomeBinding.civAvatar)
        }

    }

    /**
     * Each save helper writes one key with apply, which queues the disk write and returns at once.
     */
    private fun savecontactno(contactno: String) {
        default_pre?.edit()?.putString("contactno", contactno.toString())?.apply()
    }

    private fun saveprofilepic(profilepic: String) {
        default_pre?.edit()?.putString("userprofilepic", profilepic.toString())?.apply()
    }

    private fun saveusername(username: String) {
        default_pre?.edit()?.putString("username", username.toString())?.apply()
    }

    /**
     * authToken is assigned inside the coroutine, and the log here, getProfile, getBalance and
     * checkForUpdate all apply !! to it. A null stored value becomes the text "null" through
     * toString, not a null token.
     */
    private fun getDetails() {
        lifecycleScope.launch {
            StorePreference.getStoredValue(
                this@MainHome,
                StorePreference.Keys.LOGINDATA,
                StorePreference.Keys.TOKEN
            ).also {
                authToken = it.toString()
            }
        }
        Log.v("authtoken", "token present: ${authToken!!.isNotEmpty()}")
        // Read here, before attachView checks it during onCreate.
        fromwhichpage = intent.getStringExtra("fromwhichpage")
    }

    private fun getProfile() {
        profileViewModel.getprofile(authToken!!)

    }

    /**
     * Observed with this activity's lifecycle. Connected closes the dialog and asks the visible
     * tab to reload its data. Disconnected or Slow first leaves the play-with-friends screen if it
     * is showing, then makes sure a no-internet dialog is visible.
     */
    private fun internetChecking() {
        checkInternetConnection.observe(this) { status ->
            latestNetworkStatus = status
            // Handle network status changes
            if (status is NetworkStatus.Connected) {

                noInternetDialog?.dismiss()
                noInternetDialog = null
                // The child manager's primary navigation fragment is the destination currently on
                // top of the NavHostFragment; other fragment types are left alone.
                val navHostFragment =
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
                val fragment =
                    navHostFragment?.childFragmentManager?.primaryNavigationFragment

                if (fragment is HomeFragment) {
                    fragment.onNetworkReconnected()
                }
                if (fragment is ResultFragment) {
                    fragment.getHistory()
                }
                if (fragment is WalletFragment) {
                    fragment.getTransactionHistory()
                }

            } else if (status is NetworkStatus.Disconnected || status is NetworkStatus.Slow) {

                val navHostFragment =
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
                val fragment =
                    navHostFragment?.childFragmentManager?.primaryNavigationFragment

                if (fragment is PlayWithFriendsFragment) {
                    try {

                        val socketServiceIntent = Intent(this, SocketService::class.java)
                        socketServiceIntent.putExtra("auth_token", authToken)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            stopService(socketServiceIntent)
                        } else {
                            stopService(socketServiceIntent)
                        }
                        if (SocketManager.getInstance()?.isConnected() == true) {
                            SocketManager.getInstance()?.disconnect()
                        }
                        // Pops in both the normal path and the catch path, so losing the
                        // connection always takes the user off the game screen.
                        navController.popBackStack()
                    } catch (e: Exception) {
                        navController.popBackStack()
                        Log.v("Exceptionsocket", e.toString())
                    }

                }

                // Repeated Slow or Disconnected emissions reuse the dialog that is showing instead
                // of stacking a new one.
                if (noInternetDialog == null || !noInternetDialog!!.isShowing) {
                    noInternetDialog =
                        NoInternetDialogUtil.showNoInternetDialog(this, LatestNetworkStatusGetter(this), {
                            // Enable Wi-Fi logic
                        }, {
                            // Enable Mobile Data logic
                        })
                }
            }
        }
    }

    /**
     * Returns Disconnected on every path. When a network is active, it also starts a background
     * check whose Connected result closes the no-internet dialog.
     */
    private fun getCurrentNetworkStatus(context: Context): NetworkStatus {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo

        if (networkInfo == null || !networkInfo.isConnected) {
            return NetworkStatus.Disconnected
        }

        // Trigger coroutine to determine latency
        coroutineScope.launch {
            val status = withContext(Dispatchers.IO) {
                NetworkStatusCheck(this@MainHome).check()
            }
            if (status is NetworkStatus.Connected) {
                noInternetDialog?.dismiss()
                noInternetDialog = null
            }
        }


        // Provide immediate default status
        return NetworkStatus.Disconnected
    }


    /**
     * Makes three reachability attempts of up to 2 seconds each and averages only the ones that
     * succeed. For example, 40 ms, a failure and 60 ms give 100 / 2 = 50. It blocks for up to
     * about 6 seconds, so it must run off the main thread.
     */
    internal fun measurePingLatency(host: String): Long {
        val pingCount = 3 // Number of pings to average
        var totalLatency = 0L
        var successfulPings = 0

        for (i in 0 until pingCount) {
            val start = System.currentTimeMillis()
            try {
                // A false result counts as a failed attempt, the same as an exception; neither
                // adds to the total.
                if (InetAddress.getByName(host).isReachable(2000)) { // 2s timeout
                    val latency = System.currentTimeMillis() - start
                    totalLatency += latency
                    successfulPings++
                }
            } catch (e: IOException) {
                // Ping failed for this attempt
            }
        }

        // All failures return Long.MAX_VALUE, which is above any threshold, so callers never
        // divide by zero here.
        return if (successfulPings > 0) totalLatency / successfulPings else Long.MAX_VALUE
    }

    /**
     * Tries each URL in order. The first response in 200..299 returns Slow if it took more than
     * PING_THRESHOLD_MS, otherwise Connected. For example, a 200 after 320 ms is Connected, and a
     * 200 after 700 ms is Slow. Any other code or an IOException moves on to the next URL.
     */
    internal fun measureHttpLatency(): NetworkStatus {
        for (url in HTTP_URLS) {
            val startTime = System.currentTimeMillis()
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = HTTP_TIMEOUT_MS
                connection.readTimeout = HTTP_TIMEOUT_MS
                // Disconnecting in finally closes the connection even when connect or reading the
                // response code throws.
                val responseCode = try {
                    connection.connect()
                    connection.responseCode
                } finally {
                    connection.disconnect()
                }

                // The time is taken after disconnect, so it covers connecting, reading the
                // response code and closing.
                val latency = System.currentTimeMillis() - startTime
                println("HTTP $url latency in getCurrentNetworkStatus: $latency ms")

                if (responseCode in 200..299) { // Only 2xx considered success
                    return if (latency > PING_THRESHOLD_MS) {
                        NetworkStatus.Slow
                    } else {
                        NetworkStatus.Connected
                    }
                }
            } catch (e: IOException) {
                println("HTTP $url error in getCurrentNetworkStatus: ${e.message}")
                // Continue to next URL
            }
        }
        return NetworkStatus.Disconnected // All HTTP checks failed
    }

    /**
     * Fragments call these to switch the shared header. showBackButton hides the avatar and logo.
     * hideBackButton brings the avatar back but not the logo, which needs showLogo.
     */
    fun showBackButton(title: String) {
        mainhomeBinding.apply {
            back.visibility = View.VISIBLE
            pageName.visibility = View.VISIBLE
            civAvatar.visibility = View.GONE
            logo.visibility = View.GONE
            pageName.text = title
        }
    }

    fun hideBottomBar() {
        mainhomeBinding.apply {
            bottomNavigationView.visibility = View.GONE
        }
    }

    fun showBottomBar() {
        mainhomeBinding.apply {
            bottomNavigationView.visibility = View.VISIBLE
        }
    }

    fun showLogo() {
        mainhomeBinding.apply {
            logo.visibility = View.VISIBLE
        }
    }

    fun hideLogo() {
        mainhomeBinding.apply {
            logo.visibility = View.GONE

        }
    }

    fun hideBackButton() {
        mainhomeBinding.apply {
            back.visibility = View.GONE
            pageName.visibility = View.GONE
            civAvatar.visibility = View.VISIBLE
        }
    }

    fun setHeaderforotherpage(title: String) {
        mainhomeBinding.apply {
            this.title.visibility = View.VISIBLE
            this.title.text = title
        }
    }

    /**
     * Shows the logo and hides the title, back icon and page name; the title text is still
     * replaced while hidden.
     */
    fun hideHeaderforotherpage(title: String) {
        mainhomeBinding.apply {
            logo.visibility = View.VISIBLE
            this.title.visibility = View.GONE
            this.title.text = title
            back.visibility = View.GONE
            pageName.visibility = View.GONE
        }
    }

    /**
     * navController must already be assigned by initView before this runs. Each tab tap navigates
     * straight to the matching destination.
     */
    private fun setBottomBar() {
        mainhomeBinding.bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.homeFragment -> {
                    navController.navigate(R.id.homeFragment)
                }

                R.id.walletFragment -> {
                    navController.navigate(R.id.walletFragment)
                }

                R.id.resultFragment -> {
                    navController.navigate(R.id.resultFragment)
                }

                R.id.settingFragment -> {
                    navController.navigate(R.id.settingFragment)
                }
            }
            // Returning true marks the tapped item as selected, including for ids not matched
            // above.
            true
        }

        // A reselected tab navigates only when the current destination differs, for example when a
        // detail screen is open inside that tab; tapping the tab already showing does nothing.
        mainhomeBinding.bottomNavigationView.setOnNavigationItemReselectedListener { item ->
            val currentDestination = navController.currentDestination?.id
            when (item.itemId) {
                R.id.homeFragment -> {
                    if (currentDestination != R.id.homeFragment) {
                        navController.navigate(R.id.homeFragment)
                    }
                }

                R.id.walletFragment -> {
                    if (currentDestination != R.id.walletFragment) {
                        navController.navigate(R.id.walletFragment)
                    }
                }

                R.id.resultFragment -> {
                    if (currentDestination != R.id.resultFragment) {
                        navController.navigate(R.id.resultFragment)
                    }
                }

                R.id.settingFragment -> {
                    if (currentDestination != R.id.settingFragment) {
                        navController.navigate(R.id.settingFragment)
                    }
                }
            }
        }
    }

    /**
     * Cancels the latency coroutines and unregisters the battery receiver only if its own callback
     * has not already done so, since unregistering twice would throw.
     */
    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
        batteryLevelReceiver?.let { unregisterReceiver(it) }
    }

    private fun initView() {
        DeveloperOptionsChecker.blockScreenCapture(this)
        dialog = progressDialog(this)
        updateManager = UpdateManager(this, MY_REQUEST_CODE)
        // A null tint list lets the bottom bar icons keep their own colors.
        mainhomeBinding.bottomNavigationView.itemIconTintList = null
        // The cast is not nullable, so a layout without nav_host_fragment throws here.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                as NavHostFragment
        navController = navHostFragment.navController
        NavigationUI.setupWithNavController(mainhomeBinding.bottomNavigationView, navController)

        // The callback unregisters the receiver and clears the field, which keeps onDestroy from
        // unregistering it a second time.
        batteryLevelReceiver = BatteryLevelReceiver(this, batteryViewModel) {
            batteryLevelReceiver?.let {
                unregisterReceiver(it)
                batteryLevelReceiver = null
            }
        }
        // The battery-changed broadcast is sticky, so registering also delivers the current
        // battery state at once.
        val batteryFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        registerReceiver(batteryLevelReceiver, batteryFilter)
    }

    /**
     * Chooses what back does by the current destination. Tab roots start the launcher's home
     * screen instead of finishing. The listed detail screens pop one level. The game screen asks
     * for confirmation first. Anything else runs the default back behavior and then also starts
     * the home screen.
     */
    override fun onBackPressed() {
        Log.v("backpressed", navController.currentDestination?.id.toString())
        Log.v("backpressed", navController.currentDestination?.route.toString())

        when (navController.currentDestination?.id) {
            R.id.walletFragment, R.id.resultFragment, R.id.settingFragment, R.id.homeFragment -> {
                val homeFragment =
                    supportFragmentManager.findFragmentById(R.id.homeFragment)

                if (navController.currentDestination?.id == R.id.homeFragment && homeFragment != null && !homeFragment.isVisible) {
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.addCategory(Intent.CATEGORY_HOME)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                } else {
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.addCategory(Intent.CATEGORY_HOME)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }

            }

            R.id.viewallrealPlayergamesFragment, R.id.viewalltounamentFragment, R.id.prizeBreakupLeaderBoardFragment -> {
                navController.popBackStack()
            }

            R.id.playWithFriendsFragment -> {
                try {
                    AlertDialog.Builder(this).apply {
                        setTitle("Exit Game")
                        setMessage("Do you want to leave this game?")
                        setCancelable(true)
                        // On Yes it stops the socket service, disconnects the shared socket if it
                        // is connected, and pops back. An exception is only logged, and the dialog
                        // is still dismissed.
                        setPositiveButton("Yes") { dialog, _ ->
                            // Handle yes action
                            try {
                                val socketServiceIntent = Intent(this@MainHome, SocketService::class.java)
                                socketServiceIntent.putExtra("auth_token", authToken)
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    stopService(socketServiceIntent)
                                } else {
                                    stopService(socketServiceIntent)
                                }
                                if (SocketManager.getInstance()?.isConnected() == true) {
                                    SocketManager.getInstance()?.disconnect()
                                }
                                navController.popBackStack()
                            } catch (e: Exception) {
                                Log.v("Exceptionsocket", e.toString())
                            }

                            dialog.dismiss()
                        }
                        setNegativeButton("No") { dialog, _ -> dialog.dismiss() }
                    }.show()
                } catch (e: Exception) {
                    Log.v("exceptionsocket", e.toString())
                }

            }

            else -> {
                // Default back handling runs first; the home-screen intent is then started in
                // every case.
                super.onBackPressed()
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_HOME)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
    }


}
