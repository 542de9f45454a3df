/*
 * Runs the two-minute wait before a code can be resent. Each second it rewrites the caption with
 * the masked number and a blue mm:ss countdown and keeps resend disabled. On finish it drops the
 * countdown and re-enables an underlined resend button. OtpViewSetup cancels any running instance
 * and starts a new one on each resend.
 */
package com.raldalor.platform.ui.otp

import android.graphics.Paint
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.raldalor.platform.R

/**
 * Counts down 2 * 60 * 1000 = 120000 ms in 1000 ms ticks, writing straight into the given screen's
 * binding.
 */
class OtpCountDownTimer(
    private val screen: OtpScreen
) : CountDownTimer(2 * 60 * 1000L, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Example: 75000 ms left gives 75 s, so minutes 1 and seconds 15, shown as 01:15.
        val seconds = (millisUntilFinished / 1000) % 60
        val minutes = (millisUntilFinished / 1000) / 60
        val timeText = String.format("%02d:%02d", minutes, seconds)

        val mobile = screen.maskMobileNumber (screen.oTPsendNumber)
        val fullText =
            "Please enter your verification code \nsent to (${screen.countryCode}) $mobile in $timeText"

        val spannable = SpannableString(fullText)
        // The span covers the first occurrence of the time text, colouring only the countdown
        // blue.
        val start = fullText.indexOf(timeText)
        val end = start + timeText.length

        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor (screen, R.color.blue)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        screen.otpscreenBinding.tvCaption.text = spannable
        // While counting, the resend button is blanked and disabled so a new code cannot be
        // requested early.
        screen.otpscreenBinding.tvResendCodeBtn.text = ""
        screen.otpscreenBinding.tvResendCodeBtn.isEnabled = false
        screen.otpscreenBinding.tvResendCode.text = ""
    }

    /**
     * Shows the same caption without the time, so no span is needed.
     */
    override fun onFinish() {
        val mobile = screen.maskMobileNumber (screen.oTPsendNumber)
        val fullText = "Please enter your verification code \nsent to (${screen.countryCode}) $mobile"

        val spannable = SpannableString(fullText)

        screen.otpscreenBinding.tvCaption.text = spannable
        screen.otpscreenBinding.tvResendCodeBtn.isEnabled = true
        screen.otpscreenBinding.tvResendCodeBtn.isEnabled = true
        screen.otpscreenBinding.tvResendCode.text =
            screen.resources.getString (R.string.not_received_the_code_resend)
        // OR-ing the flag adds the underline while keeping the existing paint flags.
        screen.otpscreenBinding.tvResendCodeBtn.paintFlags = screen.otpscreenBinding.tvResendCodeBtn.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        screen.otpscreenBinding.tvResendCodeBtn.text = screen.getString (R.string.resend)
    }
}
