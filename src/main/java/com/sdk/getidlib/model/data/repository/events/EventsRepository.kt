package com.sdk.getidlib.model.data.repository.events

import com.sdk.getidlib.model.entity.events.EventScreen
import com.sdk.getidlib.model.entity.events.GetIDApplication
import com.sdk.getidlib.model.entity.events.GetIDError

/**
 * Sends the steps' progress to the server, and the flow's outcome to the app.
 */
interface EventsRepository {
    fun sendStatusOpenedScreen(screen: String, action: () -> Unit)
    fun sendStatusLeavedScreen(screen: String, action: () -> Unit)
    fun sendStatusGoBackScreen(screen: String, action: () -> Unit)
    fun sendLivenessEvents(eventScreen: EventScreen)
    fun verificationFlowStart()
    fun verificationFlowCancel()
    fun verificationFlowComplete(application: GetIDApplication)
    fun verificationFlowFail(error: GetIDError)
}
