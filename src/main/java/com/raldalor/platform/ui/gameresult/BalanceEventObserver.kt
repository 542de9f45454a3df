package com.raldalor.platform.ui.gameresult

import com.raldalor.platform.util.Event

/**
 * Takes the event's content via contentIfNotHandled without updating any view.
 */
val balanceEventObserver: (Event<String>) -> Unit = { event ->
    val data = event.contentIfNotHandled
}
