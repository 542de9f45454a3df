/*
 * Small helpers: toast extensions that do nothing when the Context or the message is missing, and
 * a formatter for the current UTC time.
 */
package com.sdk.getidlib.app.utils

import android.content.Context
import android.widget.Toast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Context?.showToast(message: String?) {
    showToast(message, Toast.LENGTH_SHORT)
}

fun Context?.showLongToast(message: String?) {
    showToast(message, Toast.LENGTH_LONG)
}

fun getCurrentDateTime(): String {
    // The pattern gives millisecond ISO-8601 text with a literal Z, which is only accurate because
    // the zone is set to UTC below.
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    return sdf.format(Date(System.currentTimeMillis())).toString()
}

private fun Context?.showToast(message: String?, length: Int) {
    this?.run {
        // Blank messages are skipped as well as null ones.
        if (!message.isNullOrBlank()) {
            val toast = Toast.makeText(this, message, length)
            toast.show()
        }
    }
}
