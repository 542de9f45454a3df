/*
 * Runs the one-time-code screen that confirms deleting the account. onCreate wires it up in order:
 * build the loader dialog, load the token, number and dialling code, link the four digit boxes,
 * start a two-minute countdown, then observe network state and both view models. Verify joins the
 * four digits and passes them to VerifyOtpViewModel with "delete_account". A "200" reply clears
 * stored login data and opens Login. Resend calls DeleteAccountViewModel.deleteuseraccount again
 * and restarts the countdown. Both view models share the loader dialog, the message field and the
 * snackbar anchor otpLay.
 */
package com.raldalor.platform.ui.otpfordeleteac

import androidx.appcompat.app.AppCompatActivity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Paint.UNDERLINE_TEXT_FLAG
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.raldalor.platform.R
import com.raldalor.platform.databinding.OtpscreenBinding
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.sealed.NetworkStatus
import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.util.CheckInternetConnection
import com.raldalor.platform.util.DeveloperOptionsChecker
import com.raldalor.platform.util.GenericKeyEvent
import com.raldalor.platform.util.GenericTextWatcher
import com.raldalor.platform.util.NoInternetDialogUtil
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.changeStatusColor
import com.raldalor.platform.util.maskmobileNumber
import com.raldalor.platform.util.progressDialog
import com.raldalor.platform.util.snackBarForRelativeLayout
import com.raldalor.platform.util.snackBarForRelativeLayoutsuccess
import com.raldalor.platform.viewmodel.DeleteAccountViewModel
import com.raldalor.platform.viewmodel.VerifyOtpViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.net.InetAddress
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_OtpForDeleteAc, which extends the AppCompatActivity named in the annotation
 * and supplies the factories behind the viewModels() delegates below.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class OtpForDeleteAc : Hilt_OtpForDeleteAc() {
    /**
     * Holds the no-network dialog currently on screen, so a later status change can dismiss it
     * before showing another, or clear it when connected.
     */
    private var noInternetDialog: Dialog? = null
    private var isDialogShown = false
    lateinit var otpscreenBinding: OtpscreenBinding
    lateinit var dialog: Dialog
    /**
     * Read once when the activity is built. Used for the dialling code and for removing
     * "tabselect" after a successful verify.
     */
    var default_pre: SharedPreferences? = MyApplication.default_pre
    var editor: SharedPreferences.Editor? = null
    private val deleteAccountViewModel: DeleteAccountViewModel by viewModels()
    private val verifyOtpViewModel: VerifyOtpViewModel by viewModels()
    /**
     * Code passed in the "otp" extra and shown in the otp view. Assigned inside getDetails'
     * coroutine, not in onCreate itself.
     */
    lateinit var otps: String
    var status: String? = null
    var message: String? = null
    var chking: String? = null
    lateinit var token: String
    var contactno: String? = null
    var countryCode: String? = null
    lateinit var user_status: String
    /**
     * Copy of contactno that both countdowns mask into the caption on every tick and on finish.
     */
    lateinit var oTPsendNumber: String
    /**
     * Token string from the login store. The resend button passes it to deleteuseraccount.
     */
    var authToken: String? = null
    /**
     * The one countdown that may update the caption. Resend cancels it before replacing it, and
     * onDestroy cancels it.
     */
    private var otpTimer: CountDownTimer? = null

    /**
     * The order matters: initView must run first, because any later call to showProgressBar or
     * hideProgressBar uses the dialog it builds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        otpscreenBinding = OtpscreenBinding.inflate(layoutInflater)
        setContentView(otpscreenBinding.root)
        // Keeps the screen awake while the user waits for the code and the countdown runs.
        window.addFlags(FLAG_KEEP_SCREEN_ON)
        supportActionBar?.hide()
        changeStatusColor(this, R.color.black)
        initView()
        getDetails()
        forOTPtextBoxes()
        attachView()
        timers()
        internetChecking()
        createObserverForDeleteAccount()
        createObserverForVeryfyOtp()
    }

    /**
     * Runs on every resume, not just at creation, so the developer-options check also applies
     * after returning from settings.
     */
    override fun onResume() {
        super.onResume()
        developerOptionChecker()
    }

    /**
     * Cancels the countdown before teardown so no tick or finish callback writes into the binding
     * of a destroyed activity.
     */
    override fun onDestroy() {
        otpTimer?.cancel()
        super.onDestroy()
    }

    private fun developerOptionChecker() {
        DeveloperOptionsChecker.checkAndShowDeveloperOptionsDialog(this)
    }

    /**
     * Wires VerifyOtpViewModel's message, loader flag and response code to this screen. Each code
     * chooses between a snackbar and leaving for Login.
     */
    private fun createObserverForVeryfyOtp() {
        verifyOtpViewModel.run {

            // Stores the latest server message in the shared message field. The code branches
            // below read it with message!!, so they expect a message to have arrived before the
            // code.
            message.observe(this@OtpForDeleteAc){
                it.getContentIfNotHandled()?.let {
                    this@OtpForDeleteAc.message = it
                }
            }
            // true shows the shared loader dialog and false dismisses it. The same dialog also
            // serves the delete-account observer.
            progStatusData.observe(this@OtpForDeleteAc) { it ->
                if (it) {
                    showProgressBar()
                } else {
                    hideProgressBar()
                }
            }
            // The switch runs only when getContentIfNotHandled returns a non-null code. Codes
            // outside the listed set fall through to the generic wrongmsg text.
            responsecodess.observe(this@OtpForDeleteAc) { it ->
                it.getContentIfNotHandled()?.let {
                    when (it) {
                        "200" -> {
                            // "200" means the code was accepted. The saved tab choice is removed
                            // first, so the next session does not restore it.
                            editor = default_pre?.edit()
                            editor?.remove("tabselect")
                            // commit writes synchronously, so the removal is stored before the
                            // coroutine clears login data and leaves the screen.
                            editor?.commit()
                            lifecycleScope.launch {
                                // Login data is cleared inside lifecycleScope, so the work stops
                                // if the activity is destroyed. Login opens only when the clear
                                // reports success, and otherwise the user stays here.
                                val isDataCleared = StorePreference.clearStoreData(
                                    this@OtpForDeleteAc,
                                    StorePreference.Keys.LOGINDATA
                                )
                                if (isDataCleared) {
                                    val intent = Intent(
                                        this@OtpForDeleteAc,
                                        Login::class.java
                                    )
                                    startActivity(intent)
                                    finish()
                                }
                            }
                        }
                        "500" -> {
                            // "500", "400", "404" and "412" all show the server's message in a
                            // snackbar on otpLay. The user stays on this screen with the entered
                            // digits kept.
                            otpscreenBinding.run {
                                snackBarForRelativeLayout(
                                    this@OtpForDeleteAc.message!!,
                                    "",
                                    this@OtpForDeleteAc.otpscreenBinding.otpLay
                                )
                            }

                        }
                        "400" -> {
                            otpscreenBinding.run {
                                snackBarForRelativeLayout(
                                    this@OtpForDeleteAc.message!!,
                                    "",
                                    this@OtpForDeleteAc.otpscreenBinding.otpLay
                                )
                            }

                        }
                        "404" -> {
                            otpscreenBinding.run {
                                snackBarForRelativeLayout(
                                    this@OtpForDeleteAc.message!!,
                                    "",
                                    this@OtpForDeleteAc.otpscreenBinding.otpLay
                                )
                            }

                        }
                        "412" -> {
                            otpscreenBinding.run {
                                snackBarForRelativeLayout(
                                    this@OtpForDeleteAc.message!!,
                                    "",
                                    this@OtpForDeleteAc.otpscreenBinding.otpLay
                                )
                            }

                        }
                        "411" -> {
                            // "411" and "401" drop the stored login data and send the user to
                            // Login, the same way as "200", but keep "tabselect".
                            lifecycleScope.launch {
                                val isDataCleared = StorePreference.clearStoreData(
                                    this@OtpForDeleteAc,
                                    StorePreference.Keys.LOGINDATA
                                )
                                if (isDataCleared) {
                                    startActivity(
                                        Intent(
                                            this@OtpForDeleteAc,
                                            Login::class.java
                                        )
                                    )
                                    finish()
                                }
                            }

                        }
                        "401" -> {
                            lifecycleScope.launch {
                                val isDataCleared = StorePreference.clearStoreData(
                                    this@OtpForDeleteAc,
                                    StorePreference.Keys.LOGINDATA
                                )
                                if (isDataCleared) {
                                    startActivity(
                                        Intent(
                                            this@OtpForDeleteAc,
                                            Login::class.java
                                        )
                                    )
                                    finish()
                                }
                            }

                        }
                        else -> {
                            // Any other code, for example "503", shows the fixed wrongmsg string
                            // instead of the server message.
                            otpscreenBinding.run {
                                snackBarForRelativeLayout(
                                    getString(
                                        R.string.wrongmsg
                                    ),
                                    "",
                                    this@OtpForDeleteAc.otpscreenBinding.otpLay
                                )
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Observes the resend request (deleteuseraccount). It mirrors the verify observer, except that
     * "200" shows a success snackbar and stays on this screen.
     */
    private fun createObserverForDeleteAccount() {
        deleteAccountViewModel.run {
            progStatusData.observe(this@OtpForDeleteAc) { it ->
                if (it) {
                    showProgressBar()
                } else {
                    hideProgressBar()
                }
            }
            // Both view models write into this one field, so whichever message arrived last is the
            // one a snackbar shows.
            message.observe(this@OtpForDeleteAc){
                it.getContentIfNotHandled()?.let {
                    this@OtpForDeleteAc.message = it
                }
            }
            // Codes are matched as strings, so "200" and 200 are different values here.
            responsecodess.observe(this@OtpForDeleteAc) { it ->
                it.getContentIfNotHandled()?.let {
                    when (it) {
                        "200" -> {
                            // A successful resend only confirms with the green-style success
                            // snackbar. The countdown restart is started by the resend click
                            // itself, not here.
                            otpscreenBinding.run {
                                snackBarForRelativeLayoutsuccess(
                                    this@OtpForDeleteAc.message!!,
                                    "",
                                    this@OtpForDeleteAc.otpscreenBinding.otpLay
                                )
                            }
                        }
                        "500" -> {
                            otpscreenBinding.run {
                                snackBarForRelativeLayout(
                                    this@OtpForDeleteAc.message!!,
                                    "",
                                    this@OtpForDeleteAc.otpscreenBinding.otpLay
                                )
                            }

                        }
                        "400" -> {
                            otpscreenBinding.run {
                                snackBarForRelativeLayout(
                                    this@OtpForDeleteAc.message!!,
                                    "",
                                    this@OtpForDeleteAc.otpscreenBinding.otpLay
                                )
                            }

                        }
                        "404" -> {
                            otpscreenBinding.run {
                                snackBarForRelativeLayout(
                                    this@OtpForDeleteAc.message!!,
                                    "",
                                    this@OtpForDeleteAc.otpscreenBinding.otpLay
                                )
                            }

                        }
                        "412" -> {
                            otpscreenBinding.run {
                                snackBarForRelativeLayout(
                                    this@OtpForDeleteAc.message!!,
                                    "",
                                    this@OtpForDeleteAc.otpscreenBinding.otpLay
                                )
                            }

                        }
                        "411" -> {
                            // As in the verify observer, "411" and "401" end the session and open
                            // Login only once the login store reports it was cleared.
                            lifecycleScope.launch {
                                val isDataCleared = StorePreference.clearStoreData(
                                    this@OtpForDeleteAc,
                                    StorePreference.Keys.LOGINDATA
                                )
                                if (isDataCleared) {
                                    startActivity(
                                        Intent(
                                            this@OtpForDeleteAc,
                                            Login::class.java
                                        )
                                    )
                                    finish()
                                }
                            }

                        }
                        "401" -> {
                            lifecycleScope.launch {
                                val isDataCleared = StorePreference.clearStoreData(
                                    this@OtpForDeleteAc,
                                    StorePreference.Keys.LOGINDATA
                                )
                                if (isDataCleared) {
                                    startActivity(
                                        Intent(
                                            this@OtpForDeleteAc,
                                            Login::class.java
                                        )
                                    )
                                    finish()
                                }
                            }

                        }
                        else -> {
                            // Unlisted resend codes show the generic wrongmsg text.
                            otpscreenBinding.run {
                                snackBarForRelativeLayout(
                                    getString(
                                        R.string.wrongmsg
                                    ),
                                    "",
                                    this@OtpForDeleteAc.otpscreenBinding.otpLay
                                )
                            }

                        }
                    }
                }
            }
        }
    }


    /**
     * Called after every change to any digit box. Verify is enabled only when all four boxes hold
     * non-blank text, so a box holding just a space counts as empty.
     */
    private fun checkFieldsAndEnableButton() {
        val isEditText1Filled = otpscreenBinding.digit1.text.toString().isNotBlank()
        val isEditText2Filled = otpscreenBinding.digit2.text.toString().isNotBlank()
        val isEditText3Filled = otpscreenBinding.digit3.text.toString().isNotBlank()
        val isEditText4Filled = otpscreenBinding.digit4.text.toString().isNotBlank()

        // If all EditTexts are filled, enable the Button; otherwise, disable it
        if (isEditText1Filled && isEditText2Filled && isEditText3Filled && isEditText4Filled) {
            // The enabled state gates clicks. The blue or disabled background is only the visual
            // cue, and the text stays white either way.
            otpscreenBinding.cvVerify.isEnabled = true
            otpscreenBinding.cvVerify.setCardBackgroundColor(getColor(R.color.blue))
            otpscreenBinding.verifyText.setTextColor(getColor(R.color.white))

        } else {
            otpscreenBinding.cvVerify.isEnabled = false
            otpscreenBinding.cvVerify.setCardBackgroundColor(getColor(R.color.disablecolor))
            otpscreenBinding.verifyText.setTextColor(getColor(R.color.white))
        }
    }

    /**
     * Sets the button handlers, shows the passed code, focuses the first box and starts with
     * verify disabled until checkFieldsAndEnableButton finds all four boxes filled.
     */
    private fun attachView() {
        otpscreenBinding.run {
            cross.setOnClickListener {
                finish()
            }
            // otps is set inside getDetails' coroutine, which onCreate starts before calling
            // attachView.
            otp.text = otps
            digit1.requestFocus()
            cvVerify.isEnabled = false
            // Add TextWatcher to each EditText
            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // One watcher instance is shared by all four boxes. It ignores which box changed
                // and rechecks all of them.
                override fun afterTextChanged(s: Editable?) {
                    checkFieldsAndEnableButton()
                }
            }

            // Adding the TextWatcher to each EditText field
            digit1.addTextChangedListener(textWatcher)
            digit2.addTextChangedListener(textWatcher)
            digit3.addTextChangedListener(textWatcher)
            digit4.addTextChangedListener(textWatcher)
            // Reached only when verify is enabled, which checkFieldsAndEnableButton allows only
            // when all four boxes are filled.
            cvVerify.setOnClickListener {
                val digit1 = digit1.text.toString()
                val digit2 = digit2.text.toString()
                val digit3 = digit3.text.toString()
                val digit4 = digit4.text.toString()

                // Warns only when all four boxes are empty. Any other mix goes on to verification.
                if (digit1.isEmpty() && digit2.isEmpty() && digit3.isEmpty() && digit4.isEmpty()) {
                    snackBarForRelativeLayout(
                        "Please enter OTP",
                        "",
                        this@OtpForDeleteAc.otpscreenBinding.otpLay
                    )
                } else {
                    // Digits are joined in box order, for example 4, 0, 7 and 1 become "4071".
                    val enteredOTP = "$digit1$digit2$digit3$digit4"
                    showProgressBar()
                    // The dialling code is the one stored at login, as the caption shows; "+91"
                    // when none is stored.
                    verifyOtpViewModel.verifyotp(
                        enteredOTP,
                        contactno!!,
                        countryCode ?: "+91",
                        "delete_account"
                    )
                }

            }
            // Resend clears the boxes, which fires the watchers and disables verify again, then
            // requests a new code and restarts the two-minute countdown.
            tvResendCodeBtn.setOnClickListener {
                digit1.text?.clear()
                digit2.text?.clear()
                digit3.text?.clear()
                digit4.text?.clear()
                showProgressBar()
                // Sends the stored token again. The reply arrives through
                // createObserverForDeleteAccount.
                deleteAccountViewModel.deleteuseraccount(authToken!!)
                // Counts down 120000 ms, ticking every 1000 ms, like the countdown started by
                // timers().
                val timer = object : CountDownTimer(120000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Whole seconds split into minutes and seconds. For example, 75400 ms
                        // gives 75 s, so minutes 1, seconds 15, shown as "01:15".
                        val seconds = millisUntilFinished / 1000 % 60
                        val minutes = millisUntilFinished / 1000 / 60
                        val remainingTime = String.format("%02d:%02d", minutes, seconds)
                        val fullText =
                            "Please enter your verification code \nsent to ($countryCode) ${maskMobileNumber(oTPsendNumber)} in $remainingTime"
                        val spannableText = SpannableString(fullText)
                        // indexOf finds the time text in the caption. The span then colours
                        // exactly those five characters, from startIndex to startIndex + 5.
                        val startIndex =
                            fullText.indexOf(remainingTime) // Find the start index of the time string
                        val endIndex = startIndex + remainingTime.length // Calculate the end index
                        spannableText.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    this@OtpForDeleteAc,
                                    R.color.blue
                                )
                            ),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        otpscreenBinding.tvCaption.text = spannableText
                        // During the countdown the resend link is blanked and disabled, so it
                        // cannot be tapped until onFinish.
                        tvResendCodeBtn.text = ""
                        tvResendCodeBtn.isEnabled = false
                        tvResendCode.text = ""

                    }

                    // When time runs out, the caption loses its time, and the resend link is
                    // enabled, underlined and labelled again.
                    override fun onFinish() {
                        val fullText =
                            "Please enter your verification code \nsent to ($countryCode) ${maskMobileNumber(oTPsendNumber)}"
                        val spannableText = SpannableString(fullText)
                        otpscreenBinding.tvCaption.text = spannableText
                        tvResendCodeBtn.isEnabled = true
                        tvResendCodeBtn.isEnabled = true
                        tvResendCode.text =
                            resources.getString(R.string.not_received_the_code_resend)
                        tvResendCodeBtn.paintFlags = tvResendCodeBtn.paintFlags or UNDERLINE_TEXT_FLAG
                        tvResendCodeBtn.text = getString(R.string.resend)
                    }
                }
                // The earlier countdown is cancelled first. Otherwise two timers would overwrite
                // the caption and toggle the link out of step.
                otpTimer?.cancel()
                timer.start()
                otpTimer = timer
            }

        }
    }

    /**
     * Goes through showDialogLoader, which shows the dialog only once initView has built it.
     */
    private fun showProgressBar() {
        showDialogLoader()

    }

    /**
     * Unlike show, this does not check isInitialized. It relies on initView having already
     * assigned the dialog.
     */
    private fun hideProgressBar() {
        dialog.dismiss()
    }

    private fun showDialogLoader() {
        if (::dialog.isInitialized) {
            dialog.show()
        }
    }

    /**
     * Needs at least four characters. The first two and last two stay and the rest become
     * asterisks, so "9876543210" gives 6 stars via replaceRange(2, 8), which is "98******10".
     */
    fun maskMobileNumber(mobileNumber: String): String {
        val middle =
            "*".repeat(mobileNumber.length - 4) // Replace middle digits with asterisks
        return mobileNumber.replaceRange(2, mobileNumber.length - 2, middle)
    }

    /**
     * Starts the first two-minute countdown at creation. Each tick reads countryCode and
     * oTPsendNumber, which getDetails assigns.
     */
    private fun timers() {
        val timer = object : CountDownTimer(120000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Same arithmetic as the resend timer: 119000 ms left gives minutes 1 and seconds
                // 59, shown as "01:59".
                val seconds = millisUntilFinished / 1000 % 60
                val minutes = millisUntilFinished / 1000 / 60
                val remainingTime = String.format("%02d:%02d", minutes, seconds)
                val fullText =
                    "Please enter your verification code \nsent to ($countryCode) ${maskMobileNumber(oTPsendNumber)} in $remainingTime"
                val spannableText = SpannableString(fullText)
                val startIndex =
                    fullText.indexOf(remainingTime) // Find the start index of the time string
                val endIndex = startIndex + remainingTime.length // Calculate the end index
                spannableText.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this@OtpForDeleteAc, R.color.blue)),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                otpscreenBinding.tvCaption.text = spannableText
                // The resend link stays disabled and blank for the whole countdown.
                otpscreenBinding.tvResendCodeBtn.isEnabled = false
                otpscreenBinding.tvResendCodeBtn.text = ""
                otpscreenBinding.tvResendCode.text = ""

            }

            // The finish state matches the resend timer's: the time is dropped from the caption
            // and the link becomes "resend", underlined and enabled.
            override fun onFinish() {
                val fullText =
                    "Please enter your verification code \nsent to ($countryCode) ${maskMobileNumber(oTPsendNumber)}"
                val spannableText = SpannableString(fullText)
                otpscreenBinding.tvCaption.text = spannableText
                otpscreenBinding.tvResendCodeBtn.isEnabled = true
                otpscreenBinding.tvResendCodeBtn.isEnabled = true
                otpscreenBinding.tvResendCode.text =
                    resources.getString(R.string.not_received_the_code_resend)
                otpscreenBinding.tvResendCodeBtn.paintFlags =
                    otpscreenBinding.tvResendCodeBtn.paintFlags or UNDERLINE_TEXT_FLAG
                otpscreenBinding.tvResendCodeBtn.text = getString(R.string.resend)
            }
        }
        // Kept in otpTimer so a later resend or onDestroy can cancel it.
        timer.start()
        otpTimer = timer
    }

    /**
     * Each box's text watcher is given the next box, with null after the fourth. Each box's key
     * listener is given the previous box, with null before the first.
     */
    private fun forOTPtextBoxes() {
        otpscreenBinding.run {
            // Runs before attachView, so each box's GenericTextWatcher is added ahead of the
            // shared enable-check watcher.
            digit1.addTextChangedListener(GenericTextWatcher(digit1, digit2))
            digit2.addTextChangedListener(GenericTextWatcher(digit2, digit3))
            digit3.addTextChangedListener(GenericTextWatcher(digit3, digit4))
            digit4.addTextChangedListener(GenericTextWatcher(digit4, null))
            digit1.setOnKeyListener(GenericKeyEvent(digit1, null))
            digit2.setOnKeyListener(
                GenericKeyEvent(
                    digit2,
                    digit1
                )
            )
            digit3.setOnKeyListener(
                GenericKeyEvent(
                    digit3,
                    digit2
                )
            )
            digit4.setOnKeyListener(
                GenericKeyEvent(
                    digit4,
                    digit3
                )
            )
        }
    }


    fun internetChecking() {
        // Observes connectivity for this activity's lifecycle. A disconnected or slow state
        // replaces any open dialog, and a connected state dismisses and forgets it.
        CheckInternetConnection(this).observe(this) { status ->
            if (status is NetworkStatus.Disconnected || status is NetworkStatus.Slow) {
                // Dismissing first keeps only one no-network dialog open and referenced at a time.
                noInternetDialog?.dismiss()
                noInternetDialog = NoInternetDialogUtil.showNoInternetDialog(
                    this,
                    { getCurrentNetworkStatus(this) },
                    {
                        // The dialog's second callback starts a new observation by calling
                        // internetChecking again.
                        internetChecking()
                    }
                )
            } else if (status is NetworkStatus.Connected) {
                // Once connected, the dialog is closed and the reference set to null, so a later
                // drop creates a new one.
                noInternetDialog?.dismiss()
                noInternetDialog = null
            }
        }
    }

    /**
     * Gives one of three states: no active or connected network means Disconnected; a measured
     * delay over 500 ms, or an unreachable host, means Slow; otherwise Connected.
     */
    fun getCurrentNetworkStatus(context: Context): NetworkStatus {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Uses the activeNetworkInfo API to see whether any network is up before any probe is
        // tried.
        val activeNetwork = connectivityManager.activeNetworkInfo

        // For example, a probe of 320 ms gives Connected, 800 ms gives Slow, and an unreachable
        // host (Long.MAX_VALUE) gives Slow.
        return if (activeNetwork != null && activeNetwork.isConnected) {
            try {
                val ping = measurePingLatency(com.raldalor.platform.network.UrlProvider.host("8.8.8.8")) // Google DNS for ping test
                if (ping > 500) { // Threshold 500ms for slow internet
                    NetworkStatus.Slow
                } else {
                    NetworkStatus.Connected
                }
            } catch (e: IOException) {
                // An IOException from name lookup or the reachability probe is treated as no
                // connection.
                NetworkStatus.Disconnected
            }
        } else {
            NetworkStatus.Disconnected
        }
    }

    /**
     * Blocks the calling thread for up to 2000 ms. The elapsed time it returns covers both the
     * name lookup and the reachability probe.
     */
    private fun measurePingLatency(host: String): Long {
        // The clock starts before getByName, so slow name resolution also counts toward the 500 ms
        // threshold.
        val startTime = System.currentTimeMillis()
        val address = InetAddress.getByName(host)
        // isReachable waits at most 2000 ms. A reachable host returns the real elapsed
        // milliseconds.
        return if (address.isReachable(2000)) {
            System.currentTimeMillis() - startTime
        } else {
            Long.MAX_VALUE // Consider it as an unreachable server (very slow)
        }
    }

    /**
     * Loads the token from the login store in a coroutine, then fills the contact fields from the
     * intent and preferences and writes the first caption.
     */
    private fun getDetails() {
        lifecycleScope.launch {
            val value =
                StorePreference.getStoredValue(
                    this@OtpForDeleteAc,
                    StorePreference.Keys.LOGINDATA,
                    StorePreference.Keys.TOKEN
                )
            // toString turns whatever the store returns into text, so a missing value becomes the
            // text "null", not a null authToken.
            authToken = value.toString()
            // The number the code was sent to comes from the launching intent's "contactno" extra.
            contactno = intent.getStringExtra("contactno")
            // The dialling code comes from the "countrycode" preference. It stays null when unset,
            // and the captions then show "(null)".
            countryCode = default_pre?.getString("countrycode", null)
            // Calling toString on a missing extra gives the text "null", so otps is always
            // assigned once this runs.
            otps = (intent.getStringExtra("otp") as String?).toString()
            // The !! requires the launching intent to carry "contactno". Without it this line
            // throws.
            oTPsendNumber = contactno!!
            // This first caption uses the shared maskmobileNumber helper. The countdown ticks then
            // replace it with text from this class's maskMobileNumber.
            otpscreenBinding.tvCaption.text =
                "Please enter your verification code \nsent to ($countryCode)" + maskmobileNumber(
                    this@OtpForDeleteAc,
                    contactno!!
                )
        }
    }

    /**
     * Blocks screen capture for this screen, then builds the loader dialog that the progress calls
     * use.
     */
    private fun initView() {
        DeveloperOptionsChecker.blockScreenCapture(this)
        dialog = progressDialog(this)
    }
}
