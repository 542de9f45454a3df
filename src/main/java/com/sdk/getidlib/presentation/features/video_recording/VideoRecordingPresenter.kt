/*
 * Runs the video capture step. It keeps the last recorded file and hands it to the repository,
 * which the preview presenter later reads from. A denied permission shows a layout, while going to
 * settings fails the flow and closes the screen. The base class agree handler moves on from this
 * step.
 */
package com.sdk.getidlib.presentation.features.video_recording

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.model.data.repository.video_recording.VideoRecordingRepository
import com.sdk.getidlib.model.entity.events.GetIDError
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode
import java.io.File

class VideoRecordingPresenter(
    private val repository: VideoRecordingRepository
) : BasePresenterImpl<VideoRecordingContract.View>(), VideoRecordingContract.Presenter {

    private var videoRecorded: File? = null
    override lateinit var view: VideoRecordingContract.View

    override var flowScreen: String? = Screens.VideoRecording.screenKey
    override var formTitleScreen: String? = null
    override var eventScreenName: String? = "video"

    override fun onStart() {
        super.onStart()

        view.changeToolbarMode(ActionBarMode.BACK)
        view.changeToolbarTitle(Localization.translation(TranslationKey.VIDEO_SHARED_HEADER))
    }

    override fun onVideoTaken(file: File) {
        videoRecorded = file
        repository.saveVideo(file)
    }

    override fun permissionDenied() {
        view.changeCameraPermissionLayoutVisibility(true)
    }

    override fun onClickToGoSettings() {
        view.openAppSettings()
        // The flow is reported as failed with a permission error before the screen closes, so
        // leaving for settings ends the verification.
        eventsRepository.verificationFlowFail(GetIDError.DENY_PERMISSION)
        view.finish()
    }

    override fun onStopVideo() {
        view.stopVideo()
    }

    override fun onCaptureClicked() {
        // Any recording already running is stopped before a new one is started.
        view.stopVideo()
        view.takeVideo()
    }

    override fun showPreview() {
        onClickAgree()
    }

    /**
     * The text to read and the duration both come from the repository, not from presenter state.
     */
    override fun getReadableText() = repository.getReadableText()

    override fun getDuration() = repository.getDuration()

    override fun finishVideoRecordingStep() {
        onClickAgree()
    }
}
