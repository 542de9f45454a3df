/*
 * Runs OTP verification: it reads the login details from the launching intent and sets up four
 * single-digit fields. It also starts a two-minute countdown that controls the resend link and
 * observes the LiveData of VerifyOtpViewModel and LoginViewModel. Verification results arrive as
 * separate one-shot events. The responsecodess observer branches on the status value last stored
 * by an activitystatusdata observer, so the order in which the view models post these values
 * decides the navigation. Connectivity from CheckInternetConnection and battery level from a
 * BatteryLevelReceiver feeding BatteryViewModel can each raise a blocking dialog. Shared mutable
 * fields such as status, message, token, chking and isDialogShown pass values between these
 * observers.
 */
package com.raldalor.platform.ui.otp

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.raldalor.platform.R
import com.raldalor.platform.databinding.OtpscreenBinding
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.sealed.NetworkStatus
import com.raldalor.platform.ui.setusername.ProfileImage
import com.raldalor.platform.ui.successpage.SuccessPage
import com.raldalor.platform.util.BatteryLevelReceiver
import com.raldalor.platform.util.CheckInternetConnection
import com.raldalor.platform.util.DeveloperOptionsChecker
import com.raldalor.platform.util.NoInternetDialogUtil
import com.raldalor.platform.util.OTPEditText
import com.raldalor.platform.util.changeStatusColor
import com.raldalor.platform.util.maskmobileNumber
import com.raldalor.platform.util.progressDialog
import com.raldalor.platform.util.snackBarForRelativeLayout
import com.raldalor.platform.viewmodel.BatteryViewModel
import com.raldalor.platform.viewmodel.LoginViewModel
import com.raldalor.platform.viewmodel.VerifyOtpViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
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
 * OtpScreen handles the OTP verification process, 4-digit OTP fields,
 * UI navigation, and shared preference updates.
 */

@AndroidEntryPoint(AppCompatActivity::class)
@Suppress("NAME_SHADOWING")
class OtpScreen : Hilt_OtpScreen() {
    private var otpRunnable: Runnable? = null
    private var otpHandler: Handler? = null
    /**
     * Holds the started timer so onDestroy can cancel it and stop onTick from touching the binding
     * after the activity is gone.
     */
    internal var countDownTimer: CountDownTimer? = null
    /**
     * Reset to null by every error branch of the verify response observer, together with clearing
     * the digit fields.
     */
    var enteredOTP: String? = null
    /**
     * First set to the progress loader in initView. noInternetDialog() assigns a NoInternetDialog
     * here, and after that showProgressBar and hideProgressBar act on that dialog.
     */
    lateinit var dialog: Dialog
    /**
     * Starts as the LoginToken intent extra and is replaced whenever loginViewModel.logintokendata
     * emits. The value is forwarded to ProfileImage on the "0" status path.
     */
    lateinit var token: String
    /**
     * The OTP extra from the intent, written into the otp view by getDetails.
     */
    lateinit var otp: String
    private var otpFields: List<OTPEditText>? = null
    /**
     * Starts from the user_status extra and is overwritten by
     * loginViewModel.activityuserstatusdata.
     */
    lateinit var user_status: String
    lateinit var countryCode: String
    lateinit var oTPsendNumber: String
    lateinit var otpscreenBinding: OtpscreenBinding
    /**
     * Taken from MyApplication when the activity is constructed. Because every write goes through
     * ?.edit(), all preference writes are skipped when this is null.
     */
    var default_pre: SharedPreferences? = MyApplication.default_pre
    var editor: SharedPreferences.Editor? = null
    /**
     * Latest status string from either view model. The verify response observer only acts on "0",
     * "1", "3" and "4".
     */
    var status: String? = null
    internal val verifyOtpViewModel: VerifyOtpViewModel by viewModels()
    internal val loginViewModel: LoginViewModel by viewModels()
    /**
     * Latest message from either view model. Several response branches read it with !!, so it must
     * be set before a non-200 code arrives.
     */
    var message: String? = null
    /**
     * Main-thread scope used by getCurrentNetworkStatus and cancelled in onDestroy, which stops
     * any pending HTTP check.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private val checkInternetConnection: CheckInternetConnection by lazy{CheckInternetConnection(this)}
    /**
     * Kept so that a Connected status can dismiss the dialog, and so that a second dialog is not
     * opened while one is showing.
     */
    private var noInternetDialog: Dialog? = null
    /**
     * Shared by the no-internet and battery-low flows. The battery dialog opens only while this is
     * false, and dismissNoInternetDialog sets it back to false.
     */
    private var isDialogShown = false
    // Low battery dialog currently attached to this activity, if any.
    private var batteryLowDialog: Dialog? = null
    /**
     * Set to "1" by noInternetDialog(). While it holds "1", neither view model's delay message nor
     * an unknown response code opens the delay popup.
     */
    var chking: String? = null
    /**
     * An HTTP round trip longer than this many milliseconds is reported as Slow rather than
     * Connected.
     */
    internal val PING_THRESHOLD_MS = 500L
    /**
     * Used as the isReachable timeout and as both the connect and read timeout for each HTTP
     * probe.
     */
    private val HTTP_TIMEOUT_MS = 2000 // 2 seconds
    internal val PING_HOSTS = listOf("8.8.8.8", "1.1.1.1").map(com.raldalor.platform.network.UrlProvider::host)
    /**
     * Tried in list order by measureHttpLatency, and the first 2xx answer decides the result.
     */
    private val HTTP_URLS = listOf("https://www.google.com", "https://1.1.1.1").map(com.raldalor.platform.network.UrlProvider::url)
    private val batteryViewModel: BatteryViewModel by viewModels()
    private var batteryLevelReceiver: BatteryLevelReceiver? = null
    /**
     * Updated on every connectivity emission. The no-internet dialog receives a lambda that reads
     * this field, so it sees changes made after the dialog was created.
     */
    internal var latestNetworkStatus: NetworkStatus = NetworkStatus.Disconnected

