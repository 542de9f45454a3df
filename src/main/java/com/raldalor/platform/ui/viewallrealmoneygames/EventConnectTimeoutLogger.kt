package com.raldalor.platform.ui.viewallrealmoneygames

import android.util.Log
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope

/**
 * Handles the connection timeout event when the socket fails to connect within the expected time.
 * Logs the event with the provided arguments.
 *
 * @param args Varargs array containing the event details.
 */
internal fun CoroutineScope.EventConnectTimeoutLogger(args: Array<out Any>) {
    // The timeout is only logged at verbose level; nothing here retries or reports it further.
    Log.v("Socket", Arrays.toString(args))
}
