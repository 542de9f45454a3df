/*
 * Defines the link between the gallery document presenter and its view. The presenter takes user
 * actions and picked images, and the view shows the previews, the composition, the permission
 * layout and the accept button state.
 */
package com.sdk.getidlib.presentation.features.photo_document

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.sdk.getidlib.presentation.global.BaseContract
import com.sdk.getidlib.ui.features.photo_document.ImageType
import com.sdk.getidlib.ui.features.photo_document.PhotoDocumentShowErrorHelper

internal interface LibraryPhotoDocumentContract {

    interface Presenter: BaseContract.Presenter<View> {
        fun permissionDenied()
        fun changeAcceptButtonState(acceptButtonEnabled: Boolean)
        fun onClickGoToSettings()
        fun saveImage(image: Bitmap, requireContext: Context, imageType: ImageType, uri: Uri)
        fun isRequestInProgress(): Boolean
        fun isRTL(): Boolean
    }

    interface View : PhotoDocumentShowErrorHelper.View {
        fun changeCameraPermissionLayoutVisibility(visibility: Boolean)
        fun changeAcceptButtonState(acceptButtonEnabled: Boolean)
        fun openAppSettings()
        fun setDocState(docType: DocumentState)
        fun showFrontPreview(path: String?, isSingleImage: Boolean)
        fun showBackPreview(path: String?)
        /**
         * The presenter passes true to clear the front preview and false to clear the back
         * preview.
         */
        fun clearPreview(clearFront: Boolean)
    }
}
