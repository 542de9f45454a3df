/*
 * Runs the phone-number login screen: it restores a saved number and checkbox state, enables the
 * get-OTP button only when the number has 8 to 15 characters and both checkboxes are ticked, and
 * sends the login request through LoginViewModel. onCreate wires everything in a fixed order:
 * initView creates the progress dialog, the delay overlay binding and the battery receiver that
 * later steps use, and getDetails restores saved input before attachView attaches the listeners.
 * The observers then react to view-model results, and a "200" response code combined with the last
 * delivered user status decides whether to open OtpScreen, show a message or stay. Network status
 * and battery level are watched alongside, showing a no-internet dialog and a low-battery dialog
 * guarded by isDialogShown.
 */
package com.raldalor.platform.ui.login

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.raldalor.platform.R
import com.raldalor.platform.databinding.CommonDelayBinding
import com.raldalor.platform.databinding.LoginBinding
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.sealed.NetworkStatus
import com.raldalor.platform.ui.dialog.CustomSuccessDialog
import com.raldalor.platform.ui.otp.OtpScreen
import com.raldalor.platform.ui.termsandconditions.Termsandcondition
import com.raldalor.platform.util.BatteryLevelReceiver
import com.raldalor.platform.util.CheckInternetConnection
import com.raldalor.platform.util.DeveloperOptionsChecker
import com.raldalor.platform.util.Event
import com.raldalor.platform.util.NoInternetDialogUtil
import com.raldalor.platform.util.changeStatusColor
import com.raldalor.platform.util.progressDialog
import com.raldalor.platform.util.snackBarForRelativeLayout
import com.raldalor.platform.viewmodel.BatteryViewModel
import com.raldalor.platform.viewmodel.LoginViewModel
import com.google.android.material.card.MaterialCardView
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

