/*
 * Stores whether the form shows a consent checkbox and whether it is checked.
 */
package com.sdk.getidlib.model.data.repository.consent

interface ConsentRepository {
    fun onUpdateShowingConsentOnForm(isShow: Boolean)
    fun isNeedToShowConsentOnForm(): Boolean
    fun onUpdateCheckBoxConsentState(isChecked: Boolean)
    fun getCheckBoxConsentState(): Boolean
}
