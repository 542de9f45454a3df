/*
 * Holds two in-memory consent flags, both false at start. clean() puts them back to that same
 * default through defaultConsentState().
 */
package com.sdk.getidlib.model.data.cache.runtime

class ConsentState {
    var isNeedToShowConsentOnForm: Boolean = defaultConsentState()
    var isCheckBoxConsentEnabled: Boolean = defaultConsentState()


    fun clean() {
        isNeedToShowConsentOnForm = defaultConsentState()
        isCheckBoxConsentEnabled = defaultConsentState()
    }

    private fun defaultConsentState() = false
}
