package com.raldalor.platform.ui.dashboard.fragment.home

import android.util.Log

/**
 * Logs a socket disconnect event's arguments at verbose level only.
 */
fun logEventDisconnect(args: Array<Any?>) {
    Log.v("Socket", "${args.contentToString()}")
}
