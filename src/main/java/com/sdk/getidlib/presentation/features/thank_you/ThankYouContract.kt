/*
 * Pairs the thank-you screen's view with a presenter that can end the SDK flow.
 */
package com.sdk.getidlib.presentation.features.thank_you

import com.sdk.getidlib.presentation.global.BaseContract

interface ThankYouContract {

    interface View : BaseContract.View
    interface Presenter : BaseContract.Presenter<View> {

        fun finishSdk()
    }
}
