/*
 * Contract for an NFC screen whose presenter advances the flow or sends the user to app settings.
 */
package com.sdk.getidlib.presentation.features.nfc

import com.sdk.getidlib.presentation.global.BaseContract

interface NfcContract {
    interface View : BaseContract.View {
        fun openAppSettings()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun next()
        fun onClickToGoSettings()
    }
}
