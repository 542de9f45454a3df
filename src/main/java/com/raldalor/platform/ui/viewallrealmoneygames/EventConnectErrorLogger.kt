package com.raldalor.platform.ui.viewallrealmoneygames

import android.util.Log
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope

/**
 * Handles the connection error event when the socket encounters an error.
 * Logs the error with the provided arguments.
 *
 * @param args Varargs array containing the event details.
 */
internal fun CoroutineScope.EventConnectErrorLogger(args: Array<out Any>) {
    // The error arguments are logged as text only; no recovery or user message happens here.
    Log.v("Socket", Arrays.toString(args))
}
