/*
 * Declares the view and presenter contract for a document photo capture screen. The presenter
 * receives camera, gallery, permission, settings and button events. It drives the view through
 * preview, permission-layout, title, warning, upload-button and continue-mode calls. Because View
 * extends PhotoDocumentShowErrorHelper.View, the screen's error display comes through that
 * helper's contract as well.
 */
package com.sdk.getidlib.presentation.features.photo_document

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.sdk.getidlib.model.entity.documents.DocumentData
import com.sdk.getidlib.model.entity.injectionframe.InjectionFrame
import com.sdk.getidlib.presentation.global.BaseContract
import com.sdk.getidlib.ui.features.photo_document.PhotoDocumentShowErrorHelper

interface PhotoDocumentContract {

    interface View : PhotoDocumentShowErrorHelper.View {
        fun showPreviewPicture(image: Bitmap)
        /**
         * Overload for a preview given as a nullable file path rather than an already decoded
         * Bitmap.
         */
        fun showPreviewPicture(imagePath: String?)
        fun changePreviewVisibility(visibility: Boolean)

        fun takePicture()
        /**
         * Both text parameters default to empty strings, so a caller hiding the layout can pass
         * only the visibility flag.
         */
        fun changePermissionLayoutVisibility(
            visibility: Boolean,
            permission: String = "",
            permissionDescription: String = "",
        )

        fun changePageTitle(title: String)
        fun blink()
        fun showWarning()
        fun openAppSettings()
        fun showUploadPhotoButton(show: Boolean)
        fun setContinueMode(bContinue: Boolean)
        /**
         * Empty default body, so a view that does not override it silently ignores the call.
         */
        fun finalizeUiStep(canProceed: Boolean) {
        }

        fun onClickAgree() {
        }
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun onCaptureClicked()
        /**
         * Both bitmaps are nullable, so implementations must cope with a capture that produced no
         * image.
         */
        fun onPictureTaken(resized: Bitmap?, original: Bitmap?, requireContext: Context)
        fun onPictureFromCameraTaken(
            image: Bitmap?,
            previewImage: Bitmap?,
            requireContext: Context
        )

        /**
         * Differs from the camera variant only by the source Uri of the picked image.
         */
        fun onPictureFromGalleryUploaded(
            image: Bitmap?,
            previewImage: Bitmap?,
            requireContext: Context,
            uri: Uri,
        )

        fun onUsePhotoClicked()
        fun onRetakeClicked()
        fun permissionDenied(permissionName: String)
        fun onContinueClicked()
        /**
         * No-op by default, like the view-side finalizeUiStep.
         */
        fun nextStep(canProceed: Boolean) {

        }

        fun cacheInjectionCheckFrame(frame: InjectionFrame)
        fun isInjectionCheckEnabled(): Boolean
        fun isFrontSide(): Boolean
        fun isAutoCaptureEnabled(): Boolean
        fun isRTL(): Boolean
        fun isPreviewShowed(): Boolean
        fun onClickToGoSettings()
        fun shouldNavigateBack(): Boolean
        /**
         * If neither this nor the setter below is overridden, the setter discards its value and
         * this always reports false.
         */
        fun isAutoCaptureTimerDone(): Boolean = false
        fun setIsAutoCaptureTimerDone(isAutoCaptureTimerDone: Boolean) {

        }

        fun setIsPreviewVisible(isPreviewVisible: Boolean)
        fun shouldShowUploadPhotoButton(): Boolean
        fun onRetakeFromErrorClicked()
        fun isSwitchShapeAllowed(): Boolean
        /**
         * Unlike the view's boolean-only setContinueMode, the presenter version also receives the
         * DocumentData tied to the mode.
         */
        fun setContinueMode(bContinue: Boolean, data: DocumentData)
        fun isRequestInProgress(): Boolean
    }
}
