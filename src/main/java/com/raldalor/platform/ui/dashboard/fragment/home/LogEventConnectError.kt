package com.raldalor.platform.ui.dashboard.fragment.home

import android.util.Log

/**
 * Logs a socket connect-error event's arguments at verbose level only.
 */
fun logEventConnectError(args: Array<Any?>) {
    Log.v("Socket", "${args.contentToString()}")
}
