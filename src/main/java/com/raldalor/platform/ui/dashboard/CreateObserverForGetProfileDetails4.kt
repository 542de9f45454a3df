/*
 * Observer callback that only reads an Event<String>'s content through getContentIfNotHandled.
 */
package com.raldalor.platform.ui.dashboard

import com.raldalor.platform.util.Event

object CreateObserverForGetProfileDetails4 : (Event<String>) -> Unit {
    override operator fun invoke(it: Event<String>) {
        it.getContentIfNotHandled()
    }
}
