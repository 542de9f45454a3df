/*
 * Reads and writes two consent flags kept in a shared ConsentState: whether the consent is shown
 * on the form and whether its checkbox is checked. Hiding the consent also resets the checkbox to
 * unchecked, while showing it leaves the checkbox as it was.
 */
package com.sdk.getidlib.model.data.repository.consent

import com.sdk.getidlib.model.data.cache.runtime.ConsentState

class ConsentRepositoryImpl(
    private val consentState: ConsentState
) : ConsentRepository {

    override fun onUpdateShowingConsentOnForm(isShow: Boolean) {
        consentState.isNeedToShowConsentOnForm = isShow
        if (!isShow) {
            onUpdateCheckBoxConsentState(isShow)
        }
    }

    override fun isNeedToShowConsentOnForm(): Boolean {
        return consentState.isNeedToShowConsentOnForm
    }

    override fun onUpdateCheckBoxConsentState(isChecked: Boolean) {
        consentState.isCheckBoxConsentEnabled = isChecked
    }

    override fun getCheckBoxConsentState():Boolean {
        return consentState.isCheckBoxConsentEnabled
    }


}
