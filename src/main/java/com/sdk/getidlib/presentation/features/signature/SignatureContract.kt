/*
 * Defines the signature screen's contract: the presenter takes stroke data and submit requests
 * from the pad, and drives the view through its signatureState and an error bottom sheet.
 */
package com.sdk.getidlib.presentation.features.signature

import com.sdk.getidlib.presentation.global.BaseContract
import com.sdk.getidlib.ui.view.customViews.SignaturePad
import com.sdk.getidlib.utils.signature.SignaturePoint

interface SignatureContract {

    interface View : BaseContract.View {

        var signatureState: SignatureUIState

        fun showBottomSheetError()
    }

    interface Presenter : BaseContract.Presenter<View> {

        fun handleSignatureSubmit(signaturePad: SignaturePad)

        fun onSignatureCreated(signatureData: List<List<SignaturePoint>>)

        fun getFullName(): String?

    }

}
