/*
 * Sends EventBroadcastReceiver intents that carry an Event under the "data" extra, and records the
 * BroadcastReceiverListener method each one reached, in order.
 */
package com.sdk.getidlib.app.common.receivers

import android.content.Intent
import com.sdk.getidlib.app.common.receivers.event.Event
import com.sdk.getidlib.app.common.receivers.event.EventType
import com.sdk.getidlib.model.entity.events.GetIDApplication
import com.sdk.getidlib.model.entity.events.GetIDError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SDK's event broadcast reaches the app's listener as the matching call. */
@RunWith(RobolectricTestRunner::class)
class EventBroadcastReceiverTest {

    /**
     * The listener below appends to this list in call order, and the single assertion compares it
     * with the expected sequence.
     */
    private val calls = mutableListOf<String>()
    private val receiver = EventBroadcastReceiver(object : BroadcastReceiverListener {
        override fun verificationFlowStart() { calls += "start" }
        override fun verificationFlowCancel() { calls += "cancel" }
        override fun verificationFlowComplete(application: GetIDApplication) { calls += "complete ${application.applicationId}" }
        override fun verificationFlowFail(error: GetIDError) { calls += "fail $error" }
    })

    /**
     * onReceive is called directly, so no broadcast is registered or sent, and the action name is
     * never matched against a filter.
     */
    private fun receive(event: Event) =
        receiver.onReceive(RuntimeEnvironment.getApplication(), Intent("event_data").putExtra("data", event))

    @Test
    fun eachEventTypeCallsItsListenerMethod() {
        receive(Event(EventType.EVENT_START))
        receive(Event(EventType.EVENT_COMPLETE, application = GetIDApplication("app-1")))
        // The recorded entry is "fail " followed by the error's toString, which the assertion
        // expects to be FAILED_TO_SEND_APPLICATION.
        receive(Event(EventType.EVENT_ERROR, errorValue = GetIDError.FAILED_TO_SEND_APPLICATION))
        receive(Event(EventType.EVENT_CANCEL))
        assertEquals(listOf("start", "complete app-1", "fail FAILED_TO_SEND_APPLICATION", "cancel"), calls)
    }
}
