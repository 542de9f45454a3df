/*
 * Observer callback that logs non-null event content at verbose level under the countrycodedata
 * tag; null content logs nothing.
 */
package com.raldalor.platform.ui.dashboard

import android.util.Log

import com.raldalor.platform.util.Event

object CreateObserverForGetProfileDetails6 : (Event<String>) -> Unit {
    override operator fun invoke(it: Event<String>) {
it.getContentIfNotHandled()?.let { it1 -> Log.v("countrycodedata", it1) }
                            
    }
}
