package com.sdk.getidlib.presentation.features.liveness

import com.sdk.getidlib.model.entity.events.GetIDError

/**
 * Told when the liveness session cannot go on at all.
 */
interface EventsListener {
    fun showFatalErrorScreen(toastError: GetIDError)
}
