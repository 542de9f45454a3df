/*
 * Shows the signed-in user's profile: it reads the stored login token, asks ProfileViewModel for
 * the profile, and fills the views as the view model's LiveData events arrive. Most observers only
 * store pieces such as dates, phone parts and coordinates in fields. The response code observer
 * then writes those fields to the screen, reverse geocodes the coordinates, shows a snackbar, or
 * clears login data and opens Login. A connectivity observer reloads the profile on each Connected
 * status and keeps a no-internet dialog up while Disconnected or Slow. A battery receiver feeds
 * BatteryViewModel and triggers a one-time low battery dialog, and ping and HTTP probes time the
 * network against a 500 ms threshold.
 */
package com.raldalor.platform.ui.profile

import androidx.appcompat.app.AppCompatActivity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.raldalor.platform.R
import com.raldalor.platform.databinding.ProfileBinding
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.sealed.NetworkStatus
import com.raldalor.platform.ui.editprofile.EditProfile
import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.util.BatteryLevelReceiver
import com.raldalor.platform.util.CheckInternetConnection
import com.raldalor.platform.util.DeveloperOptionsChecker
import com.raldalor.platform.util.NoInternetDialogUtil
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.changeStatusColor
import com.raldalor.platform.util.formatWithoutDateFromCalenderToShow
import com.raldalor.platform.util.progressDialog
import com.raldalor.platform.util.sendGlideRequestForProfile
import com.raldalor.platform.util.snackBarForRelativeLayout
import com.raldalor.platform.viewmodel.BatteryViewModel
import com.raldalor.platform.viewmodel.ProfileViewModel
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * With an explicit base class, the Hilt annotation makes Profile extend the generated
 * Hilt_Profile, which in turn extends AppCompatActivity.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class Profile : Hilt_Profile() {
    var default_pre = MyApplication.default_pre
    var editor: SharedPreferences.Editor? = null
    var message: String? = null

    /**
     * Formatted last played date, written by the createdatlastplayeddata observer and shown only
     * on a "200" response code; null or blank shows the no games played text instead.
     */
    var createatlatplayed: String? = null
    var createat: String? = null
    var countryCode: String? = null
    var contactno: String? = null
    /**
     * Parsed coordinates: 0.0 replaces any unparsable value, and both being 0.0 skips reverse
     * geocoding.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    private val profileViewModel: ProfileViewModel by viewModels()
    lateinit var profileBinding: ProfileBinding
    lateinit var dialog: Dialog
    /**
     * Set when the low battery dialog is shown and never cleared, so the warning appears at most
     * once per activity instance.
     */
    private var isDialogShown: Boolean = false
    // Low battery dialog currently attached to this activity, if any.
    private var batteryLowDialog: Dialog? = null
    lateinit var authToken: String

    lateinit var nointernetdialog: Dialog

    private val checkInternetConnection: CheckInternetConnection by lazy {
        CheckInternetConnection(this)
    }
    /**
     * Last status from the connectivity observer; the no-internet dialog reads it through a
     * lambda, so it sees updates while it is open.
     */
    var latestNetworkStatus: NetworkStatus = NetworkStatus.Disconnected
    private var noInternetDialog: Dialog? = null

    /**
     * Main-thread scope used by the background network probe; it is cancelled in onDestroy.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    val PING_THRESHOLD_MS: Long = 500 // Adjust for slow network


    /**
     * Milliseconds; the reachability timeout for each ping and both the connect and read timeouts
     * for HTTP probes.
     */
    private val HTTP_TIMEOUT_MS = 2000




    /**
     * Hosts are tried in this order, and the first one with any successful ping decides the
     * latency.
     */
    val PING_HOSTS: List<String> = listOf("8.8.8.8", "1.1.1.1").map(com.raldalor.platform.network.UrlProvider::host)
    private val HTTP_URLS = listOf(
        "https://www.google.com",
        "https://1.1.1.1"
    ).map(com.raldalor.platform.network.UrlProvider::url) // Fallback URLs
    private var screenStartTime: Long = 0
    private val batteryViewModel: BatteryViewModel by viewModels()
    private var batteryLevelReceiver: BatteryLevelReceiver? = null

//for low battery
    private fun createObserverFromBattery() {
        batteryViewModel.batteryLevel.observe(this) { batteryPercentage ->
            if (!isDialogShown) {
                // A reading of 0 to 3 percent opens the dialog and higher readings do nothing;
                // once the flag is set, every later reading is ignored.
                if (batteryPercentage in 0..3) {
                    isDialogShown = true
                    showBatteryLowDialog()
                }
            }
        } }


    override fun onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog window from outliving the activity,
        // and clearing the field drops the reference.
        batteryLowDialog?.dismiss()
        batteryLowDialog = null
        super.onDestroy()
        coroutineScope.cancel()
        // The field is already null if the receiver's own callback unregistered it, so it is never
        // unregistered twice.
        batteryLevelReceiver?.let { unregisterReceiver(it) }
    }

    private fun showBatteryLowDialog() {
        // A full-screen light theme with the title removed and a transparent background, so only
        // the layout's own card shows.
        val dialog = Dialog(this,android.R.style.Theme_Light )
        batteryLowDialog = dialog
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.batterylowdialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // The second button is hidden, leaving one button that only dismisses; with cancelling and
        // outside touches disabled, that button is the only way to close the dialog.
        dialog.findViewById<MaterialCardView>(R.id.no)?.visibility =View.GONE
        dialog.findViewById<TextView>(R.id.yestext)?.text =getString(R.string.got_it)
        dialog.findViewById<TextView>(R.id.chktext)?.text =getString(R.string.your_phone_battery_is_low_for_the_best_experience_please_ensure_your_device_is_charged_and_connected_to_the_internet)
        dialog.findViewById<TextView>(R.id.nointernettext)?.text =getString(R.string.low_battery_warning)
        dialog.findViewById<RelativeLayout>(R.id.yeslay)?.setOnClickListener {
            dialog.dismiss()
        }


        dialog.show()
    }
    //for disable dev option
    private fun developerOptionChecker() {
        DeveloperOptionsChecker.checkAndShowDeveloperOptionsDialog(this@Profile)


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profileBinding = ProfileBinding.inflate(layoutInflater)
        setContentView(profileBinding.root)
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        supportActionBar?.hide()
        changeStatusColor(this, R.color.black)
        // Order matters: initview must run before the observers because the progress observer
        // dismisses the lateinit loader dialog it creates, and getdetails starts the token read
        // that showProfile later uses.
        developerOptionChecker()
        initview()
        getdetails()
        attachview()
        internetChecking()
        createObserverFromBattery()
        createObserVer()
    }

    /**
     * The profile is requested again each time the screen resumes, for example when returning from
     * EditProfile.
     */
    override fun onResume() {
        super.onResume()
        developerOptionChecker()
        showProfile()

    }

    private fun createObserVer() {
        profileViewModel.message.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                message = it
            }
        }
        // True shows the loader dialog; false dismisses it.
        profileViewModel.progStatusData.observe(this) {
            if (it) {
                showProgressBar()
            } else {
                hideProgressBar()
            }
        }
        profileViewModel.latdata.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                // Non-numeric text becomes 0.0: for example, "18.52" gives 18.52 and "abc" gives
                // 0.0.
                latitude = if (it.toDoubleOrNull() == null) {
                    0.0
                } else {
                    it.toDouble()
                    .also {
                        Log.v("latitude", "$it")
                    }
                }
            }
        }
        profileViewModel.longsdata.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                longitude = if (it.toDoubleOrNull() == null) {
                    0.0
                } else {
                    it.toDouble()
                        .also {
                            Log.v("latitude", "$it")
                        }
                }
            }
        }
        profileViewModel.createdatdata.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                createat=formatWithoutDateFromCalenderToShow(it)
            }
        }
        profileViewModel.createdatlastplayeddata.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                createatlatplayed=formatWithoutDateFromCalenderToShow(it)
            }
        }
        profileViewModel.namesdata.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                profileBinding.username.text=it
            }
        }
        profileViewModel.usernamesdata.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                Log.v("usernamesdata",it)
                contactno=it
            }
        }
        profileViewModel.countrycodedata.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                Log.v("countrycodedata",it)
                countryCode= it
            }
        }

        // Persists the id as a string under "userid" in default_pre; if default_pre is null,
        // nothing is stored.
        profileViewModel.useriddata.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                default_pre?.edit()?.putString("userid", "" + it.toString())?.apply()
            }
        }
        profileViewModel.profilepicturedata.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                // The memory cache is skipped on every load, while DiskCacheStrategy.ALL still
                // lets Glide serve the image from its disk cache.
                Glide.with(this).load(it)
                    .apply(sendGlideRequestForProfile(this))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true).into(profileBinding.ivProfile)
            }
        }
        // The "200" branch writes fields filled by the earlier observers, so it shows whatever
        // they have stored by the time this event arrives.
        profileViewModel.responsecodess.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                if(it=="200")
                {
                    profileBinding.jointext.setText(createat)
                    profileBinding.contactno.setText(countryCode+contactno)
                 if(createatlatplayed.isNullOrBlank())
                 {
                     profileBinding.lastplayed.text=getString(R.string.no_games_played_yet)
                 }else{
                     profileBinding.lastplayed.text=createatlatplayed!!
                 }

                    // Only an exact 0.0 for both counts as no location; one nonzero coordinate is
                    // enough to geocode.
                    if(latitude!=0.0 ||longitude!=0.0)
                    {
                        getAddress(latitude,longitude)
                    }
                }
                else if(it=="500")
                {
                    // Codes 500, 400, 404, 412 and 503 all show the view model's message in a
                    // snackbar on the root layout.
                    val r1 = profileBinding.r1
                    snackBarForRelativeLayout(message!!, "", r1)
                }
                else if(it=="400")
                {
                    val r1 = profileBinding.r1
                    snackBarForRelativeLayout(message!!, "", r1)
                }
                else if(it=="404")
                {
                    val r1 = profileBinding.r1
                    snackBarForRelativeLayout(message!!, "", r1)
                }
                else if(it=="412")
                {
                    val r1 = profileBinding.r1
                    snackBarForRelativeLayout(message!!, "", r1)
                }
                else if(it=="503")
                {
                    val r1 = profileBinding.r1
                    snackBarForRelativeLayout(message!!, "", r1)
                }
                else if(it=="411")
                {
                    // Codes 411 and 401 both clear the stored login data, then open Login and
                    // finish this screen; if clearing returns false, the user stays here.
                    lifecycleScope.launch {
                        val clearsucess = StorePreference.clearStoreData(this@Profile, StorePreference.Keys.LOGINDATA)
                        if (clearsucess) {
                            startActivity(Intent(this@Profile, Login::class.java))
                            finish()
                        }
                    }

                }
                else if(it=="401")
                {
                    lifecycleScope.launch {
                        val clearsucess = StorePreference.clearStoreData(this@Profile, StorePreference.Keys.LOGINDATA)
                        if (clearsucess) {
                            startActivity(Intent(this@Profile, Login::class.java))
                            finish()

                        }
                    }

                }
                else {
                    // Any other code shows a generic error string rather than the server message.
                    val r1 = profileBinding.r1
                    snackBarForRelativeLayout(getString(R.string.wrongmsg), "", r1)
                }
            }
        }
    }

    private fun getAddress(latitude: Double, longitude: Double) {

        // Asks for at most one result, in the device's default locale.
        val gcd = Geocoder(this, Locale.getDefault())
        // No network, no geocoder or no match for the coordinates leaves the last location as it is.
        val addresses = try { gcd.getFromLocation(latitude, longitude, 1) } catch (e: IOException) { null }
        if (addresses.isNullOrEmpty()) return
        val address: String? = addresses[0].getAddressLine(0)
        Log.v("getaddress", "$address")
        val city: String? = addresses[0].locality
        val state: String? = addresses[0].adminArea
        val country: String? = addresses[0].countryName
        val postal: String? = addresses[0].postalCode
        val mainAddress: String? = addresses[0].featureName

        // Only city and state are shown, joined by a comma with missing parts dropped: locality X
        // with no admin area gives "X", and both present give "X,Y".
        profileBinding.lastlocation.text=listOfNotNull(city, state).joinToString(",")
    }

    /**
     * The loader shown here is dismissed only when progStatusData later reports false.
     */
    private fun showProfile() {
     showProgressBar()
        profileViewModel.getprofile(authToken)
    }


    private fun showProgressBar() {
        showDialogLoader()
    }

    private fun hideProgressBar() {
        dialog.dismiss()
    }

    private fun showDialogLoader() {
        // Showing is skipped until initview has created the loader.
        if (::dialog.isInitialized) {
            dialog.show()
        }
    }


    private fun internetChecking() {
        // Connected closes any no-internet dialog and reloads the profile. Disconnected or Slow
        // opens the dialog unless one is already showing, so repeated bad statuses do not stack
        // dialogs. Other statuses do nothing.
        checkInternetConnection.observe(this) { status ->
            latestNetworkStatus = status
            if (status is NetworkStatus.Connected) {
                noInternetDialog?.dismiss()
                noInternetDialog = null
               showProfile()

            } else if (status is NetworkStatus.Disconnected || status is NetworkStatus.Slow) {
                if (noInternetDialog?.isShowing != true) {
                    noInternetDialog = NoInternetDialogUtil.showNoInternetDialog(this,

                        { latestNetworkStatus },
                        {

                        }
                    )
                }
            }
        }
    }

    private fun getCurrentNetworkStatus(context: Context): NetworkStatus {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        if (activeNetwork == null || !activeNetwork.isConnected) {
            return NetworkStatus.Disconnected
        }
        // A connected network is then probed off the main thread: pings come first, the HTTP
        // fallback runs if every host fails, and any exception counts as Disconnected. Only a
        // Connected result acts, by closing the no-internet dialog.
        coroutineScope.launch {
            val status = withContext(Dispatchers.IO) {
                try {

                    var totalLatency: Long = Long.MAX_VALUE
                    for (host in PING_HOSTS) {
                        val latency = measurePingLatency(host)
                        if (latency != Long.MAX_VALUE) {
                            // The first host with a successful average wins, and the remaining
                            // hosts are not pinged.
                            totalLatency = latency
                            break // Stop at first successful ping
                        }
                    }
                    if (totalLatency == Long.MAX_VALUE) {
                        // If ping fails, try HTTP request as fallback
                        measureHttpLatency()
                    } else {
                        println("Ping latency in getCurrentNetworkStatus: $totalLatency ms")
                        when {
                            // For example, a 620 ms average is Slow, while exactly 500 ms is still
                            // Connected.
                            totalLatency > PING_THRESHOLD_MS -> NetworkStatus.Slow
                            else -> NetworkStatus.Connected
                        }
                    }
                } catch (e: Exception) {
                    println("getCurrentNetworkStatus error: ${e.message}")
                    NetworkStatus.Disconnected
                }

            }
            if (status is NetworkStatus.Connected) {
                noInternetDialog?.dismiss()
                noInternetDialog = null
            }

        }
        return NetworkStatus.Disconnected
    }

    // Average latency of the successful pings, or Long.MAX_VALUE if none succeeded
    fun measurePingLatency(host: String): Long {
        val attempts = 3
        var totalLatency: Long = 0
        var successfulPings = 0
        // Each attempt times the name lookup plus isReachable, and a failed or unreachable attempt
        // adds nothing. For example, 120 ms, a failure and 180 ms give 300 / 2 = 150 ms with
        // integer division.
        for (i in 0 until attempts) {
            val startTime = System.currentTimeMillis()
            try {
                val inetAddress = InetAddress.getByName(host)
                if (inetAddress.isReachable(HTTP_TIMEOUT_MS)) {
                    val latency = System.currentTimeMillis() - startTime
                    totalLatency += latency
                    successfulPings++
                }
            } catch (e: IOException) {

            }
        }
        return if (successfulPings > 0) totalLatency / successfulPings else Long.MAX_VALUE
    }

    /**
     * Tries each URL in order, and the first 2xx response decides Slow or Connected from its
     * latency. A non-2xx code or an IOException moves on to the next URL, and if no URL answers
     * 2xx the result is Disconnected.
     */
    fun measureHttpLatency(): NetworkStatus {
        for (url in HTTP_URLS) {
            val startTime = System.currentTimeMillis()
            try {
                val connection: HttpURLConnection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = HTTP_TIMEOUT_MS
                connection.readTimeout = HTTP_TIMEOUT_MS
                // The timed span covers opening the connection and reading the status code, and
                // disconnect in finally releases the connection whether or not the read throws.
                // For example, a 200 after 650 ms is Slow.
                val responseCode = try {
                    connection.connect()
                    connection.responseCode
                } finally {
                    connection.disconnect()
                }
                val latency = System.currentTimeMillis() - startTime
                println("HTTP $url latency in getCurrentNetworkStatus: $latency ms")
                if (responseCode in 200..299) {
                    return when {
                        latency > PING_THRESHOLD_MS -> NetworkStatus.Slow
                        else -> NetworkStatus.Connected
                    }
                }
            } catch (e: IOException) {
                println("HTTP $url error in getCurrentNetworkStatus: ${e.message}")
            }
        }
        return NetworkStatus.Disconnected
    }
    private fun attachview() {
        profileBinding.back.setOnClickListener {
            finish()
        }
        // Opens EditProfile with the extra "fromwhichpage" set to "0"; onResume requests the
        // profile again when the user comes back.
        profileBinding.editprofile.setOnClickListener {
            val usernameintent = Intent(this@Profile, EditProfile::class.java)
            usernameintent.putExtra("fromwhichpage","0")
            startActivity(usernameintent)
        }

    }

    private fun getdetails() {
        // The token is read in a coroutine, so authToken is assigned only when this coroutine
        // reaches the assignment; the string template stores the read value as a String.
        lifecycleScope.launch {
          authToken= "${   StorePreference.getStoredValue(this@Profile, StorePreference.Keys.LOGINDATA, StorePreference.Keys.TOKEN)}"

        }

    }

    private fun initview() {
        DeveloperOptionsChecker.blockScreenCapture(this)
        dialog = progressDialog(this)
        // The receiver is given batteryViewModel, whose batteryLevel createObserverFromBattery
        // watches. Its callback unregisters it and clears the field so that onDestroy skips it.
        batteryLevelReceiver =
            BatteryLevelReceiver(this, batteryViewModel) {
                // Unregister and drop the receiver
                batteryLevelReceiver?.let {
                    unregisterReceiver(it)
                    batteryLevelReceiver = null
                }
            }
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery state right away instead of waiting for the next change.
        registerReceiver(batteryLevelReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }


}
