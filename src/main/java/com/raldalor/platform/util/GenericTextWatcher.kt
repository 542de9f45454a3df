package com.raldalor.platform.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Moves focus to the next OTP box once the current one holds its digit (compare GenericKeyEvent). */
class GenericTextWatcher(private val currentView: EditText, private val nextView: EditText?) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        if (editable?.length == 1) nextView?.requestFocus()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
