/*
 * Pairs an empty view with a presenter that offers the two document choices: take a picture or
 * upload a photo.
 */
package com.sdk.getidlib.presentation.features.document_action

import com.sdk.getidlib.presentation.global.BaseContract

internal interface DocumentActionContract {
    interface View : BaseContract.View {
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun takePicture()
        fun uploadPhoto()
    }
}
