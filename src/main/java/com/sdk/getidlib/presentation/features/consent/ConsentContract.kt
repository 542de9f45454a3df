/*
 * Pairs a consent view that shows checkbox and accept-button state with a presenter that toggles
 * consent and reports text direction.
 */
package com.sdk.getidlib.presentation.features.consent

import com.sdk.getidlib.presentation.global.BaseContract

internal interface ConsentContract {

    interface View : BaseContract.View {

        fun changeConsentStateIcon(isChecked: Boolean)

        fun changeAcceptButtonState(isChecked: Boolean)
    }

    interface Presenter : BaseContract.Presenter<View> {

        fun isRTL(): Boolean

        fun changeConsentState()
    }
}
