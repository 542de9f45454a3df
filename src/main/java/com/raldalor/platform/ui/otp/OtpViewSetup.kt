/*
 * Wires the OTP screen's views. It hides the cross, focuses the first digit, and records the code
 * when the OTP view completes. Verify sends that code for checking, and resend clears all inputs,
 * requests a new code and restarts the countdown. Verify reads the screen's enteredOTP, so it only
 * proceeds after the completion listener has set it.
 */
package com.raldalor.platform.ui.otp

import android.util.Log
import android.view.View
import com.raldalor.platform.databinding.OtpscreenBinding
import com.raldalor.platform.util.snackBarForRelativeLayout

internal fun setUpOtpViews(binding: OtpscreenBinding, screen: OtpScreen) = with (binding) {
    cross.visibility = View.GONE
    digit1.requestFocus()

    // Disable verify button by default
    cvVerify.isEnabled = false

    // OTP listener for the OTPView
    otpView.setOtpCompletionListener { otp ->
        screen.checkFieldsAndEnableButton()
        screen.enteredOTP = otp
        Log.d("Actual Value", "length: ${otp.length}")
    }

    cvVerify.setOnClickListener {
        val otpDigit1 = digit1.text.toString()
        val otpDigit2 = digit2.text.toString()
        val otpDigit3 = digit3.text.toString()
        val otpDigit4 = digit4.text.toString()

        // Both a null and a blank code stop here with a snackbar.
        if (screen.enteredOTP.isNullOrBlank ()) {
            snackBarForRelativeLayout ("Please enter OTP" , "", otpLay)
        } else {
            // Statuses 0, 4 and 3 all make the same verifyotp call with an empty last argument; 5
            // shows an invalid-number message and any other status does nothing.
            if (screen.user_status == "0") {
                screen.showProgressBar ()
                screen.verifyOtpViewModel.verifyotp (screen.enteredOTP!!, screen.oTPsendNumber, screen.countryCode, "")
            } else if (screen.user_status == "4") {
                screen.showProgressBar ()
                screen.verifyOtpViewModel.verifyotp (screen.enteredOTP!!, screen.oTPsendNumber, screen.countryCode, "")
            } else if (screen.user_status == "3") {
                screen.showProgressBar ()
                screen.verifyOtpViewModel.verifyotp (screen.enteredOTP!!, screen.oTPsendNumber, screen.countryCode, "")
            } else if (screen.user_status == "5") {
                snackBarForRelativeLayout ("Please enter valid mobile number." , "", screen.otpscreenBinding.otpLay)
            }
        }
    }

    // Resend OTP
    tvResendCodeBtn.setOnClickListener {
        digit1.text!!.clear()
        digit2.text!!.clear()
        digit3.text!!.clear()
        digit4.text!!.clear()
        otpView.text!!.clear()
        // After this reset, verify shows the empty-code message until the OTP view completes
        // again.
        screen.enteredOTP = null
        screen.showProgressBar ()

        screen.loginViewModel.loginuser (screen.oTPsendNumber, "login", screen.countryCode)
        // Cancelling first keeps the old timer from ticking alongside the new one and overwriting
        // its caption.
        screen.countDownTimer?.cancel()
        screen.countDownTimer = OtpCountDownTimer(screen).start()
    }
}
