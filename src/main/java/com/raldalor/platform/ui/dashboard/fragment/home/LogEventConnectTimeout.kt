package com.raldalor.platform.ui.dashboard.fragment.home

import android.util.Log

/**
 * Logs a socket connect-timeout event's arguments at verbose level only.
 */
fun logEventConnectTimeout(args: Array<Any?>) {
    Log.v("Socket", "${args.contentToString()}")
}
