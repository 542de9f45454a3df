/*
 * Defines the video recording screen's contract. The presenter tells the view to start or stop
 * recording, flash, show the permission layout or open settings. The view reports recorded files
 * and permission denial back to the presenter.
 */
package com.sdk.getidlib.presentation.features.video_recording

import com.sdk.getidlib.presentation.global.BaseContract
import java.io.File

interface VideoRecordingContract {

    interface View : BaseContract.View {

        fun takeVideo()

        fun stopVideo()

        fun changeCameraPermissionLayoutVisibility(visibility: Boolean)

        fun blink()

        fun openAppSettings()
    }

    interface Presenter : BaseContract.Presenter<View> {

        fun onVideoTaken(file: File)

        fun permissionDenied()

        fun onClickToGoSettings()

        fun onStopVideo()

        fun onCaptureClicked()

        fun showPreview()

        fun getReadableText(): String

        fun getDuration(): Int

        fun finishVideoRecordingStep()
    }
}
