/*
 * Runs a front-camera video recording screen: once camera and then microphone permissions are
 * held, it configures the camera view and lets a capture button toggle recording while a countdown
 * shows the time left. Missing permissions are requested one at a time through a
 * PermissionRequestFragment, and a grant re-runs the same check, so the camera starts only when
 * both are granted. The presenter starts and stops the camera through takeVideo and stopVideo and
 * gets the saved file back through the camera listener. The isPlaying flag and the timer hold the
 * recording state shared by the toggle, the countdown and the stop handling.
 */
package com.sdk.getidlib.ui.features.video_recording

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Engine
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Hdr
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.controls.Preview
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.gesture.GestureAction
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.PermissionRequestFragment
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.gone
import com.sdk.getidlib.app.utils.isVisible
import com.sdk.getidlib.app.utils.show
import com.sdk.getidlib.databinding.FragmentVideoRecordBinding
import com.sdk.getidlib.presentation.features.video_recording.VideoRecordingContract
import com.sdk.getidlib.ui.global.BaseFragment
import com.sdk.getidlib.ui.view.customViews.OnRecordListener
import java.io.File

internal class VideoRecordingFragment : BaseFragment<FragmentVideoRecordBinding, VideoRecordingContract.Presenter>(),
    VideoRecordingContract.View, PermissionRequestFragment.Listener {
    /**
     * Created only in startTimer. stoppedVideoRecording cancels it without a check, which holds
     * because that path runs only after the start branch of startPauseVideo has started a timer.
     */
    private lateinit var timer: CountDownTimer
    /**
     * True from the start toggle until the stop toggle. The touch handler, the button's finish
     * callback and the countdown all read it.
     */
    private var isPlaying = false
    /**
     * Milliseconds. Holds 10000 until setViews replaces it with the presenter's value, which sets
     * both the button's maximum and the countdown length.
     */
    private var duration = 10000

    override val presenter: VideoRecordingContract.Presenter by lazy {
        createPresenter()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVideoRecordBinding =
        FragmentVideoRecordBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkPermissionBeforeStartCamera()
    }

    /**
     * Passes the file that the camera wrote to the presenter once a recording completes.
     */
    private val cameraListener: CameraListener = object : CameraListener() {
        override fun onVideoTaken(result: VideoResult) {
            presenter.onVideoTaken(result.file)
        }
    }

    /**
     * Undoes the addCameraListener call from initCamera before the base class tears down the view.
     */
    override fun onDestroyView() {
        binding.cameraVideoRecording.removeCameraListener(cameraListener)
        super.onDestroyView()
    }

    /**
     * setViews asks the presenter for its text and duration before setView and onStart are called
     * on it.
     */
    override fun setup() {
        setViews()
        presenter.setView(this)
        presenter.onStart()
        setDesign()
    }

    override fun setTranslation() = with(binding) {
        videoRecordingInstruction.text =
            Localization.translation(TranslationKey.VIDEO_PREPARATIONS_INSTRUCTIONS_MOBILE)
        progressText.text = Localization.translation(TranslationKey.VIDEO_PREPARATIONS_TAPWHENREADY_MOBILE)
    }

    /**
     * true shows the no-camera-access panel with its texts and wires the settings button to the
     * presenter. false hides the panel and drops that click listener.
     */
    override fun changeCameraPermissionLayoutVisibility(visibility: Boolean) {
        with(binding.cameraPermission) {
            if (visibility) {
                root.show()
                changeToolbarContentColor("#000000")
                tvPermision.text =
                    Localization.translation(TranslationKey.ERRORS_SHARED_NOACCESSTOCAMERA)
                tvPermissionDescription.text =
                    Localization.translation(TranslationKey.GLOBAL_SHARED_ACCESSTOCAMERADESCRIPTION_MOBILE)
                tvGoToSettings.text = Localization.translation(TranslationKey.GLOBAL_SHARED_GOTOSETTINGS_MOBILE)
                tvGoToSettings.setOnClickListener {
                    presenter.onClickToGoSettings()
                }
            } else {
                root.gone()
                tvGoToSettings.setOnClickListener(null)
            }
        }
    }

    /**
     * Opens the system details page for this app, identified by a package: URI built from the host
     * activity's package name.
     */
    override fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", requireActivity().packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    override fun takeVideo() {
        with(binding) {
            // The guard ignores a second start request while a recording is in progress.
            if (!cameraVideoRecording.isTakingVideo) {
                // Every recording goes to the same file name in the app's private files directory.
                cameraVideoRecording.takeVideoSnapshot(File(requireContext().filesDir, VIDEO_NAME))
            }
        }
    }

    override fun stopVideo() {
        with(binding) {
            if (cameraVideoRecording.isTakingVideo) {
                cameraVideoRecording.stopVideo()
            }
        }
    }

    override fun blink() {
        binding.blinkView.blink()
    }

    /**
     * Re-running the check moves the chain forward: after camera is granted it asks for audio, and
     * after audio it starts the camera.
     */
    override fun permissionGranted(permissionName: String) {
        removePermissionFragment()
        checkPermissionBeforeStartCamera()
    }

    override fun permissionDenied(messageDenied: String?, permissionName: String) {
        presenter.permissionDenied()
        removePermissionFragment()
    }

    private fun setDesign() {

    }

    private fun setViews() {
        with(binding) {
            tvReadableText.text = presenter.getReadableText()
            duration = presenter.getDuration()
            btnCapture.setMaxMilliSecond(duration)
            // Only onRecordFinish acts. It toggles the same way as a tap, so if recording is
            // running it is stopped.
            btnCapture.setRecordListener(object : OnRecordListener {
                override fun onRecordStart() {
                    Log.e(TAG, "onRecordStart: ")
                }

                override fun onRecord() {
                    Log.e(TAG, "onRecord: ")
                }

                override fun onRecordCancel() {
                    Log.e(TAG, "onRecordCancel: ")
                }

                override fun onRecordFinish() {
                    Log.e(TAG, "onRecordFinish: ")
                    startPauseVideo()
                }
            })
        }
    }

    /**
     * Swaps the capture button for the recorded button, stops the countdown and tells the
     * presenter recording ended. Tapping the recorded button opens the preview.
     */
    private fun stoppedVideoRecording() {
        with(binding) {
            btnCapture.gone()
            btnVideoRecorded.show()
            progressText.text =
                Localization.translation(TranslationKey.GLOBAL_SHARED_WELLDONE)
            btnVideoRecorded.setOnClickListener {
                isPlaying = false
                presenter.showPreview()
            }
            timer.cancel()
            presenter.onStopVideo()
        }
    }


    private fun checkPermissionBeforeStartCamera() {
        // Camera is checked before audio, so at most one permission fragment is requested at a
        // time.
        if (checkIsNeedToShowCameraPermission()) {
            startPermissionFragment(Manifest.permission.CAMERA)
        } else if (checkIsNeedToRecordAudioPermission()) {
            startPermissionFragment(Manifest.permission.RECORD_AUDIO)
        } else {
            initCamera()
        }
    }

    private fun initCamera() = with(binding) {
        changeCameraPermissionLayoutVisibility(false)

        // Binding to the view's lifecycle owner lets the camera open and close with the fragment's
        // view.
        cameraVideoRecording.setLifecycleOwner(this@VideoRecordingFragment.viewLifecycleOwner)
        cameraVideoRecording.addCameraListener(cameraListener)
        cameraVideoRecording.audio = Audio.ON
        cameraVideoRecording.engine = Engine.CAMERA2
        cameraVideoRecording.facing = Facing.FRONT
        cameraVideoRecording.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS)
        cameraVideoRecording.mode = Mode.VIDEO
        cameraVideoRecording.preview = Preview.GL_SURFACE
        cameraVideoRecording.setUseDeviceOrientation(false)
        cameraVideoRecording.hdr = Hdr.ON

        setListeners()
    }

    /**
     * Toggles recording. For example, the first tap sets isPlaying, notifies the presenter, hides
     * the tutorial and starts the countdown. A second tap, or the button's finish callback, runs
     * the stop path.
     */
    private fun startPauseVideo() = with(binding) {
        if (isPlaying) {
            isPlaying = false
            stoppedVideoRecording()
        } else {
            isPlaying = true
            presenter.onCaptureClicked()
            videoRecordingTutorialLayout.gone()
            startTimer()
        }
    }

    private fun setListeners() = presenter.apply {
        binding.btnCapture.setOnTouchListener { v, event ->
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                startPauseVideo()
                v.performClick()
            }
            // Still forwards the event to the view's own handling so its touch behaviour stays
            // intact.
            v?.onTouchEvent(event) ?: true
        }
    }

    private fun checkIsNeedToShowCameraPermission() =
        ActivityCompat.checkSelfPermission(
            requireContext(),
            android.Manifest.permission.CAMERA
        ) != PackageManager.PERMISSION_GRANTED

    private fun checkIsNeedToRecordAudioPermission() =
        ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.RECORD_AUDIO
        ) != PackageManager.PERMISSION_GRANTED

    /**
     * The tag lets removePermissionFragment find this instance again. The arguments carry the
     * permission to request and a maximum of 4 attempts.
     */
    private fun startPermissionFragment(permission: String) {
        val permissionRequestFragment = PermissionRequestFragment()
        permissionRequestFragment.permissionListener = this
        val args = Bundle()
        args.putString("PERMISSION NAME", permission)
        args.putInt("ATTEMPT_COUNT_MAX", 4)
        permissionRequestFragment.arguments = args
        parentFragmentManager.beginTransaction()
            .add(
                R.id.fragment_permission,
                permissionRequestFragment,
                PermissionRequestFragment.TAG
            )
            .commit()
    }

    /**
     * Returns the commit's id, or the Log.e result if the commit throws IllegalStateException.
     */
    private fun removePermissionFragment(): Int {
        val permissionRequestFragment = parentFragmentManager.findFragmentByTag(
            PermissionRequestFragment.TAG
        )
        return try {
            parentFragmentManager.beginTransaction().remove(permissionRequestFragment!!).commit()
        } catch (e: IllegalStateException) {
            Log.e(TAG, e.toString())
        }
    }

    private fun startTimer() {
        // Cancels any earlier countdown so two timers never write to the progress text.
        if (this::timer.isInitialized) timer.cancel()
        // Counts down the full duration and ticks once per second.
        timer = object : CountDownTimer(duration.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                var minutes = 0
                // Formats the remaining time as mm:ss. For example, 75000 ms gives 75 s, so
                // minutes 1 and seconds 15 show as "01:15", and 9500 ms shows as "00:09".
                if (millisUntilFinished / 1000 >= 60) {
                    minutes = ((millisUntilFinished / 1000) / 60).toInt()
                }

                val second = ((millisUntilFinished / 1000) % 60).toInt()
                var time =
                    if (minutes < 10) {
                        "0$minutes:"
                    } else {
                        "$minutes:"
                    }
                time += if (second < 10) {
                    "0$second"
                } else {
                    "$second"
                }
                // Writes the text only while recording and before the recorded button appears, so
                // a late tick cannot overwrite the finished message.
                if (!binding.btnVideoRecorded.isVisible() && isPlaying) binding.progressText.text = time
            }

            // Finishing the countdown does nothing here. Stopping is left to the capture button's
            // callbacks.
            override fun onFinish() {}
        }
        timer.start()
    }

    companion object {
        val TAG = VideoRecordingFragment::class.java.simpleName
        const val VIDEO_NAME = "video.mp4"
    }
}
