/*
 * Observer callback for Event<String> values that reads the event's content through
 * getContentIfNotHandled.
 */
package com.raldalor.platform.ui.dashboard

import com.raldalor.platform.util.Event

object CreateObserverForGetBalance4 : (Event<String>) -> Unit {
    override operator fun invoke(it: Event<String>) {
                        val data = it.getContentIfNotHandled()
                        
    }
}
