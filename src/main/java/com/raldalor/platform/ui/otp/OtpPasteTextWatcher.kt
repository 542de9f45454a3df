/*
 * Spreads a four-character code from the watched field across digit1 to digit4, one character
 * each, then clears focus from digit4; any other length is only logged.
 */
package com.raldalor.platform.ui.otp

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import com.raldalor.platform.databinding.OtpscreenBinding

class OtpPasteTextWatcher(private val binding: OtpscreenBinding) : TextWatcher {

    private var isProcessingPaste = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val fullOtp = s.toString()
        Log.d("OTP_DELAYED", "OTP from Gboard after delay, length: ${fullOtp.length}")
        // Example: "4821" sets the digits to 4, 8, 2 and 1; a length of 3 or 5 changes nothing.
        if (fullOtp.length == 4) {
            binding.digit1.setText(fullOtp[0].toString())
            binding.digit2.setText(fullOtp[1].toString())
            binding.digit3.setText(fullOtp[2].toString())
            binding.digit4.setText(fullOtp[3].toString())
            binding.digit4.clearFocus()
        }
    }
}
