/*
 * Declares the view and presenter contract for a selfie capture screen. The presenter handles
 * capture, retake, permission, settings and error-dismiss events. The view can take a photo or
 * record video, show the preview and permission layout, and show errors as a bottom sheet built
 * from an ErrorUiModel.
 */
package com.sdk.getidlib.presentation.features.selfie

import android.content.Context
import android.graphics.Bitmap
import com.sdk.getidlib.model.entity.injectionframe.InjectionFrame
import com.sdk.getidlib.presentation.global.BaseContract
import com.sdk.getidlib.ui.features.ErrorUiModel

interface SelfieContract {

    interface View : BaseContract.View {
        fun changePreviewVisibility(visibility: Boolean)
        fun showPreviewPicture(image: Bitmap)
        fun changeCameraPermissionLayoutVisibility(visibility: Boolean)
        fun takePicture()
        /**
         * Video capture is started and stopped through separate calls, alongside still capture via
         * takePicture.
         */
        fun takeVideo()
        fun stopVideo()
        fun blink()
        fun openAppSettings()
        fun captureButtonAvailable()
        fun showBottomSheetError(dialogError: ErrorUiModel)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun onCaptureClicked()
        /**
         * The image is nullable, so a failed capture must be handled here.
         */
        fun onPictureTaken(image: Bitmap?, context: Context)
        fun onUsePhotoClicked()
        fun onRetakeClicked()
        /**
         * Takes no permission name, unlike the document screen's permissionDenied.
         */
        fun permissionDenied()
        fun onGlobalErrorDismissed()

        fun cacheInjectionCheckFrame(frame: InjectionFrame)
        fun isInjectionCheckEnabled(): Boolean
        fun isAutoCaptureEnabled(): Boolean
        fun isRTL(): Boolean
        fun onClickToGoSettings()
        fun shouldNavigateBack(): Boolean
        fun isRequestInProgress(): Boolean
    }
}
