/*
 * Defines two callbacks that each read an event's not-yet-handled content and do nothing further
 * with it.
 */
package com.raldalor.platform.ui.gameresult

import com.raldalor.platform.util.Event

val totalBalancesChanged: (Event<String>) -> Unit = { event ->
    val data = event.contentIfNotHandled
}

private val balanceObserver: (Event<String>) -> Unit = { event ->
    event.getContentIfNotHandled()?.let { message ->

    }
}
