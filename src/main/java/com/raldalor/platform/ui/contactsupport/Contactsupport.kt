/*
 * Runs a support-request form where the user enters a name, email and query next to a read-only
 * phone field filled from stored preferences, and submits them through ContactsupportViewModel.
 * Local checks run first. The view model's loading flag drives a shared progress dialog, and its
 * message and response-code events are combined to choose a success popup, an error snackbar or a
 * return to login. Alongside the form, the screen watches connectivity to raise or clear a
 * no-internet dialog, shows a one-time low-battery warning fed by a battery broadcast receiver,
 * and runs the developer-options check on every resume.
 */
package com.raldalor.platform.ui.contactsupport

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.raldalor.platform.R
import com.raldalor.platform.databinding.ContactsupportBinding
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.sealed.NetworkStatus
import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.util.BatteryLevelReceiver
import com.raldalor.platform.util.CheckInternetConnection
import com.raldalor.platform.util.DeveloperOptionsChecker
import com.raldalor.platform.util.NoInternetDialogUtil
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.changeStatusColor
import com.raldalor.platform.util.progressDialog
import com.raldalor.platform.util.snackBarForRelativeLayout
import com.raldalor.platform.util.snackBarForRelativeLayoutsuccess
import com.raldalor.platform.viewmodel.BatteryViewModel
import com.raldalor.platform.viewmodel.ContactsupportViewModel
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL

