/*
 * Defines the preview step, where the user watches the recorded video and then retakes it or uses
 * it, which leads to the finish screen.
 */
package com.sdk.getidlib.presentation.features.video_recording

import com.sdk.getidlib.presentation.global.BaseContract
import java.io.File

interface VideoRecordingPreviewContract {

    interface View : BaseContract.View {

        fun showPreview(videoRecorded: File?)

        fun showVideoRecordingFinishScreen()

        fun retakeVideo()
    }

    interface Presenter : BaseContract.Presenter<View> {

        fun onRetakeClicked()

        fun onUseVideoClicked()

        fun finishVideoRecordingStep()
    }
}
