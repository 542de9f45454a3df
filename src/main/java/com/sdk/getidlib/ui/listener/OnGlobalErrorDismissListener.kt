package com.sdk.getidlib.ui.listener

/**
 * Told by the activity when its full-screen error is dismissed.
 */
interface OnGlobalErrorDismissListener {
    fun onGlobalErrorDismissed()
}
