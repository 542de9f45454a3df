/*
 * Shows the recorded video from the shared repository and lets the user retake or upload it.
 * Retake clears the stored video and goes back. Upload stores the returned file id and opens the
 * finish screen, or asks for a retake if no id comes back.
 */
package com.sdk.getidlib.presentation.features.video_recording

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.model.data.repository.video_recording.VideoRecordingRepository
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode
import java.io.File

class VideoRecordingPreviewPresenter(
    private val repository: VideoRecordingRepository
) : BasePresenterImpl<VideoRecordingPreviewContract.View>(), VideoRecordingPreviewContract.Presenter {

    private var video: File? = null
    override lateinit var view: VideoRecordingPreviewContract.View

    override var flowScreen: String? = Screens.VideoRecordingPreview.screenKey
    override var formTitleScreen: String? = null
    override var eventScreenName: String? = "video-preview"

    override fun onStart() {
        super.onStart()
        view.changeToolbarMode(ActionBarMode.BACK)
        view.changeToolbarTitle(Localization.translation(TranslationKey.VIDEO_PREVIEW_HEADER_MOBILE))

        // The local copy is set only when the repository holds a video. With none, the preview
        // stays empty and using the video does nothing.
        repository.getVideo()?.let { video = it; view.showPreview(it) }
    }

    override fun onRetakeClicked() {
        // Clearing the stored video before going back means a later preview will not show the
        // discarded take.
        repository.saveVideo(null)
        onBackPressed()
    }

    override fun onUseVideoClicked() {
        // The base loader is shown while the upload runs.
        video?.let { video ->
            doRequest(
                useLoading = true,
                request = { repository.uploadVideoRecording(video) },
                onSuccess = { data ->
                    view.showLoading()
                    val id = data?.fileId
                    if (!id.isNullOrEmpty()) {
                        // A null response and an empty file id both fall to the retake branch,
                        // which shows an internal error toast instead of storing an id.
                        repository.setVideoRecordingId(id)
                        view.showVideoRecordingFinishScreen()
                    } else {
                        view.retakeVideo()
                        view.showToast(Localization.translation(TranslationKey.ERRORS_SHARED_INTERNALERROR))
                    }
                    view.hideLoading()
                },
                null
            )
        }
    }

    override fun finishVideoRecordingStep() {
        onClickAgree()
    }
}
