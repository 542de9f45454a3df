/*
 * Plays back a recorded video file for review and lets the user retake it, accept it or move on
 * from a completion panel. The presenter is built lazily, given this view in setup, and drives the
 * screen through showPreview, showVideoRecordingFinishScreen and retakeVideo. The one shared state
 * is the nullable MediaPlayer: paths that replace or leave the preview call releaseMediaPlayer
 * first, so an old player is freed before a new one is made or the view goes. Playback is tied to
 * the SurfaceView holder and starts when the preview is tapped.
 */
package com.sdk.getidlib.ui.features.video_recording

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.ViewGroup
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.gone
import com.sdk.getidlib.app.utils.show
import com.sdk.getidlib.databinding.FragmentVideoRecordReviewBinding
import com.sdk.getidlib.presentation.features.video_recording.VideoRecordingPreviewContract
import com.sdk.getidlib.ui.global.BaseFragment
import java.io.File

class VideoRecordingPreviewFragment :
    BaseFragment<FragmentVideoRecordReviewBinding, VideoRecordingPreviewContract.Presenter>(),
    VideoRecordingPreviewContract.View {

    /**
     * Built on first access, which happens in setup.
     */
    override val presenter: VideoRecordingPreviewContract.Presenter by lazy {
        Injector.videoRecordingPreviewPresenterInit()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVideoRecordReviewBinding =
        FragmentVideoRecordReviewBinding::inflate

    /**
     * Assigned in showPreview before the tap listener that reads it is registered.
     */
    private lateinit var surfaceHolder: SurfaceHolder

    /**
     * Null when no player is live; releaseMediaPlayer sets it back to null.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun setup() {
        // setView comes before onStart so anything the presenter calls back during onStart reaches
        // this view.
        presenter.setView(this)
        presenter.onStart()

        setViews()
        setDesign()
    }

    override fun setTranslation() {
        binding.tvRetake.text =
            Localization.translation(TranslationKey.VIDEO_PREVIEW_RETAKE)
        binding.tvUseVideo.text =
            Localization.translation(TranslationKey.VIDEO_PREVIEW_APPROVE)
        binding.videoRecordingFinish.videoRecorded.text =
            Localization.translation(TranslationKey.VIDEO_COMPLETION_TITLE)
        binding.videoRecordingFinish.shortDescr.text =
            Localization.translation(TranslationKey.VIDEO_COMPLETION_DESCRIPTION)
        binding.videoRecordingFinish.tvVideoRecordedFinishNext.text =
            Localization.translation(TranslationKey.GLOBAL_SHARED_NEXT)
    }

    override fun onBackPressed() {
        // While the completion panel is visible, back returns to the preview by calling onStart
        // again and restoring the play icon; otherwise the player is freed and normal back
        // handling runs.
        if(binding.videoRecordingFinish.clVideoRecordingFinish.isShown) {
            presenter.onStart()
            binding.ivPlayVideo.show()
            binding.videoRecordingFinish.clVideoRecordingFinish.gone()
        } else {
            releaseMediaPlayer()
            super.onBackPressed()
        }
    }

    override fun showPreview(videoRecorded: File?) {
        // A null file fails at the !! below, and a bad path fails in setDataSource or prepare; all
        // of these are caught and only printed, leaving no preview.
        try {
            releaseMediaPlayer()
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.setDataSource(videoRecorded!!.absolutePath)
            mediaPlayer!!.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )

            surfaceHolder = binding.ivPreviewVideo.holder
            binding.ivPreviewVideo.invalidate()
            surfaceHolder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) {
                    // Binds output once the surface exists and seeks to 1 ms, near the start.
                    mediaPlayer?.setDisplay(surfaceHolder)
                    mediaPlayer?.seekTo(1)
                }

                override fun surfaceChanged(
                    holder: SurfaceHolder,
                    format: Int,
                    width: Int,
                    height: Int
                ) {
                }

                override fun surfaceDestroyed(holder: SurfaceHolder) {}
            })

            // Synchronous prepare, so the player is ready before any tap can start it.
            mediaPlayer!!.prepare()

            // Each tap rewinds to 1 ms before start, so playback always restarts from the
            // beginning.
            binding.ivPreviewVideo.setOnClickListener {
                binding.ivPlayVideo.gone()
                mediaPlayer?.setDisplay(surfaceHolder)
                mediaPlayer?.seekTo(1)
                mediaPlayer?.start()
            }

            mediaPlayer!!.setOnCompletionListener { binding.ivPlayVideo.show() }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showVideoRecordingFinishScreen() {
        // Frees the player before covering the preview; both the arrow and the label finish the
        // step.
        releaseMediaPlayer()
        binding.videoRecordingFinish.clVideoRecordingFinish.show()
        binding.videoRecordingFinish.ivVideoRecordedFinishNext.setOnClickListener {
            presenter.finishVideoRecordingStep()
        }
        binding.videoRecordingFinish.tvVideoRecordedFinishNext.setOnClickListener {
            presenter.finishVideoRecordingStep()
        }
    }

    override fun retakeVideo() {
        // Reuses onBackPressed, so it goes back to the preview if the panel is open and leaves the
        // screen otherwise.
        showToast(Localization.translation(TranslationKey.VIDEO_PREVIEW_RETAKE))
        onBackPressed()
    }

    override fun onDestroyView() {
        releaseMediaPlayer()
        super.onDestroyView()
    }

    private fun setDesign() {
    }

    private fun setViews() {
        setListeners()
    }

    private fun releaseMediaPlayer() {
        // Stops only while playing and then releases; any exception is printed, not rethrown.
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.stop()
                }
                mediaPlayer!!.release()
                mediaPlayer = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * apply makes onRetakeClicked and onUseVideoClicked resolve on the presenter; only retake
     * frees the player first.
     */
    private fun setListeners() = presenter.apply {
        binding.tvRetake.setOnClickListener {
            releaseMediaPlayer()
            onRetakeClicked()
        }
        binding.tvUseVideo.setOnClickListener {
            onUseVideoClicked()
        }
        binding.ivUseVideo.setOnClickListener {
            onUseVideoClicked()
        }
    }
}
