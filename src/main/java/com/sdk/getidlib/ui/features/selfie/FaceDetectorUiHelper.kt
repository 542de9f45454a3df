/*
 * Drives the selfie screen's face-detection UI. init wires in the views and the capture callback.
 * onResume then attaches a camera frame processor that, while detection is enabled, runs
 * FaceDetector on each frame, recolours the oval overlay and shows or hides a hint. With
 * auto-capture on, a 10-second timer opens a window in which a detector callback triggers capture;
 * if the window expires, the screen switches to manual capture. Timers are coroutine Jobs that
 * wait on IO and act on Main, and frame-thread UI work goes through runOnUiThread; init must come
 * first, as every view is lateinit.
 */
package com.sdk.getidlib.ui.features.selfie

import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.otaliastudios.cameraview.CameraView
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.gone
import com.sdk.getidlib.app.utils.hide
import com.sdk.getidlib.app.utils.setVisibility
import com.sdk.getidlib.app.utils.show
import com.sdk.getidlib.helpers.visible
import com.sdk.getidlib.helpers.facedetection.FaceDetector
import com.sdk.getidlib.utils.ColorUtils

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FaceDetectorUiHelper() {
    private lateinit var activity: FragmentActivity
    private var autoCaptureTimer: Job? = null
    private var fallbackTimer: Job? = null
    private lateinit var btnCapture: AppCompatButton
    private lateinit var camera: CameraView
    /**
     * Gate read on every camera frame; while false, frames skip detection entirely.
     */
    private var detectSelfies = false
    private lateinit var faceDetector: FaceDetector
    /**
     * Turned off when the auto-capture window expires, so the manual button stays in use until
     * resumeSelfieDetection passes a new value.
     */
    private var isAutoCaptureOn = false
    private lateinit var selfieDetectionMessageView: AppCompatTextView
    private lateinit var debugOverlay: AppCompatImageView
    private lateinit var viewOverlay: AppCompatImageView
    private var onCaptureClickedAction: () -> Unit = {}

    internal fun init(
        fragmentActivity: FragmentActivity,
        viewOverlay: AppCompatImageView,
        isAutoCaptureOn: Boolean,
        btnCapture: AppCompatButton,
        cameraView: CameraView,
        selfieDetectionMessageView: AppCompatTextView,
        debugOverlay: AppCompatImageView,
        onCaptureAction: () -> Unit,
    ) {
        activity = fragmentActivity
        this.btnCapture = btnCapture
        this.isAutoCaptureOn = isAutoCaptureOn
        this.viewOverlay = viewOverlay
        camera = cameraView
        this.selfieDetectionMessageView = selfieDetectionMessageView
        this.debugOverlay = debugOverlay
        onCaptureClickedAction = onCaptureAction
    }

    internal fun onResume() {
        // Posting to the overlay queues the button toggle and detector attachment on that view's
        // UI thread.
        viewOverlay.post {
            btnCapture.setVisibility(!isAutoCaptureOn)
            attachFaceDetector(camera)
        }
    }

    internal fun onPause() {
        pauseSelfieDetection()
    }

    internal fun pauseSelfieDetection() {
        detectSelfies = false
        selfieDetectionMessageView.text = ""
        selfieDetectionMessageView.gone()
        // Also cancels the fallback stages, so a pending manual-switch step cannot re-enable
        // detection after a pause.
        stopAutoCapture()
    }

    internal fun resumeSelfieDetection(isAutoCaptureOn: Boolean) {
        detectSelfies = true
        this.isAutoCaptureOn = isAutoCaptureOn
        selfieDetectionMessageView.text = ""
        // Has an effect only when auto-capture is on; otherwise detection runs with the manual
        // button.
        startAutoCapture()
    }

    private fun stopAutoCapture() {
        detectSelfies = false
        stopAutoCaptureTimer()
        fallbackTimer?.cancel()
    }

    private fun stopAutoCaptureTimer() {
        autoCaptureTimer?.cancel()
        // Nulling matters because onAutoCaptureAction treats a null or inactive Job as "no
        // auto-capture window open".
        autoCaptureTimer = null
    }

    private fun startAutoCapture() {
        if (isAutoCaptureOn && detectSelfies) {
            btnCapture.hide()
            stopAutoCaptureTimer()
            // If the detector does not report a capture within 10 seconds, onAutoCaptureTimerUp
            // switches to manual mode.
            autoCaptureTimer = delayExecution(10.seconds) {
                onAutoCaptureTimerUp()
            }
        }
    }

    // Falls back to manual capture: shows the button and a hint, then resumes detection.
    private fun onAutoCaptureTimerUp() {
        detectSelfies = false
        isAutoCaptureOn = false
        // Timeline after expiry: at +1 s the button and hint appear, and at +4 s the hint hides
        // and detection resumes. fallbackTimer is reassigned at each stage, so stopAutoCapture
        // cancels whichever stage is pending.
        fallbackTimer = delayExecution(1.seconds) {
            btnCapture.show()
            showHint(Localization.translation(TranslationKey.DOCUMENT_INTERACTIVE_SWITCHTOMANUALCAPTURE))
            fallbackTimer = delayExecution(3.seconds) {
                hideHint()
                detectSelfies = true
            }
        }
    }

    // Waits on the IO dispatcher, then runs the action on the main thread.
    private fun delayExecution(period: Duration, action: () -> Unit): Job = flow {
        delay(period)
        emit(Unit)
    }.onEach {
        withContext(Dispatchers.Main) {
            action.invoke()
        }
    }.launchIn(CoroutineScope(Dispatchers.IO))

    private fun attachFaceDetector(camera: CameraView) {
        // The detector is built only once. This startAutoCapture arms the timer only if
        // resumeSelfieDetection has already set detectSelfies.
        if (!::faceDetector.isInitialized) {
            faceDetector = FaceDetector(activity)
            startAutoCapture()
        }
        camera.addFrameProcessor { frame ->
            if (detectSelfies) {
                // The callback fires from the detector and may run off the UI thread, hence the
                // hop inside onAutoCaptureAction.
                val result = faceDetector.processSelfieFrame(
                    frame, camera, viewOverlay, isAutoCaptureOn, {
                        onAutoCaptureAction()
                    }, activity, debugOverlay
                )
                setOverlayFrameColor(result.isFaceOk)
                // A non-null hint is shown only if detection is still on, since a capture may have
                // paused it mid-frame. A null hint hides the message.
                result.selfieUserHint?.apply {
                    if (detectSelfies) {
                        showHint(hint)
                    }
                } ?: hideHint()
            }
        }
    }

    private fun onAutoCaptureAction() {
        activity.runOnUiThread {
            val timer = autoCaptureTimer
            // Captures only inside the live 10-second window. After expiry, pause or a prior
            // capture, the Job is inactive or null, so callbacks are ignored.
            if (timer != null && timer.isActive) {
                stopAutoCaptureTimer()
                onCaptureClicked()
            }
        }
    }

    internal fun onCaptureClicked() {
        // Pausing first stops detection and timers, so no second capture starts during the
        // half-second delay before the callback; the button stays disabled here.
        pauseSelfieDetection()
        btnCapture.isEnabled = false
        delayExecution(0.5.seconds) {
            activity.runOnUiThread {
                onCaptureClickedAction()
            }
        }
    }

    private fun showHint(hint: String) {
        activity.runOnUiThread {
            Log.d("Selfie detection result", hint)
            selfieDetectionMessageView.visible()
            selfieDetectionMessageView.text = hint
        }
    }

    private fun hideHint() {
        activity.runOnUiThread {
            selfieDetectionMessageView.gone()
        }
    }

    private fun setOverlayFrameColor(faceOk: Boolean) {
        activity.runOnUiThread {
            // The border drawable is fetched and re-stroked on every call rather than cached.
            val drawable = ContextCompat.getDrawable(
                activity, R.drawable.border_oval
            ) as GradientDrawable

            // The stroke is 3 dp converted to pixels, for example 6 px at density 2.0, coloured
            // success when the face is acceptable and warning otherwise.
            drawable.setStroke(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 3f, activity.resources.displayMetrics
                ).toInt(), if (faceOk) {
                    ColorUtils.parse(
                        ThemeInstance.theme.successColor
                    )
                } else {
                    ColorUtils.parse(ThemeInstance.theme.warningColor)
                }
            )

            viewOverlay.setImageDrawable(drawable)
        }
    }
}