@AndroidEntryPoint(AppCompatActivity::class)
class Login : Hilt_Login() {
    /**
     * Request code passed with the notification permission request in
     * checkPermissionOfNotification.
     */
    private val PERMISSION_REQUEST_CODE = 1001
    var default_pre = MyApplication.default_pre
    lateinit var loginBinding: LoginBinding
    lateinit var dialog:Dialog
    var digit: String? = null
    /**
     * Each edit of the phone field publishes the current text length as a String inside an Event;
     * digitlengthdata exposes the same stream read-only.
     */
    private val digitlength = MutableLiveData<Event<String>>()
    val digitlengthdata: LiveData<Event<String>>
        get() = digitlength
    private val loginViewModel: LoginViewModel by viewModels()
    private val MY_REQUEST_CODE = 1001
    var editor: SharedPreferences.Editor? = null
    /**
     * Number restored from the "cbphno" preference; null or blank means nothing was saved, which
     * leaves the button disabled at start.
     */
    var cbphno:String? = null
    /**
     * Restored from the "chekbox" preference; any non-blank value ticks the terms checkbox in
     * getDetails.
     */
    var chekbox:String? = null
    /**
     * Set to "1" by noInternetDialog; while it holds "1", the delayed-network message no longer
     * opens the delay overlay.
     */
    var chking:String? = null
    /**
     * Assigned when the get-OTP button is tapped, and countryCode also when the picker changes;
     * reading either before that throws, so the retry in opendelaypopup relies on a request having
     * been made first.
     */
    lateinit var phoneNumber:String
    lateinit var countryCode:String
    private val checkInternetConnection: CheckInternetConnection by lazy { CheckInternetConnection(this) }
    /**
     * Updated on every emission; the no-internet dialog gets a lambda that reads this field, so it
     * sees the newest status instead of the one at show time.
     */
    private var latestNetworkStatus: NetworkStatus = NetworkStatus.Disconnected
    /**
     * Cancelled in onDestroy, which stops any latency check still running from
     * getCurrentNetworkStatus.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Compared with the averaged ping time or the HTTP round trip; for example, an average of 620
     * ms is above 500 and gives Slow, while 480 ms gives Connected.
     */
    private val PING_THRESHOLD_MS = 500L // 500ms threshold for slow connection
    private val HTTP_TIMEOUT_MS = 2000 // 2-second timeout for HTTP fallback
    /**
     * Hosts are pinged in list order, and the first one that answers at least once decides the
     * result.
     */
    private val PING_HOSTS = listOf("8.8.8.8", "1.1.1.1").map(com.raldalor.platform.network.UrlProvider::host) // Google and Cloudflare
    /**
     * Used only when every ping host fails, tried in list order until one returns a 2xx code.
     */
    private val HTTP_URLS = listOf("https://www.google.com", "https://1.1.1.1").map(com.raldalor.platform.network.UrlProvider::url)
    private val batteryViewModel: BatteryViewModel by viewModels()
    private var batteryLevelReceiver: BatteryLevelReceiver? = null
    /**
     * Set when the low-battery dialog is shown and by noInternetDialog, and cleared only in
     * dismissNoInternetDialog, so the battery dialog appears once unless that reset happens.
     */
    private var isDialogShown = false // Flag to track dialog status
    // Low battery dialog currently attached to this activity, if any.
    private var batteryLowDialog: Dialog? = null
    private var noInternetDialog: Dialog? = null // Dialog instance to control dismissal
    lateinit var opponentDisconnectBinding: CommonDelayBinding
    /**
     * Kept in the companion object so the age checkbox state outlives this instance within the
     * same process; getDetails reapplies it when the screen is recreated.
     */
    companion object { var isCbAgeChecked = false }
    var otp: String? = null
    /**
     * Filled by the login observers and read later when a "200" response code arrives, together
     * with user_status.
     */
    var logintoken: String? = null
    var message: String? = null
    var status:String? = null
    var user_status:String? = null
    private var screenStartTime: Long = 0L
    /**
     * Matches a leading plus and one to four digits; the match is greedy, so "+447700" matches
     * "+4477".
     */
    val countryCodeRegex = "^\\+\\d{1,4}".toRegex()
    lateinit var inappdialog: Dialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginBinding = LoginBinding.inflate(layoutInflater)
        setContentView(loginBinding.root)
        // Keeps the display on for as long as this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        supportActionBar?.hide()
        changeStatusColor(this, R.color.black)
        // Must run first, because it creates dialog and opponentDisconnectBinding, which
        // attachView and the login observers use.
        initView()
        checkingPermission()
        // Runs before attachView so the restored number is placed in the field before the text
        // watcher is attached.
        getDetails()
        attachView()
        internetChecking()
        createObserverForLogin()
        createObserverFromBattery()
    }

    private fun createObserverFromBattery() {
        // Levels 0 to 3 inclusive open the dialog; 3 triggers it and 4 does not. A null level
        // throws at the non-null assertion.
        batteryViewModel.batteryLevel.observe(this, Observer { batteryLevel ->
            if (!isDialogShown && batteryLevel!! in 0..3) {
                isDialogShown = true
                showBatteryLowDialog()
            }
        })
    }
    override fun onDestroy() {
        // Dismissing here keeps the dialog window from outliving the activity.
        batteryLowDialog?.dismiss()
        batteryLowDialog = null
        super.onDestroy()
        coroutineScope.cancel()
        // The field is null if the receiver already unregistered itself through the initView
        // callback, so it is not unregistered twice.
        batteryLevelReceiver?.let { unregisterReceiver(it) }
    }

    @SuppressLint("SetTextI18n")
    private fun showBatteryLowDialog() {
        // Full-screen light-themed dialog with its title removed and a transparent background; it
        // cannot be cancelled by back or an outside touch, so only the button closes it.
        val dialog = Dialog(this, android.R.style.Theme_Light)
        batteryLowDialog = dialog
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.batterylowdialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val info = dialog.findViewById<MaterialCardView>(R.id.no)
        // Hiding the "no" card leaves a single acknowledge button.
        info?.visibility = View.GONE
        val yestext = dialog.findViewById<TextView>(R.id.yestext)
        yestext?.text = getString(R.string.got_it)
        val chktext = dialog.findViewById<TextView>(R.id.chktext)
        chktext?.text = getString(R.string.your_phone_battery_is_low_for_the_best_experience_please_ensure_your_device_is_charged_and_connected_to_the_internet)
        val nointernettext = dialog.findViewById<TextView>(R.id.nointernettext)
        nointernettext?.text = getString(R.string.low_battery_warning)
        val yesll = dialog.findViewById<RelativeLayout>(R.id.yeslay)
        yesll?.setOnClickListener {
            dialog.dismiss()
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
    override fun onBackPressed() {
        super.onBackPressed()
        // Clears the saved number and terms flag so the next visit starts empty; commit writes
        // them synchronously before the home screen is launched.
        editor = default_pre?.edit()
        editor?.remove("cbphno")
        editor?.remove("chekbox")
        editor?.commit()
        // Opens the home screen in a new task, putting the app in the background.
        val m = Intent(Intent.ACTION_MAIN)
        m.addCategory(Intent.CATEGORY_HOME)
        m.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(m)
    }
    private fun createObserverForLogin(){
        // Only an exact match of the delayed-network text opens the overlay; every other message
        // appears as a snackbar. The text is also kept in message for the non-200 branch below.
        loginViewModel.message.observe(this) {
            it.getContentIfNotHandled()?.let {
                message = it
                if (it == "Delayed network connection.Please try again later") {
                    if (chking == "1") {
                    } else {
                        opendelaypopup(it)
                    }
                } else {
                    snackBarForRelativeLayout(it, "", loginBinding.relative)
                }
            }
        }
        loginViewModel.progStatusData.observe(this) {
            // True shows the loader and false dismisses it; a null value throws at the assertion.
            if (it!!) {
                showProgressBar()
            } else {
                hideProgressBar()
            }
        }
        loginViewModel.activityuserstatusdata.observe(this) {
            it.getContentIfNotHandled()?.let {
                user_status = it
            }
        }
        loginViewModel.activitystatusdata.observe(this) {
            it.getContentIfNotHandled()?.let {
                status = it
            }
        }
        loginViewModel.logintokendata.observe(this) {
            it.getContentIfNotHandled()?.let {
                logintoken = it
            }
        }
        // Handles the response code after the status, token and message observers have stored
        // their latest values.
        loginViewModel.responsecodess.observe(this){
            it.getContentIfNotHandled()?.let {
                if (it == "200") {
                    // A successful request clears the number and terms flag saved for restoring
                    // this screen.
                    editor = default_pre?.edit()
                    editor?.remove("cbphno")
                    editor?.remove("chekbox")
                    editor?.commit()
                    // Statuses "0", "2", "3" and "4" all save the number under "phoneno" and open
                    // OtpScreen with the token, otp, number, country code and status.
                    if (user_status == "0") {
                        default_pre
                            ?.edit()
                            ?.putString("phoneno", phoneNumber)
                            ?.apply()
                        val i = Intent(this, OtpScreen::class.java)
                        i.putExtra("LoginToken", logintoken)
                        i.putExtra("OTP", otp)
                        i.putExtra("OTPsendNumber", phoneNumber)
                        i.putExtra("CountryCode", countryCode)
                        i.putExtra("user_status",user_status)
                        startActivity(i)
                    } else if (user_status == "4") {
                        default_pre
                            ?.edit()
                            ?.putString("phoneno", phoneNumber)
                            ?.apply()
                        val i = Intent(this, OtpScreen::class.java)
                        i.putExtra("LoginToken", logintoken)
                        i.putExtra("OTP", otp)
                        i.putExtra("OTPsendNumber", phoneNumber)
                        i.putExtra("CountryCode", countryCode)
                        i.putExtra("user_status",user_status)
                        startActivity(i)
                    } else if (user_status == "3") {
                        default_pre
                            ?.edit()
                            ?.putString("phoneno", phoneNumber)
                            ?.apply()
                        val i = Intent(this, OtpScreen::class.java)
                        i.putExtra("LoginToken", logintoken)
                        i.putExtra("OTP", otp)
                        i.putExtra("OTPsendNumber", phoneNumber)
                        i.putExtra("CountryCode", countryCode)
                        i.putExtra("user_status",user_status)
                        startActivity(i)
                        // Only status "3" also finishes this activity, so back from OtpScreen does
                        // not return here.
                        finish()
                    } else if (user_status == "1") {
                        // Status "1" leaves the user on this screen with an inactive-user message.
                        Log.v("jdoe", "Inactive")
                        snackBarForRelativeLayout(
                            "Inactive User", "",
                            loginBinding!!.relative
                        )
                    } else if (user_status == "2") {
                        default_pre
                            ?.edit()
                            ?.putString("phoneno", phoneNumber)
                            ?.apply()
                        val i = Intent(this, OtpScreen::class.java)
                        i.putExtra("LoginToken", logintoken)
                        i.putExtra("OTP", otp)
                        i.putExtra("OTPsendNumber", phoneNumber)
                        i.putExtra("CountryCode", countryCode)
                        i.putExtra("user_status",user_status)
                        startActivity(i)
                    }else if (user_status == "5"){
                        default_pre
                            ?.edit()
                            ?.putString("phoneno", phoneNumber)
                            ?.apply()
                        snackBarForRelativeLayout("Please enter valid mobile number.","",loginBinding!!.relative)
                    }
                }else{
                    // Any code other than "200" shows the message last delivered by the message
                    // observer.
                    snackBarForRelativeLayout(message!!, "", loginBinding.relative)
                }
            }
        }
    }

    // Shows the delayed-connection overlay; retry repeats the login request
    private fun opendelaypopup(message: String) {
        val loginbd = loginBinding
        opponentDisconnectBinding.opponentdisconnectlay.visibility = View.VISIBLE
        opponentDisconnectBinding.tryagain.setOnClickListener {
            opponentDisconnectBinding.opponentdisconnectlay.visibility = View.GONE
            loginbd.scrollView1.visibility = View.VISIBLE
            // Retries with the number and code stored from the last button tap.
            getLogin(phoneNumber,countryCode)
        }
    }
    private fun internetChecking() {
        // Connected dismisses and forgets the dialog; Disconnected or Slow shows a new one only
        // when none is showing; other statuses leave the dialog as it is.
        checkInternetConnection.observe(this) { status ->
            latestNetworkStatus = status
            if (status is NetworkStatus.Connected) {
                noInternetDialog?.dismiss()
                noInternetDialog = null
            } else if (status is NetworkStatus.Disconnected || status is NetworkStatus.Slow) {
                if (noInternetDialog == null || noInternetDialog?.isShowing == false) {
                    noInternetDialog =
                        NoInternetDialogUtil.showNoInternetDialog(this, { latestNetworkStatus }) {}
                }
            }
        }
    }
    /**
     * Returns Disconnected at once when there is no connected active network; otherwise it starts
     * a background check and still returns Disconnected straight away. The check can only dismiss
     * the no-internet dialog, for example when the first host averages 120 ms and yields
     * Connected.
     */
    private fun getCurrentNetworkStatus(context: Context): NetworkStatus {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo

        // Check if the device is connected to the internet
        if (activeNetwork == null || !activeNetwork.isConnected) {
            return NetworkStatus.Disconnected
        }

        // Perform ping-based speed check
        coroutineScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    // Long.MAX_VALUE marks a host that never answered.
                    var latency: Long = Long.MAX_VALUE
                    // Try ping to multiple hosts
                    for (host in PING_HOSTS) {
                        latency = measurePingLatency(host)
                        if (latency != Long.MAX_VALUE) break // If a successful ping, no need to try other hosts
                    }

                    // If ping failed, try HTTP-based latency check
                    if (latency == Long.MAX_VALUE) {
                        // Only reached when every host failed; the HTTP check then decides the
                        // result by itself.
                        return@withContext measureHttpLatency()
                    }

                    println("Ping latency in getCurrentNetworkStatus: $latency ms")
                    return@withContext if (latency > PING_THRESHOLD_MS) NetworkStatus.Slow else NetworkStatus.Connected
                } catch (e: Exception) {
                    println("getCurrentNetworkStatus error: ${e.message}")
                    // Any exception during the check counts as Disconnected.
                    return@withContext NetworkStatus.Disconnected
                }
            }

            // Slow or Disconnected results leave the dialog untouched.
            if (result is NetworkStatus.Connected) {
                noInternetDialog?.dismiss()
                noInternetDialog = null
            }
        }

        return NetworkStatus.Disconnected // Default until ping check completes
    }
    // Measure ping latency using InetAddress
    private fun measurePingLatency(host: String): Long {
        val attempts = 3
        var totalLatency: Long = 0
        var successfulPings = 0

        for (i in 0 until attempts) {
            val startTime = System.currentTimeMillis()
            try {
                val isReachable = InetAddress.getByName(host).isReachable(2000)
                // An unreachable reply is not an exception; it simply adds nothing to the average.
                if (isReachable) {
                    val latency = System.currentTimeMillis() - startTime
                    totalLatency += latency
                    successfulPings++
                }
            } catch (e: IOException) {
                // Ping failed, try next attempt or host
                continue
            }
        }

        return if (successfulPings > 0) totalLatency / successfulPings else Long.MAX_VALUE
    }

    // Fallback: Measure HTTP request latency
    private fun measureHttpLatency(): NetworkStatus {
        for (url in HTTP_URLS) {
            val startTime = System.currentTimeMillis()
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = HTTP_TIMEOUT_MS
                connection.readTimeout = HTTP_TIMEOUT_MS
                val responseCode = try {
                    connection.connect()
                    connection.responseCode
                } finally {
                    // Disconnect runs even when reading the code throws, so the connection is
                    // closed before the next URL.
                    connection.disconnect()
                }
                val latency = System.currentTimeMillis() - startTime
                println("HTTP $url latency in getCurrentNetworkStatus: $latency ms")
                // A non-2xx code falls through to the next URL, like an I/O error does.
                if (responseCode in 200..299) { // Successful response
                    return if (latency > PING_THRESHOLD_MS) NetworkStatus.Slow else NetworkStatus.Connected
                }
            } catch (e: IOException) {
                println("HTTP $url error in getCurrentNetworkStatus: ${e.message}")
                continue // Try next URL
            }
        }
        // Every URL failed or answered outside 200 to 299.
        return NetworkStatus.Disconnected
    }
    /**
     * Builds the no-internet dialog and marks both flags; it assigns the shared dialog field, so
     * showProgressBar and hideProgressBar act on this dialog after it runs.
     */
    private fun noInternetDialog() {
        chking = "1"
        isDialogShown = true
        dialog = object : CustomSuccessDialog(
            this@Login,
            getString(R.string.no_internet),
            getString(R.string.check_your_internet_connection_try_again),
            getString(R.string.try_again),
            R.mipmap.no_internet_image
        ) {
            override fun onOk() {

            }
            override fun onCancel() {
                // Cancelling dismisses the dialog and clears isDialogShown, which lets the
                // low-battery dialog appear again.
                dismissNoInternetDialog(dialog)
            }
        }
    }
    private fun dismissNoInternetDialog(dialog: Dialog) {
        isDialogShown = false
        dialog.dismiss()
    }
    private fun attachView() {
        val ll = loginBinding
        // The font may be null if it cannot be loaded, and it is passed on as is.
        val carosextrabold: Typeface? =
            ResourcesCompat.getFont(this@Login, R.font.carosextrabold)
        ll.tvCode.setTypeFace(carosextrabold)
        // Dispatchers.Main posts this block to the main thread, so the listeners below are
        // attached after onCreate has returned, after the observers were registered.
        CoroutineScope(Dispatchers.Main).launch {
            opponentDisconnectBinding.opponentdisconnectlay.visibility = View.GONE
            ll.scrollView1.visibility = View.VISIBLE
            ll.tvCode.setOnCountryChangeListener {
                countryCode = ll.tvCode.selectedCountryCodeWithPlus
                // Saves the picked code immediately so it is stored even before a request is sent.
                default_pre?.edit()?.putString("countrycode",countryCode)?.apply()
            }
            ll.tvTCtext.setOnClickListener {
                // Saves the typed number before leaving for the terms screen, so getDetails can
                // restore it if this screen is created again.
                default_pre
                    ?.edit()
                    ?.putString("cbphno", ll.edPhoneNumber.text.toString())
                    ?.apply()
                val i = Intent(this@Login, Termsandcondition::class.java)
                i.putExtra("fromwhichpage", "login")
                startActivity(i)
            }
            ll.edPhoneNumber.requestFocus()
            // The initial button state comes from the restored number only; for example,
            // "12345678" (8 characters) with both boxes ticked enables it, while a blank number
            // always disables it.
            if (cbphno.isNullOrBlank()) {
                ll.btnGetOTP.setEnabled(false);
                ll.btnGetOTP.setCardBackgroundColor(getColor(R.color.disablecolor));
                ll.btnName.setTextColor(getColor(R.color.white));
            } else if (cbphno!!.length in 8..15 &&
                ll.cbTerms.isChecked && ll.cbage.isChecked() == true
            ) {
                ll.btnGetOTP.setEnabled(true);
                ll.btnGetOTP.setCardBackgroundColor(ContextCompat.getColor(this@Login, R.color.blue));
                ll.btnName.setTextColor(ContextCompat.getColor(this@Login, R.color.white));
            } else {
                ll.btnGetOTP.setEnabled(false);
                ll.btnGetOTP.setCardBackgroundColor(getColor(R.color.disablecolor));
                ll.btnName.setTextColor(getColor(R.color.white));
            }
            // Unticking terms always disables the button; ticking it enables the button only if
            // the number rule and the age box also pass.
            ll.cbTerms.setOnCheckedChangeListener(OnCheckedChangeListener { _, b ->
                if (b) {
                    try {
                        ll.cbTerms.isChecked = true
                        // The current text is checked once the user has typed; before that, the
                        // restored number is used. digit stays null until the user types, because the restored text
                        // is set before this watcher exists. With neither present, the exception
                        // is logged and the button keeps its state.
                        if ((digit ?: cbphno!!).length in 8..15
                            && ll.cbage.isChecked == true
                        ) {
                            ll.btnGetOTP.setEnabled(true);
                            ll.btnGetOTP.setCardBackgroundColor(ContextCompat.getColor(this@Login, R.color.blue));
                            ll.btnName.setTextColor(ContextCompat.getColor(this@Login, R.color.white));
                        } else {
                            ll.btnGetOTP.setEnabled(false);
                            ll.btnGetOTP.setCardBackgroundColor(getColor(R.color.disablecolor));
                            ll.btnName.setTextColor(getColor(R.color.white));
                        }
                    } catch (e: Exception) {
                        Log.v("Exception", e.toString())
                    }
                } else {
                    try {
                        ll.btnGetOTP.setEnabled(false);
                        ll.btnGetOTP.setCardBackgroundColor(getColor(R.color.disablecolor));
                        ll.btnName.setTextColor(getColor(R.color.white));
                    } catch (e: Exception) {

                    }
                }
            })
            ll.cbage.setOnCheckedChangeListener(OnCheckedChangeListener { compoundButton, b ->
                isCbAgeChecked = b
                if (b) {
                    try {
                        ll.cbage.isChecked = true
                        if ((digit ?: cbphno!!).length in 8..15
                            && ll.cbTerms.isChecked == true
                        ) {
                            ll.btnGetOTP.setEnabled(true);
                            ll.btnGetOTP.setCardBackgroundColor(ContextCompat.getColor(this@Login, R.color.blue));
                            ll.btnName.setTextColor(ContextCompat.getColor(this@Login, R.color.white));
                        } else {
                            ll.btnGetOTP.setEnabled(false);
                            ll.btnGetOTP.setCardBackgroundColor(getColor(R.color.disablecolor));
                            ll.btnName.setTextColor(getColor(R.color.white));
                        }
                    } catch (e: Exception) {
                        Log.v("Exception", e.toString())
                    }
                } else {
                    try {
                        ll.btnGetOTP.setEnabled(false);
                        ll.btnGetOTP.setCardBackgroundColor(getColor(R.color.disablecolor));
                        ll.btnName.setTextColor(getColor(R.color.white));
                    } catch (e: Exception) {
                        Log.v("Exception", e.toString())
                    }
                }
            })
            ll.edPhoneNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {

                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                    // This always uses the current text, never the
                    // restored number.
                    digit = charSequence.toString()
                    // Publishes the length as a string, for example "10" for a ten-digit entry.
                    digitlength.value = Event(digit!!.length.toString())
                    // Same rule as the checkbox listeners: 8 to 15 characters and both boxes
                    // ticked, so 7 or 16 characters disable the button.
                    if (digit!!.length in 8..15 && ll.cbTerms.isChecked() == true && ll.cbage.isChecked() == true) {
                        ll.btnGetOTP.setEnabled(true);
                        ll.btnGetOTP.setCardBackgroundColor(getColor(R.color.blue));
                        ll.btnName.setTextColor(ContextCompat.getColor(this@Login, R.color.white));
                    } else {
                        ll.btnGetOTP.setEnabled(false)
                        ll.btnGetOTP.setCardBackgroundColor(getColor(R.color.disablecolor));
                        ll.btnName.setTextColor(getColor(R.color.white)
                        );
                    }
                }

                override fun afterTextChanged(editable: Editable?) {}
            })
            ll.btnGetOTP.setOnClickListener {
                // Surrounding whitespace is trimmed from the number before it is sent, and the
                // country code is read again from the picker and saved.
                phoneNumber = ll.edPhoneNumber.text.toString().trim()
                countryCode = ll.tvCode.selectedCountryCodeWithPlus
                default_pre?.edit()?.putString("countrycode",countryCode)?.apply()
                getLogin(phoneNumber,countryCode)
            }
        }
    }
    private fun getLogin(phoneNumber:String,countryCode:String?){
        // The loader is shown before the request; progStatusData hides it again when the view
        // model reports false.
        showProgressBar()
        // The country code must be non-null here, or the assertion throws before the request is
        // made.
        loginViewModel.loginuser(phoneNumber,"login",countryCode!!)
    }
    private fun showProgressBar() {
        showDialogLoader()
    }

    private fun hideProgressBar() {
        dialog.dismiss()
    }
    private fun showDialogLoader() {
        // Shows the loader only after initView has assigned dialog.
        if (::dialog.isInitialized) {
            dialog.show()
        }
    }
    private fun initView() {
        // block screen capturing
        DeveloperOptionsChecker.blockScreenCapture(this)
        // Binds the included delay layout so opendelaypopup and attachView can toggle its
        // visibility.
        opponentDisconnectBinding = CommonDelayBinding.bind(loginBinding.includeOpponentDisconnect.root)
        dialog = progressDialog(this)
        // The callback unregisters the receiver once and clears the field, so onDestroy skips it
        // afterwards.
        batteryLevelReceiver = BatteryLevelReceiver(this, batteryViewModel) {
            // Ensure the receiver is unregistered when the condition is met
            batteryLevelReceiver?.let {
                unregisterReceiver(it)
                batteryLevelReceiver = null // Clear the reference to avoid leaks
            }
        }
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery state right away.
        registerReceiver(batteryLevelReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    private fun getDetails() {
        cbphno = default_pre?.getString("cbphno",null)
        chekbox = default_pre?.getString("chekbox",null)
        // The age box comes from the in-memory companion flag, while the terms box and number come
        // from preferences.
        loginBinding.cbage.isChecked = isCbAgeChecked
        loginBinding.cbTerms.isChecked = !chekbox.isNullOrBlank()
        // A blank saved number leaves the field empty, and the button disabled.
        if (!cbphno.isNullOrBlank()){
            loginBinding.edPhoneNumber.setText(cbphno)
        }
    }

    private fun checkingPermission() {
        // The POST_NOTIFICATIONS runtime permission exists only from API level 33, so older
        // versions skip the request.
        if (Build.VERSION.SDK_INT >= 33) {
            checkPermissionOfNotification()
        }
    }

    private fun checkPermissionOfNotification() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Asks only when the permission is not yet granted, so a returning user who granted it
            // sees no prompt.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                PERMISSION_REQUEST_CODE
            )
        }
    }
}
