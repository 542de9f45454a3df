/*
 * Watches one OTP digit field. It trims input beyond one character in every field except digit1,
 * then moves focus forward once the field holds exactly one character. index is the field's
 * position in otpFields and decides which field gets focus next.
 */
package com.raldalor.platform.ui.otp

import android.text.Editable
import android.text.TextWatcher
import com.raldalor.platform.databinding.OtpscreenBinding
import com.raldalor.platform.util.OTPEditText

class OtpFieldTextWatcher(
    private val editText: OTPEditText,
    private val binding: OtpscreenBinding,
    private val index: Int,
    private val otpFields: List<OTPEditText>
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {

        // -----------------------------
        // Limit to 1 char for digits 2-4
        // -----------------------------
        if (editText != binding.digit1 && (s?.length ?: 0) > 1) {
            // setText re-runs this watcher with the one-character text, so the focus step can
            // still fire.
            val newText = s.toString().take(1)
            editText.setText(newText)
            editText.setSelection(newText.length)
        }
        // -----------------------------
        // Auto move to next field only if one char and editText has focus
        // -----------------------------
        if (s != null && s.length == 1 && index < otpFields.size - 1 && editText.isFocused) {
            otpFields[index + 1].requestFocus()
        }

    }
}
