/*
 * Decodes a received broadcast into an Event parcelable stored under the "data" extra and calls
 * exactly one listener callback, chosen by the event's type.
 */
package com.sdk.getidlib.app.common.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sdk.getidlib.app.common.receivers.event.Event
import com.sdk.getidlib.app.common.receivers.event.EventType

internal class EventBroadcastReceiver(private val listener: BroadcastReceiverListener) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or a missing "data" extra ends handling silently, with no callback.
        val event = intent?.getParcelableExtra<Event>("data") ?: return

        // Complete and error events require application and errorValue to be non-null; otherwise
        // !! throws a NullPointerException.
        when (event.eventType) {
            EventType.EVENT_START -> listener.verificationFlowStart()
            EventType.EVENT_CANCEL -> listener.verificationFlowCancel()
            EventType.EVENT_COMPLETE -> listener.verificationFlowComplete(event.application!!)
            EventType.EVENT_ERROR -> listener.verificationFlowFail(event.errorValue!!)
        }
    }
}
