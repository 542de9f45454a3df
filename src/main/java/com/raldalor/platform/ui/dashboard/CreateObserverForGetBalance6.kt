/*
 * Observer callback that takes non-null event content, splits it on dots and tries to parse it as
 * a number.
 */
package com.raldalor.platform.ui.dashboard

import com.raldalor.platform.util.Event

object CreateObserverForGetBalance6 : (Event<String>) -> Unit {
    override operator fun invoke(it: Event<String>) {
        it.getContentIfNotHandled()?.let { it1 ->
            val ss = it1.split(".").toTypedArray()
            it1.toDoubleOrNull()
        }
    }
}
