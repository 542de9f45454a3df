/*
 * Declares the view and presenter pair for choosing whether the document image comes from the
 * photo library or the camera.
 */
package com.sdk.getidlib.presentation.features.document_type

import com.sdk.getidlib.presentation.global.BaseContract

interface PickDocumentImageContract {
    interface View : BaseContract.View
    interface Presenter : BaseContract.Presenter<View> {
        fun showDocumentImageLibrary()
        fun showDocumentImageCamera()
    }
}
