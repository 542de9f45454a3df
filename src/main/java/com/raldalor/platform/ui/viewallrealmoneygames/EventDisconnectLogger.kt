package com.raldalor.platform.ui.viewallrealmoneygames

import android.util.Log
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope

///////////////////////// Socket Events

/**
 * Handles the disconnection event when the socket is disconnected.
 * Logs the event with the provided arguments.
 *
 * @param args Varargs array containing the event details.
 */
internal fun CoroutineScope.EventDisconnectLogger(args: Array<out Any>) {
    // Arrays.toString renders each argument with its toString, so an empty event logs as "[]".
    Log.v("Socket", Arrays.toString(args))
}
