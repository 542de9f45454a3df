/*
 * An EditText for OTP entry that takes over context-menu paste. When the first clipboard item has
 * non-empty text, that text goes to onPasteCallback instead of into the field, and every other
 * menu action uses the default handling.
 */
package com.raldalor.platform.util

import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class OTPEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * This is set by the owner to receive the pasted string, typically to spread digits across
     * boxes.
     */
    var onPasteCallback: ((String) -> Unit)? = null

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if (clipboard.hasPrimaryClip()) {
                // Only the first clip item is read.
                val item: android.content.ClipData.Item? = clipboard.primaryClip?.getItemAt(0)
                val pastedText = item?.text?.toString()
                if (!pastedText.isNullOrEmpty()) {
                    onPasteCallback?.invoke(pastedText) // Notify the callback
                    // This returns true even when onPasteCallback is null, so the paste is
                    // consumed without inserting text.
                    return true // OTP pasted
                }
            }
        }
        // An empty or non-text clip, and every non-paste id, fall through to the normal EditText
        // behaviour.
        return super.onTextContextMenuItem(id) // Default paste behavior
    }
}
