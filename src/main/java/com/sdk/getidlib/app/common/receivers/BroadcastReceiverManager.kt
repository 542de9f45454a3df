/*
 * Bridges in-process local broadcasts with the action "event_data" to a caller's
 * BroadcastReceiverListener. Construction registers an EventBroadcastReceiver immediately, and
 * stop() unregisters it, so stop() is what ends delivery. EventBroadcastReceiver decodes each
 * incoming event and calls the wrapper built here, which forwards the call to the caller's
 * listener.
 */
package com.sdk.getidlib.app.common.receivers

import android.content.Context
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.sdk.getidlib.model.entity.events.GetIDApplication
import com.sdk.getidlib.model.entity.events.GetIDError

internal class BroadcastReceiverManager(val context: Context, eventListener: BroadcastReceiverListener) {
    /**
     * Keeps the exact receiver instance that was registered, so stop() can unregister that same
     * instance.
     */
    private lateinit var eventBroadcastManager: EventBroadcastReceiver

    init {
        initBroadcastReceivers(context, eventListener)
    }

    /**
     * After this call, no further "event_data" broadcasts reach the listener.
     */
    fun stop() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(eventBroadcastManager)
    }

    private fun initBroadcastReceivers(context: Context, eventListener: BroadcastReceiverListener?) {
        if (eventListener == null) return

        // Each callback forwards its argument unchanged to eventListener.
        eventBroadcastManager = EventBroadcastReceiver(object : BroadcastReceiverListener {
            override fun verificationFlowStart() {
                eventListener.verificationFlowStart()
            }

            override fun verificationFlowCancel() {
                eventListener.verificationFlowCancel()
            }

            override fun verificationFlowFail(error: GetIDError) {
                eventListener.verificationFlowFail(error)
            }

            override fun verificationFlowComplete(application: GetIDApplication) {
                eventListener.verificationFlowComplete(application)
            }
        })

        // LocalBroadcastManager delivers only broadcasts sent within this app's process whose
        // action is "event_data".
        LocalBroadcastManager.getInstance(context).registerReceiver(
            eventBroadcastManager, IntentFilter("event_data")
        )
    }
}
