/*
 * Reports verification-flow progress in two ways: screen and liveness events are posted to the
 * backend through the network component's app service, and flow lifecycle events are broadcast
 * locally. Screen transitions go through sendStatus, which stamps the current time and starts a
 * coroutine that does the request on the IO dispatcher and may run the caller's action on the main
 * thread. Lifecycle methods wrap an Event in an Intent and send it through the
 * LocalBroadcastManager, so only receivers in the same process see it.
 */
package com.sdk.getidlib.model.data.repository.events

import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.sdk.getidlib.app.common.receivers.event.Event
import com.sdk.getidlib.app.common.receivers.event.EventType
import com.sdk.getidlib.app.di.network.NetworkComponent
import com.sdk.getidlib.app.utils.getCurrentDateTime
import com.sdk.getidlib.model.entity.events.EventScreen
import com.sdk.getidlib.model.entity.events.FlowEventRequest
import com.sdk.getidlib.model.entity.events.GetIDApplication
import com.sdk.getidlib.model.entity.events.GetIDError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class EventsRepositoryImpl(
    private val networkComponent: NetworkComponent,
    private val localBroadcast: LocalBroadcastManager
) : EventsRepository {

    companion object {
        /**
         * Compared with the responseCode field inside the response body, not with the HTTP status
         * of the response itself.
         */
        const val EA_ID_ALREADY_EXISTS = 400
        const val EVENT_DATA = "event_data"
        const val DATA = "data"
    }

    /**
     * Each screen transition maps to a fixed phase string: "started", "completed" or "go-back".
     */
    override fun sendStatusOpenedScreen(screen: String, action: () -> Unit) {
        sendStatus(screen, "started", action)
    }

    override fun sendStatusLeavedScreen(screen: String, action: () -> Unit) {
        sendStatus(screen, "completed", action)
    }

    override fun sendStatusGoBackScreen(screen: String, action: () -> Unit) {
        sendStatus(screen, "go-back", action)
    }

    private fun sendStatus(scene: String, phase: String, action: () -> Unit) =
        sendEventScreen(EventScreen(scene, phase, getCurrentDateTime()), action)

    private fun sendEventScreen(eventScreen: EventScreen, action: () -> Unit) =
        sendStatusRequest(eventScreen, action)

    private fun sendStatusRequest(eventScreen: EventScreen, action: () -> Unit) =
        GlobalScope.launch(Dispatchers.Main) {
           try {
               // Only the network call moves to IO; the response is checked back on Main.
               val response = withContext(Dispatchers.IO) {
                   networkComponent.appService()
                       .sendIntermediateStatus(FlowEventRequest(eventScreen))
               }
               // The action runs only when the server reports the customer id as already existing
               if (response.body() != null && response.body()?.statusCode.equals("customerId_exists")) {
                   // Both checks must hold: statusCode "customerId_exists" and responseCode 400.
                   // Any other combination skips the action.
                   if (response.body()?.responseCode == EA_ID_ALREADY_EXISTS) {
                       action()
                   }
               }
           }catch (t: Throwable){
               Log.e("Ooops:", " Something else went wrong")
               Log.e("request", t.message, t)
           }
        }


    /**
     * Fire-and-forget: the response is ignored and there is no action callback; failures are
     * only logged.
     */
    override fun sendLivenessEvents(eventScreen: EventScreen) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                withContext(Dispatchers.IO) {
                    networkComponent.appService()
                        .sendIntermediateStatus(FlowEventRequest(eventScreen))
                }
            } catch (t: Throwable) {
                Log.e("request", t.message, t)
            }
        }
    }

    override fun verificationFlowStart() {
        // Start and cancel events carry no payload; complete attaches the application and fail
        // attaches the error.
        sendBroadcast(Event(EventType.EVENT_START))
    }

    override fun verificationFlowCancel() {
        sendBroadcast(Event(EventType.EVENT_CANCEL))
    }

    override fun verificationFlowComplete(application: GetIDApplication) {
        sendBroadcast(Event(EventType.EVENT_COMPLETE, application = application))
    }

    override fun verificationFlowFail(error: GetIDError) {
        sendBroadcast(Event(EventType.EVENT_ERROR, errorValue = error))
    }

    /**
     * Receivers must register for the EVENT_DATA action and read the event from the DATA extra.
     */
    private fun sendBroadcast(event: Event) {
        // EVENT_DATA is the intent's action string; putExtra only accepts the Event if it is
        // Parcelable or Serializable.
        val bundle = Intent(EVENT_DATA)
        bundle.putExtra(DATA, event)
        localBroadcast.sendBroadcast(bundle)
    }
}
