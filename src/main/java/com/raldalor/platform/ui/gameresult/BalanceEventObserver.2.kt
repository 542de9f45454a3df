package com.raldalor.platform.ui.gameresult

import com.raldalor.platform.util.Event

/**
 * Consuming the content means later observers of this event see null.
 */
private val balanceObserver: (Event<String>) -> Unit = { event ->
    event.getContentIfNotHandled()?.let { message ->

    }
}