/**
 * Hilt generates Hilt_Contactsupport as the real superclass, so the view models obtained through
 * viewModels() come from Hilt-provided factories.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class Contactsupport : Hilt_Contactsupport() {

    private lateinit var binding: ContactsupportBinding
    private val batteryViewModel: BatteryViewModel by viewModels()
    private val viewModel: ContactsupportViewModel by viewModels()
    /**
     * A single dialog is created in initViews and reused for every load, so repeated show and hide
     * calls never stack several progress windows.
     */
    private var progressDialog: Dialog? = null
    private var successpopupdialog: Dialog? = null
    private var authToken: String? = null
    private var contactNo: String? = null
    /**
     * Holds the latest server message from the view model; handleResponseCode reads it later, so
     * it must be set before the matching response code arrives.
     */
    private var message: String? = null
    var countrycode:String?=null
    private val checkInternetConnection: CheckInternetConnection by lazy { CheckInternetConnection(this) }
    private var noInternetDialog: Dialog? = null
    /**
     * Starts as Disconnected and is overwritten by every connectivity emission; the no-internet
     * dialog reads it through a lambda, so it always sees the current value rather than the one
     * from when it opened.
     */
    private var latestNetworkStatus: NetworkStatus = NetworkStatus.Disconnected
    /**
     * Runs only the background checks started by getCurrentNetworkStatus and is cancelled in
     * onDestroy, so no check outlives the activity.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private val PING_THRESHOLD_MS = 500L // 500ms threshold
    private val HTTP_TIMEOUT_MS = 2000 // 2s timeout for HTTP
    private val PING_HOSTS = listOf("8.8.8.8", "1.1.1.1").map(com.raldalor.platform.network.UrlProvider::host) // Google DNS, Cloudflare DNS
    private val HTTP_URLS = listOf("https://www.google.com", "https://1.1.1.1").map(com.raldalor.platform.network.UrlProvider::url) // HTTP endpoints
    private var batteryLevelReceiver: BatteryLevelReceiver? = null
    /**
     * Latches after the first warning, so later battery readings under the limit do not open
     * another dialog, even after the user dismisses it.
     */
    private var isDialogShown: Boolean =false
    // Low battery dialog currently attached to this activity, if any.
    private var batteryLowDialog: Dialog? = null

    /**
     * Order matters: the binding must be inflated and set before initViews and the other setup
     * steps touch its views, and the receiver registered in initViews feeds the battery LiveData
     * observed last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContactsupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        supportActionBar?.hide()
        changeStatusColor(this,R.color.black)
        initViews()
        fetchInitialData()
        setupInternetChecking()
        setupListeners()
        observeViewModel()
        createObserverFromBattery()
    }


    private fun createObserverFromBattery(){
        batteryViewModel.batteryLevel.observe(this, Observer { batteryLevel ->
            // Warn once when the battery drops below 4%
            if(!isDialogShown) {
                // The half-open range 0..<4 covers levels 0 to 3; a reading of exactly 4 does not
                // trigger the warning.
                if (batteryLevel in 0..< 4) {
                    isDialogShown = true
                    showBatteryLowDialog()
                }
            }
        })

    }
    /**
     * The reference is kept so onDestroy can dismiss the dialog. Because the dialog cannot be
     * cancelled by back or an outside tap, the yeslay row is the only way to close it.
     */
    private fun showBatteryLowDialog() {
        val dialog = Dialog(this, android.R.style.Theme_Light)
        batteryLowDialog = dialog
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.batterylowdialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val yes = dialog.findViewById<MaterialCardView>(R.id.no)
        yes?.visibility = View.GONE
        val yestxt = dialog.findViewById<TextView>(R.id.yestext)
        yestxt?.text = getString(R.string.got_it)
        val tv = dialog.findViewById<TextView>(R.id.chktext)
        tv?.text = getString(R.string.your_phone_battery_is_low_for_the_best_experience_please_ensure_your_device_is_charged_and_connected_to_the_internet)
        val tv2 = dialog.findViewById<TextView>(R.id.nointernettext)
        tv2?.text = getString(R.string.low_battery_warning)
        val yeslayout = dialog.findViewById<RelativeLayout>(R.id.yeslay)
        yeslayout?.setOnClickListener { v: View? ->
            dialog.dismiss() // Dismiss the dialog
        }
        dialog.show()
    }
    override fun onResume() {
        super.onResume()
        developerOptionChecker()
    }

    private fun developerOptionChecker() {
        DeveloperOptionsChecker.checkAndShowDeveloperOptionsDialog(this)
    }

    /**
     * The battery receiver gets a callback that unregisters the receiver and clears the field;
     * onDestroy then finds null and does not unregister it a second time.
     */
    private fun initViews() {
        DeveloperOptionsChecker.blockScreenCapture(this)
        progressDialog = progressDialog(this)
        binding.etphno.isEnabled = false
        batteryLevelReceiver = BatteryLevelReceiver(this, batteryViewModel) {
            batteryLevelReceiver?.let {
                unregisterReceiver(it)
                batteryLevelReceiver = null
            }
        }
        registerReceiver(batteryLevelReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

    }

    /**
     * The battery dialog is dismissed before super.onDestroy so its window is not left attached to
     * a finishing activity.
     */
    override fun onDestroy() {
        batteryLowDialog?.dismiss()
        batteryLowDialog = null
        super.onDestroy()
        coroutineScope.cancel()
        batteryLevelReceiver?.let { unregisterReceiver(it) }
    }

    /**
     * The values are loaded inside lifecycleScope, so authToken and contactNo stay null until the
     * coroutine finishes; validateAndSubmit replaces a null with an empty string.
     */
    private fun fetchInitialData() {
        lifecycleScope.launch {
            authToken = StorePreference.getStoredValue(
                this@Contactsupport,
                StorePreference.Keys.LOGINDATA,
                StorePreference.Keys.TOKEN
            ).toString()
            contactNo = MyApplication.default_pre?.getString("contactno", null)
            countrycode = MyApplication.default_pre?.getString("countrycode", null)
            // The field shows country code and number joined, but the request sends contactNo
            // alone, without the country code.
            binding.etphno.setText(countrycode+contactNo)
        }
    }

    private fun setupListeners() {
        binding.back.setOnClickListener { finish() }
        binding.name.setOnClickListener { finish() }

        binding.etquerry.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Shows the current length against 300, so a 42-character query reads 42/300; the
                // count changes on every edit.
                binding.numberquerytext.text = s.length.toString() + "/300"
            }
        })

        binding.submit.setOnClickListener { validateAndSubmit() }
    }

    /**
     * Checks run top to bottom and only the first failure is reported. For example, an empty
     * username hides the email error until the name is filled. The request is sent only when every
     * check passes.
     */
    private fun validateAndSubmit() {
        when {
            binding.etusername.text.isNullOrEmpty() -> {
                showSnackBar(getString(R.string.enter_your_user_name))
            }
            binding.etphno.text.isNullOrEmpty() -> {
                showSnackBar(getString(R.string.enter_registered_phone_number))
            }
            binding.etemail.text.isNullOrEmpty() -> {
                showSnackBar(getString(R.string.enter_your_emailid))
            }
            // An email that is filled in but fails Patterns.EMAIL_ADDRESS, such as "a@b", is
            // rejected here before anything is sent.
            !Patterns.EMAIL_ADDRESS.matcher(binding.etemail.text.toString()).matches() -> {
                showSnackBar(getString(R.string.enter_a_valid_email_address))
            }
            binding.etquerry.text.isNullOrEmpty() -> {
                showSnackBar(getString(R.string.enter_your_querry))
            }
            else -> {
                // The dialog opens at once; if the view model later emits false through
                // progStatusData, the observer closes it.
                showProgressDialog()
                viewModel.contactsupport(
                    authToken ?: "",
                    contactNo ?: "",
                    binding.etusername.text.toString(),
                    binding.etquerry.text.toString(),
                    binding.etemail.text.toString()
                )
            }
        }
    }

    private fun observeViewModel() {
        viewModel.progStatusData.observe(this) { isLoading ->
            if (isLoading) showProgressDialog() else hideProgressDialog()
        }

        // getContentIfNotHandled returns the content only on first delivery, so a configuration
        // change does not replay an old message.
        viewModel.message.observe(this) { event ->
            event.getContentIfNotHandled()?.let { message = it }
        }

        viewModel.responsecodess.observe(this) { event ->
            event.getContentIfNotHandled()?.let { responseCode ->
                handleResponseCode(responseCode)
            }
        }
    }

    /**
     * 201 opens the success popup with the stored message. 400, 404, 412 and 500 show that message
     * as an error snackbar. 401 and 411 clear the login data and go to Login. Any other code,
     * including an unlisted 2xx, shows the generic wrongmsg text.
     */
    private fun handleResponseCode(responseCode: String) {
        when (responseCode) {
            "201" -> showPopUp(message ?: "", true)
            "400", "404", "412", "500" -> showSnackBar(message ?: "")
            "401", "411" -> navigateToLogin()
            else -> showSnackBar(getString(R.string.wrongmsg))
        }
    }

    /**
     * Only the yes card can close this popup, and pressing it also finishes the activity,
     * returning the user to the previous screen.
     */
    private fun showPopUp(Message: String, isSuccess: Boolean) {
        val dialog = Dialog(this, android.R.style.Theme_Light)
        successpopupdialog = dialog
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.successpopup)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val yes = dialog.findViewById(R.id.yes) as MaterialCardView
        val chkText = dialog.findViewById(R.id.chktext) as TextView
        val noInternetText = dialog.findViewById(R.id.nointernettext) as TextView

        yes.setOnClickListener {
            successpopupdialog!!.dismiss()
            finish()
        }
        dialog.show()
    }

    /**
     * The Login screen opens and this activity closes only when clearing the stored login data
     * reports success; otherwise the user stays on this screen.
     */
    private fun navigateToLogin() {
        lifecycleScope.launch {
            val state = StorePreference.clearStoreData(this@Contactsupport, StorePreference.Keys.LOGINDATA)
            if (state) {
                startActivity(Intent(this@Contactsupport, Login::class.java))
                finish()
            }
        }
    }

    private fun setupInternetChecking() {
        // Slow is handled the same way as Disconnected. The showing check prevents stacking a
        // second dialog when several bad statuses arrive in a row, and Connected both dismisses
        // the dialog and clears the reference.
        checkInternetConnection.observe(this) { networkStatus ->
            latestNetworkStatus = networkStatus
            when (networkStatus) {
                is NetworkStatus.Connected -> {
                    noInternetDialog?.dismiss()
                    noInternetDialog = null
                }
                is NetworkStatus.Disconnected, is NetworkStatus.Slow -> {
                    if (noInternetDialog?.isShowing != true) {
                        noInternetDialog = NoInternetDialogUtil.showNoInternetDialog(
                            this,
                            { latestNetworkStatus },
                            { }
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns Disconnected synchronously when the system reports no active connected network.
     * Otherwise it starts a background check whose result is used only to dismiss the no-internet
     * dialog when it is Connected.
     */
    private fun getCurrentNetworkStatus(context: Context): NetworkStatus {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        if (activeNetwork == null || !activeNetwork.isConnected) {
            return NetworkStatus.Disconnected
        }

        // Use coroutine to perform network checks off the main thread
        coroutineScope.launch {
            // Ping hosts are tried in order and the first host with any reply decides the latency;
            // the HTTP check runs only if every host fails. For example, a 620 ms average exceeds
            // PING_THRESHOLD_MS and yields Slow, while 120 ms yields Connected.
            val status = withContext(Dispatchers.IO) {
                try {
                    // Attempt ping to multiple hosts
                    var latency = Long.MAX_VALUE
                    for (host in PING_HOSTS) {
                        latency = measurePingLatency(host)
                        if (latency != Long.MAX_VALUE) break // Stop at first successful ping
                    }

                    // If all ping attempts fail, try HTTP request
                    if (latency == Long.MAX_VALUE) {
                        return@withContext measureHttpLatency()
                    }

                    println("Ping latency in getCurrentNetworkStatus: $latency ms")
                    if (latency > PING_THRESHOLD_MS) NetworkStatus.Slow else NetworkStatus.Connected
                } catch (e: Exception) {
                    println("getCurrentNetworkStatus error: ${e.message}")
                    NetworkStatus.Disconnected
                }
            }

            // Update UI on main thread if needed
            if (status is NetworkStatus.Connected) {
                noInternetDialog?.dismiss()
                noInternetDialog = null
            }
        }

        // Return a default status since the actual check is asynchronous
        return NetworkStatus.Disconnected
    }

    /**
     * Averages only the attempts that got a reply. For example, replies of 120 ms and 180 ms with
     * one failure give 300 / 2 = 150 ms. When no attempt succeeds it returns Long.MAX_VALUE, which
     * the caller treats as failure. Each attempt waits at most HTTP_TIMEOUT_MS, so one host can
     * take about 6 seconds.
     */
    private fun measurePingLatency(host: String): Long {
        val numPings = 3 // Number of pings for averaging
        var totalLatency = 0L
        var successfulPings = 0

        repeat(numPings) {
            val startTime = System.currentTimeMillis()
            try {
                if (InetAddress.getByName(host).isReachable(HTTP_TIMEOUT_MS)) {
                    totalLatency += (System.currentTimeMillis() - startTime)
                    successfulPings++
                }
            } catch (e: IOException) {
                // This ping attempt failed
            }
        }

        return if (successfulPings > 0) totalLatency / successfulPings else Long.MAX_VALUE
    }

    /**
     * Each URL is timed from before the connection opens until the response code is read, so
     * connect time is included. A non-2xx code or an IOException moves on to the next URL. For
     * example, a 204 reply after 350 ms gives Connected, and the same reply after 800 ms gives
     * Slow.
     */
    private fun measureHttpLatency(): NetworkStatus {
        for (urlString in HTTP_URLS) {
            val startTime = System.currentTimeMillis()
            try {
                val url = URL(urlString)
                val connection = url.openConnection() as HttpURLConnection
                connection.connectTimeout = HTTP_TIMEOUT_MS
                connection.readTimeout = HTTP_TIMEOUT_MS
                val responseCode = try {
                    connection.connect()
                    connection.responseCode
                } finally {
                    // Disconnecting in finally releases the connection even when connect or
                    // responseCode throws; the exception still reaches the IOException handler
                    // below.
                    connection.disconnect()
                }

                val latency = System.currentTimeMillis() - startTime
                println("HTTP $urlString latency in getCurrentNetworkStatus: $latency ms")
                // Check if connection is successful (HTTP 200-299)
                if (responseCode in 200..299) {
                    return if (latency > PING_THRESHOLD_MS) NetworkStatus.Slow else NetworkStatus.Connected
                }
            } catch (e: IOException) {
                println("HTTP $urlString error in getCurrentNetworkStatus: ${e.message}")
                // Try next URL
            }
        }
        return NetworkStatus.Disconnected // All HTTP attempts failed
    }

    /**
     * Both branches attach the snackbar to binding.r1; isSuccess only selects the helper used, and
     * every call in this class uses the default false.
     */
    private fun showSnackBar(message: String, isSuccess: Boolean = false) {
        if (isSuccess) {
            snackBarForRelativeLayoutsuccess(message, "", binding.r1)
        } else {
            snackBarForRelativeLayout(message, "", binding.r1)
        }
    }



    private fun showProgressDialog() {
        progressDialog?.show()
    }

    private fun hideProgressDialog() {
        // Dismisses only when the dialog is showing, so repeated false loading events are
        // harmless.
        progressDialog?.let { if (it.isShowing) it.dismiss() }
    }
}