    /** Initialize view binding and screen setup */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any of the calls below, since they all read
        // otpscreenBinding.
        otpscreenBinding = OtpscreenBinding.inflate(layoutInflater)
        setContentView(otpscreenBinding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        supportActionBar?.hide()
        changeStatusColor(this, R.color.black)
        // initView creates the progress dialog before any observer can call showProgressBar.
        initView()
        // Must run before timers(), because onTick reads the lateinit countryCode and
        // oTPsendNumber.
        getDetails()
        forOTPtextBoxes()
        attachView()
        timers()
        internetChecking()
        creatreObserverForLogin()
        createObserverForVeryfyOtp()
        createObserverFromBattery()
    }

    /** Starts retriever service */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(this)
        val task = client.startSmsRetriever()
        task.addOnSuccessListener {
        Log.d("OTP", "SMS Retriever started")
        }.addOnFailureListener {
            Log.e("OTP", "SMS Retriever failed", it)
        }
    }

    /** Check for developer options */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from system settings repeats the developer-options
        // check.
        developerOptionChecker()
    }
    private  fun developerOptionChecker() {
        DeveloperOptionsChecker.checkAndShowDeveloperOptionsDialog(this)
    }

    /** Observe verifyOtpViewModel LiveData */
    private fun createObserverForVeryfyOtp() {
        // Shows the shared progress dialog while a verify request is running and dismisses it when
        // the request ends.
        verifyOtpViewModel.progStatusData.observe(this@OtpScreen, androidx.lifecycle.Observer { progStatus ->
            if (progStatus) showProgressBar() else hideProgressBar()
        })

        // Only this exact delay text opens the delay popup, and not while the no-internet flow has
        // set chking to "1".
        verifyOtpViewModel.message.observe(this@OtpScreen) { event ->
            event.getContentIfNotHandled()?.let {
                message = it
                if (message == "Delayed network connection.Please try again later") {
                    if (chking != "1") {
                        opendelaypopup(message!!)
                    }
                }
            }
        }

        verifyOtpViewModel.activitystatusdata.observe(this@OtpScreen) { event ->
            event.getContentIfNotHandled()?.let {
                status = it
                Log.v("status", status!!)
            }
        }


        // Stores the token under "logintoken" and also hands it to saveOtpToken in lifecycleScope,
        // which is cancelled when the activity is destroyed.
        verifyOtpViewModel.authtokenndata.observe(this@OtpScreen) { event ->
            event.getContentIfNotHandled()?.let { token_id ->
                default_pre?.edit()?.putString("logintoken", token_id)?.apply()
                lifecycleScope.launch {
                    saveOtpToken(this@OtpScreen,token_id)
                }
            }
        }

        // Each of this and the next three observers copies one profile field into preferences
        // under a fixed key.
        verifyOtpViewModel.iddata.observe(this@OtpScreen) { event ->
            event.getContentIfNotHandled()?.let {
                default_pre?.edit()?.putString("userid", it)?.apply()
            }
        }

        verifyOtpViewModel.usernamedata.observe(this@OtpScreen) { event ->
            event.getContentIfNotHandled()?.let {
                default_pre?.edit()?.putString("username", it)?.apply()
            }
        }

        verifyOtpViewModel.namedata.observe(this@OtpScreen) { event ->
            event.getContentIfNotHandled()?.let {
                default_pre?.edit()?.putString("name", it)?.apply()
            }
        }

        verifyOtpViewModel.profile_picturedata.observe(this@OtpScreen) { event ->
            event.getContentIfNotHandled()?.let {
                default_pre?.edit()?.putString("profile_picture", it)?.apply()
            }
        }


        // Success codes branch on the stored status. Error codes clear otpView, enteredOTP and all
        // four digits, and most of them also show the last message.
        verifyOtpViewModel.responsecodess.observe(this@OtpScreen) { event ->
            event.getContentIfNotHandled()?.let {
            when (it) {
                "200" -> {
                    // Status "0" goes to ProfileImage with the current token and fromwhichpage
                    // "1". finish() removes the OTP screen from the back stack.
                    if (status.equals("0")) {
                        val usernameintent = Intent(this, ProfileImage::class.java)
                        usernameintent.putExtra("LoginToken", token)
                        usernameintent.putExtra("fromwhichpage", "1")
                        startActivity(usernameintent)
                        finish()
                    } else if (status.equals("1")) {
                        otpscreenBinding.cvVerify.visibility = View.INVISIBLE
                        Log.v("userstatus", status!!)
                        val usernameintent = Intent(this, SuccessPage::class.java)
                        startActivity(usernameintent)
                        finish()
                    } else if (status.equals("3")) {
                        Log.v("dasdsadsad", "3")
                        snackBarForRelativeLayout("Please enter valid verification code", "", otpscreenBinding.otpLay)
                    } else if (status.equals("4")) {
                        Log.v("dasdsadsad", "4")
                        snackBarForRelativeLayout("OTP has expired", "", otpscreenBinding.otpLay)
                    }

                }

                "201" -> {
                    if (status.equals("0")) {
                        val usernameintent = Intent(this, ProfileImage::class.java)
                        usernameintent.putExtra("LoginToken", token)
                        usernameintent.putExtra("fromwhichpage", "1")
                        startActivity(usernameintent)
                        finish()
                    } else if (status.equals("1")) {
                        otpscreenBinding.cvVerify.visibility = View.INVISIBLE
                        Log.v("userstatus", status!!)
                        val usernameintent = Intent(this, SuccessPage::class.java)
                        startActivity(usernameintent)
                        finish()
                    } else if (status.equals("3")) {
                        snackBarForRelativeLayout("Please enter valid verification code", "", otpscreenBinding.otpLay)
                    } else if (status.equals("4")) {
                        snackBarForRelativeLayout("OTP has expired", "", otpscreenBinding.otpLay)
                    }

                }

                "500" -> {
                    val otpview = otpscreenBinding.otpView
                    otpview.text!!.clear()
                    enteredOTP = null
                    otpscreenBinding.digit1.text!!.clear()
                    otpscreenBinding.digit2.text!!.clear()
                    otpscreenBinding.digit3.text!!.clear()
                    otpscreenBinding.digit4.text!!.clear()
                    snackBarForRelativeLayout(message!!, "", otpscreenBinding.otpLay)

                }

                "400" -> {
                    val otpview = otpscreenBinding.otpView
                    otpview.text!!.clear()
                    enteredOTP = null
                    otpscreenBinding.digit1.text!!.clear()
                    otpscreenBinding.digit2.text!!.clear()
                    otpscreenBinding.digit3.text!!.clear()
                    otpscreenBinding.digit4.text!!.clear()
                    snackBarForRelativeLayout(message!!, "", otpscreenBinding.otpLay)
                }

                "404" -> {
                    val otpview = otpscreenBinding.otpView
                    otpview.text!!.clear()
                    enteredOTP = null
                    otpscreenBinding.digit1.text!!.clear()
                    otpscreenBinding.digit2.text!!.clear()
                    otpscreenBinding.digit3.text!!.clear()
                    otpscreenBinding.digit4.text!!.clear()
                    snackBarForRelativeLayout(message!!, "", otpscreenBinding.otpLay)
                }

                "412" -> {
                    val otpview = otpscreenBinding.otpView
                    otpview.text!!.clear()
                    enteredOTP = null
                    otpscreenBinding.digit1.text!!.clear()
                    otpscreenBinding.digit2.text!!.clear()
                    otpscreenBinding.digit3.text!!.clear()
                    otpscreenBinding.digit4.text!!.clear()
                    snackBarForRelativeLayout(message!!, "", otpscreenBinding.otpLay)
                }

                "411" -> {
                    val otpview = otpscreenBinding.otpView
                    otpview.text!!.clear()
                    enteredOTP = null
                    otpscreenBinding.digit1.text!!.clear()
                    otpscreenBinding.digit2.text!!.clear()
                    otpscreenBinding.digit3.text!!.clear()
                    otpscreenBinding.digit4.text!!.clear()
                }

                "503" -> {
                    val otpview = otpscreenBinding.otpView
                    otpview.text!!.clear()
                    enteredOTP = null
                    otpscreenBinding.digit1.text!!.clear()
                    otpscreenBinding.digit2.text!!.clear()
                    otpscreenBinding.digit3.text!!.clear()
                    otpscreenBinding.digit4.text!!.clear()
                    snackBarForRelativeLayout(message!!, "", otpscreenBinding.otpLay)
                }

                "401" -> {
                    val otpview = otpscreenBinding.otpView
                    otpview.text!!.clear()
                    enteredOTP = null
                    otpscreenBinding.digit1.text!!.clear()
                    otpscreenBinding.digit2.text!!.clear()
                    otpscreenBinding.digit3.text!!.clear()
                    otpscreenBinding.digit4.text!!.clear()
                }

                else -> {
                    if (chking != "1") {
                        val custmizedmsg = getString(R.string.wrongmsg)
                        opendelaypopup(custmizedmsg)
                    }
                }

            }
            }
        }
    }

    /** Observe login-related LiveData */
    private fun creatreObserverForLogin() {
        // Every login message is shown as a snackbar. The delay text also opens the popup when
        // chking is not "1".
        loginViewModel.message.observe(
            this@OtpScreen) { event ->
                event.getContentIfNotHandled()?.let {
                    message = it;
                    snackBarForRelativeLayout(message!!, "", otpscreenBinding.otpLay)
                    if (message == "Delayed network connection.Please try again later" &&  chking != "1"){
                        opendelaypopup(message!!)
                    }
                }
            }


        //Progress Status observer
        loginViewModel.progStatusData
            .observe(this@OtpScreen, androidx.lifecycle.Observer { progstatus ->
                if (progstatus) {
                    showProgressBar()
                } else {
                    hideProgressBar()
                }
            })


        // Both status observers write the shared fields that the verify response observer later
        // reads.
        loginViewModel.activityuserstatusdata.observe(this@OtpScreen) { event ->
            event.getContentIfNotHandled()?.let {
                user_status = it
            }
        }
        loginViewModel.activitystatusdata.observe(this@OtpScreen) { event ->
            event.getContentIfNotHandled()?.let {
                status = it
            }
        }
        //login Token Observer
        loginViewModel.logintokendata
            .observe(this@OtpScreen) { event ->
                event.getContentIfNotHandled()?.let { LoginToken ->
                    token = LoginToken
                }
            }


        //Response code observer
        loginViewModel.responsecodess
            .observe(this@OtpScreen) { event ->
                event.getContentIfNotHandled()?.let { response_code ->
                    when (response_code) {
                        "200" -> {

                        }
                        else -> {
                            snackBarForRelativeLayout(message!!, "", otpscreenBinding.otpLay)
                        }
                    }
                }
            }
    }

    /**
     * Builds OtpDelayDialog from fixed request-timeout, body and try-again strings and the
     * out_of_cash image.
     */
    private fun opendelaypopup(message: String) {
        val title = getString(R.string.request_timeout)
        val body = getString(R.string.the_expected_response_from_the_server_was_not_received_within_the_allotted_time_please_attempt_your_request_again_later)
        val buttonText = getString(R.string.try_again)
        val outOfCash = R.mipmap.out_of_cash

        OtpDelayDialog(this, title, body, buttonText, outOfCash)

    }

    /**
     * Sets chking and isDialogShown before building the dialog, which suppresses later delay
     * popups and the battery dialog.
     */
    private fun noInternetDialog() {
        chking = "1"
        isDialogShown = true
        val title = getString(R.string.no_internet)
        val body = getString(R.string.check_your_internet_connection_try_again)
        val buttonText = getString(R.string.try_again)
        val noInternetImage = R.mipmap.no_internet_image

        dialog = NoInternetDialog(this, title, body, buttonText, noInternetImage)

    }

    /**
     * Clearing the flag before dismissing lets the battery-low dialog appear again afterwards.
     */
    internal fun dismissNoInternetDialog(dialog: Dialog) {
        isDialogShown = false
        dialog.dismiss()
    }

    /**
     * On Connected the dialog is dismissed and its reference dropped. On Disconnected or Slow a
     * dialog is created only if none is showing. Retry finishes the activity whenever the status
     * is anything other than Disconnected, including Slow.
     */
    private fun internetChecking() {
        checkInternetConnection.observe(this) { status ->
            latestNetworkStatus = status
            when (status) {
                is NetworkStatus.Connected -> {
                    noInternetDialog?.dismiss()
                    noInternetDialog = null
                }
                is NetworkStatus.Disconnected, is NetworkStatus.Slow -> {
                    if (noInternetDialog?.isShowing != true) {
                        noInternetDialog = NoInternetDialogUtil.showNoInternetDialog(
                            this, { latestNetworkStatus },
                            onRetry = {
                                if (latestNetworkStatus !=  NetworkStatus.Disconnected) {
                                    finish()
                                }
                            },
                            onDismiss = {
                            }
                        )
                    }
                }
            }
        }
    }


    /**
     * Checks the current network status. Returns Disconnected right away and
     * dismisses the no-internet dialog once the background check reports a connection.
     */
    private fun getCurrentNetworkStatus(context: Context): NetworkStatus {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        @Suppress("DEPRECATION")
        val activeNetwork = connectivityManager.activeNetworkInfo

        // First check basic connectivity
        if (activeNetwork?.isConnected != true) {
            // When no active network is connected, this returns at once and no HTTP probe is
            // launched.
            return NetworkStatus.Disconnected
        }

        // Launch network checks on IO dispatcher
        coroutineScope.launch {
            // measureHttpLatency performs blocking socket I/O, so it runs on the IO dispatcher and
            // its result is handled back on Main.
            val networkStatus = withContext(Dispatchers.IO) {
                measureHttpLatency()
            }

            when (networkStatus) {
                is NetworkStatus.Connected -> {
                    noInternetDialog?.dismiss()
                    noInternetDialog = null
                }
                else -> {
                }
            }
        }

        return NetworkStatus.Disconnected // Default return until network check completes

    }

    /**
     * Measures network latency to a host with multiple ping attempts for accuracy
     */
    internal fun measurePingLatency(host: String): Long {
        // Makes three attempts. Example: if two succeed in 40 ms and 60 ms and one fails, the
        // result is 100 / 2 = 50 ms.
        val attempts = 3 // Number of ping attempts for accuracy
        var totalLatency = 0L
        var successfulPings = 0

        repeat(attempts) {
            // Timing starts before getByName, so the measured latency includes name resolution as
            // well as the reachability check.
            val startTime = System.currentTimeMillis()

            try {
                val addr = InetAddress.getByName(host)
                val reachable = addr.isReachable(HTTP_TIMEOUT_MS)

                if (reachable) {
                    totalLatency += (System.currentTimeMillis() - startTime)
                    successfulPings++
                }
            } catch (e: IOException) {
                // Ignore failed pings in average calculation
            }
        }

        return if (successfulPings > 0) {
            totalLatency / successfulPings
        } else {
            // Long.MAX_VALUE is larger than any threshold, so a comparison treats a host with no
            // successful ping as unusable.
            Long.MAX_VALUE // Consider connection dead if all pings fail
        }
    }

    /**
     * Returns on the first URL that answers 2xx, as Slow or Connected by latency. Non-2xx answers
     * and IOExceptions move to the next URL, and Disconnected means every URL failed. Each URL can
     * take up to the connect timeout plus the read timeout.
     */
    internal fun measureHttpLatency(): NetworkStatus {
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
                    connection.disconnect()
                }

                // Latency covers opening, connecting, reading the status and disconnecting.
                // Example: a 200 after 620 ms exceeds 500 ms and gives Slow.
                val latency = System.currentTimeMillis() - startTime
                println("HTTP $url latency in getCurrentNetworkStatus: $latency ms")

                return if (responseCode in 200..299) {
                    if (latency > PING_THRESHOLD_MS) {
                        NetworkStatus.Slow
                    } else {
                        NetworkStatus.Connected
                    }
                } else {
                    continue
                }
            } catch (e: IOException) {
                println("HTTP $url error in getCurrentNetworkStatus: ${e.message}")
                continue
            }
        }
        return NetworkStatus.Disconnected
    }


    /** Get intent extras */
    private fun getDetails() {
        // Calling toString() on a nullable String turns a missing extra into the text "null"
        // instead of throwing, so every lateinit field here is always initialised.
        token = (intent.getStringExtra("LoginToken") as String?).toString()
        otp = (intent.getStringExtra("OTP") as String?).toString()
        oTPsendNumber = (intent.getStringExtra("OTPsendNumber") as String?).toString()
        countryCode = (intent.getStringExtra("CountryCode") as String?).toString()
        user_status = (intent.getStringExtra("user_status") as String?).toString()

        // This caption is replaced on the first countdown tick by the timer's own text.
        otpscreenBinding.tvCaption.text ="Please enter your verification code \nsent to "+countryCode+" "+maskmobileNumber(this,oTPsendNumber)
        otpscreenBinding.otp.setText(otp)


    }

    /** Initialize view settings */
    private fun initView() {
        DeveloperOptionsChecker.blockScreenCapture(this)
        // Waits 200 ms before requesting focus and showing the keyboard.
        otpscreenBinding.otpView.postDelayed({
            otpscreenBinding.otpView.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(otpscreenBinding.otpView, InputMethodManager.SHOW_IMPLICIT)
        }, 200)
        dialog = progressDialog(this)
        // The callback unregisters the receiver and nulls the field, so the later unregister in
        // onDestroy is skipped when the callback has already run.
        batteryLevelReceiver = BatteryLevelReceiver(this, batteryViewModel, unregisterCallback = {
            batteryLevelReceiver?.let {
                unregisterReceiver(it)
                batteryLevelReceiver = null
            }
        })
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level
        // immediately after registration.
        registerReceiver(batteryLevelReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    override fun onDestroy() {
        // The battery dialog is dismissed and released before super.onDestroy, so it is not left
        // attached to the finishing activity.
        batteryLowDialog?.dismiss()
        batteryLowDialog = null
        super.onDestroy()
        coroutineScope.cancel()
        // Unregisters only if the receiver's own callback has not already done so and cleared the
        // field.
        batteryLevelReceiver?.let { unregisterReceiver(it) }
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun createObserverFromBattery() {
        // Levels 0 to 3 open the dialog once. The flag stays true after the dialog's button closes
        // it, so later low readings do not reopen it.
        batteryViewModel.batteryLevel.observe(this) { batteryLevel: Int ->
            if (!isDialogShown && batteryLevel in 0..3) {
                isDialogShown = true
                showBatteryLowDialog()
            }
        }
    }

    private fun showBatteryLowDialog() {
        // Uses a full-screen light theme with cancel and outside-touch disabled, so the yeslay
        // button is the only way to close it.
        val dialog = Dialog(this, android.R.style.Theme_Light)
        batteryLowDialog = dialog
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.batterylowdialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // Hiding the "no" card leaves a single acknowledgement button.
        dialog.findViewById<MaterialCardView>(R.id.no)?.visibility = View.GONE
        dialog.findViewById<TextView>(R.id.yestext)?.text = getString(R.string.got_it)
        dialog.findViewById<TextView>(R.id.chktext)?.text = getString(R.string.your_phone_battery_is_low_for_the_best_experience_please_ensure_your_device_is_charged_and_connected_to_the_internet)
        dialog.findViewById<TextView>(R.id.nointernettext)?.text = getString(R.string.low_battery_warning)

        dialog.findViewById<RelativeLayout>(R.id.yeslay)?.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun timers() {
        // Counts down 120000 ms in 1000 ms ticks. Example: millisUntilFinished = 75000 gives
        // minutes = 1 and seconds = 15, so the caption shows "01:15".
        val timer = object : CountDownTimer(120000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000 % 60
                val minutes = millisUntilFinished / (1000 * 60)
                val timeRemaining = String.format("%02d:%02d", minutes, seconds)
                val fullTextString = "Please enter your verification code \nsent to (" + countryCode + ") " + maskMobileNumber(oTPsendNumber) + " in " + timeRemaining
                val spannableString = SpannableString(fullTextString)
                // The span colours only the time portion, which is located by searching for the
                // formatted time inside the caption.
                val startIndex = fullTextString.indexOf(timeRemaining)
                val endIndex = startIndex + timeRemaining.length
                spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@OtpScreen, R.color.blue)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                otpscreenBinding.tvCaption.text = spannableString

                // The resend link stays disabled and blank on every tick until onFinish.
                otpscreenBinding.tvResendCodeBtn.isEnabled = false
                otpscreenBinding.tvResendCodeBtn.text = ""
                otpscreenBinding.tvResendCode.text = ""

            }

            @SuppressLint("UseCompatLoadingForColorStateLists", "SetTextI18n")
            override fun onFinish() {
                // On finish the caption is rebuilt without the time, and the resend link is
                // enabled with its text underlined.
                val displayPhoneNumber = maskMobileNumber(oTPsendNumber)
                val finishText = "Please enter your verification code \nsent to (" + countryCode + ") " + displayPhoneNumber
                val spannableString = SpannableString(finishText)
                otpscreenBinding.tvCaption.text = spannableString

                otpscreenBinding.tvResendCodeBtn.isEnabled = true
                otpscreenBinding.tvResendCodeBtn.isEnabled = true
                otpscreenBinding.tvResendCode.text = resources.getString(R.string.not_received_the_code_resend)
                otpscreenBinding.tvResendCodeBtn.paintFlags = otpscreenBinding.tvResendCodeBtn.paintFlags  or Paint.UNDERLINE_TEXT_FLAG
                otpscreenBinding.tvResendCodeBtn.paintFlags = otpscreenBinding.tvResendCodeBtn.paintFlags  or Paint.UNDERLINE_TEXT_FLAG

                otpscreenBinding.tvResendCodeBtn.text = getString(R.string.resend)

            }
        }
        countDownTimer = timer.start()
    }

    /**
     * Keeps the first two and last two characters and masks the rest. Example: "9876543210" has
     * length 10, so six stars replace indices 2 to 7, giving "98******10". Input shorter than four
     * characters makes repeat throw.
     */
    internal fun maskMobileNumber(number: String): String {
        val maskedPortion = "*".repeat(number.length - 4)
        val maskedNumber = number.replaceRange(2, number.length - 2, maskedPortion)
        return maskedNumber
    }

    /**
     * Enables the verify card only when otpView holds exactly four characters. Otherwise it greys
     * the card out, and the label stays white in both cases.
     */
    internal fun checkFieldsAndEnableButton() {
        // Get the current text from the OTP view
        val otpView = otpscreenBinding.otpView
        val otpText = otpView.text.toString()

        // Check if the OTP field is filled with exactly 4 characters
        val isOtpFilled = otpText.length == 4

        // Enable the button if the OTP field is filled
        if (isOtpFilled) {
            otpscreenBinding.cvVerify.isEnabled = true
            otpscreenBinding.cvVerify.setCardBackgroundColor(getColor(R.color.blue))
            otpscreenBinding.verifyText.setTextColor(getColor(R.color.white))
        } else {
            otpscreenBinding.cvVerify.isEnabled = false
            otpscreenBinding.cvVerify.setCardBackgroundColor(getColor(R.color.disablecolor))
            otpscreenBinding.verifyText.setTextColor(getColor(R.color.white))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
       // After the default back handling, the stored cbphno and chekbox entries are removed with a
       // synchronous commit and the launcher home screen is started in a new task.
       super.onBackPressed()
        editor = default_pre?.edit()
        editor?.remove("cbphno")
        editor?.remove("chekbox")
        editor?.commit()
        val launchintent = Intent(Intent.ACTION_MAIN)
        launchintent.addCategory(Intent.CATEGORY_HOME)
        launchintent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(launchintent)
    }



    private fun attachView() {
        // This uses its own Main scope rather than coroutineScope, so the cancel in onDestroy does
        // not affect it.
        CoroutineScope(Dispatchers.Main).launch {
            setUpOtpViews(otpscreenBinding,this@OtpScreen)
        }
    }

    internal fun showProgressBar() {
        // The loader is shown only when the lateinit dialog has been assigned.
        showDialogLoader()
    }

    private fun hideProgressBar() {
        // No initialisation check here, so this relies on initView having assigned dialog first.
        dialog.dismiss()
    }

    private fun showDialogLoader() {
        if (this::dialog.isInitialized) {
            dialog.show()
        }
    }

    private fun forOTPtextBoxes() {
        with(otpscreenBinding) {
            // Field order defines the indices that the text watchers and the delete handling use
            // for moving between fields.
            val otpFields = listOf(digit1, digit2, digit3, digit4)
            digit1.setText("")
@Suppress("DEPRECATION")
            digit1.privateImeOptions = "disableDirectWrite"

            otpFields.forEach { editText ->
                editText.isFocusable = true
                editText.isFocusableInTouchMode = true
            }

            // digit1 gets this watcher in addition to the shared OtpFieldTextWatcher added below.
            digit1.addTextChangedListener(OtpPasteTextWatcher(this))

             // Each field gets a watcher that knows its index and the whole list, so it can move
             // focus to a neighbouring field.
             otpFields.forEachIndexed { index, editText ->
                editText.addTextChangedListener(OtpFieldTextWatcher(editText, this, index, otpFields))
                editText.setOnKeyListener { _, keyCode, event ->
                    if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                        // Pressing delete in an empty, focused field after the first clears the
                        // previous field and focuses it. Example: with digit3 empty, delete clears
                        // digit2 and moves the cursor there, and the event is consumed.
                        if (editText.text.isNullOrEmpty() && index > 0 && editText.isFocused) {
                            val previousField = otpFields[index - 1]
                            previousField.setText("")
                            previousField.requestFocus()  // Focus on the previous EditText
                            true // Consume the event
                        } else {
                            false // Do not consume the event
                        }
                    } else {
                        false // Do not consume the event
                    }
                }
            }
            // Use custom callback for paste
            if (digit1 is OTPEditText) { // Check if digit1 is actually your custom type
                (digit1 as OTPEditText).onPasteCallback = { pastedOtp ->
                    Log.d("OTP_PASTE_CALLBACK", "Pasted via custom callback, length: ${pastedOtp.length}")
                    if (pastedOtp.isNotEmpty()) {
                        // A non-empty paste is spread across all four fields by fillOtpFields.
                        fillOtpFields(pastedOtp)
                    }
                }
            }
            // Focus and the keyboard start on the first digit.
            digit1.requestFocus()
            showKeyboard(digit1)
        }
    }
    private fun showKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
    private fun hideKeyboard() {
    }
    // Fill the OTP fields from pasted text
    private fun fillOtpFields(otp: String) {
        val otpFields = listOf(otpscreenBinding.digit1, otpscreenBinding.digit2, otpscreenBinding.digit3, otpscreenBinding.digit4)
        // Keeps only digits and at most four of them. Example: "12-34 5" becomes "1234", and "7 8"
        // becomes "78".
        val cleanOtp = otp.filter { it.isDigit() }.take(otpFields.size)

        otpFields.forEachIndexed { index, editText ->
            if (index < cleanOtp.length) {
                // setText fires both OtpFieldTextWatcher and, for the first field, OtpPasteTextWatcher,
                // just as typing does.
                editText.setText(cleanOtp[index].toString()) // This will trigger the field's TextWatcher
            } else {
                // Fields beyond the pasted digits are cleared, so a shorter paste does not leave
                // old digits behind.
                editText.setText("") // Clear remaining fields
            }
        }

        // After setting the text, decide where to focus and whether to hide keyboard
        val firstEmptyFieldIndex = otpFields.indexOfFirst { it.text.isNullOrEmpty() }

        if (firstEmptyFieldIndex != -1) {
            otpFields[firstEmptyFieldIndex].requestFocus()
            showKeyboard(otpFields[firstEmptyFieldIndex])
        } else if (otpFields.isNotEmpty() && cleanOtp.length >= otpFields.size) {
            // All OTP fields are filled by programmatic paste
            otpscreenBinding.cvVerify.requestFocus()
            hideKeyboard()
        } else if (otpFields.isNotEmpty()) {
            val lastFilledIndex = cleanOtp.length
            if (lastFilledIndex < otpFields.size) {
                otpFields[lastFilledIndex].requestFocus()
                showKeyboard(otpFields[lastFilledIndex])
            } else { // All filled
                otpFields.last().requestFocus()
                otpscreenBinding.cvVerify.requestFocus()
                hideKeyboard()
            }
        }
    }

}
