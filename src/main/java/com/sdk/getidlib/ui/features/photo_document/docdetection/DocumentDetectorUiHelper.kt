/*
 * Turns live camera frames into document-capture guidance: a frame processor runs each frame
 * through a DocumentDetector, keeps the closest detection, and maps distance, border crossing,
 * tracked status and glare checks to a localized hint and an overlay border colour. setUp must run
 * before onResume, because every view and flag it stores is lateinit or read later. The shared
 * detectDocuments flag gates frame work, and pause and resume toggle it. With auto-capture on, a
 * 10-second timer runs; a well-framed document while it is active triggers capture, and on expiry
 * the helper falls back to manual capture with the photo button.
 */
package com.sdk.getidlib.ui.features.photo_document.docdetection

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.otaliastudios.cameraview.CameraView
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.gone
import com.sdk.getidlib.app.utils.hide
import com.sdk.getidlib.app.utils.show
import com.sdk.getidlib.helpers.BordersColorState
import com.sdk.getidlib.helpers.DocumentDetector
import com.sdk.getidlib.helpers.drawDetections
import com.sdk.getidlib.helpers.getDocumentBitmapCameraExperimentalMode
import com.sdk.getidlib.helpers.setBorderColors
import com.sdk.getidlib.helpers.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Holds per-screen state, so one instance serves one camera screen and reuses its detector across
 * resumes.
 */
class DocumentDetectorUiHelper {

    private lateinit var documentDetector: DocumentDetector
    private lateinit var docDetectionMessageView: AppCompatTextView
    private lateinit var activity: FragmentActivity
    private lateinit var viewOverlayFrame: AppCompatImageView

    /**
     * Optional view, and every use is null-safe, so screens without it skip the detection drawing
     * and the show/hide calls.
     */
    private var documentEdgeFollowFrame : AppCompatImageView? = null
    private lateinit var camera: CameraView

    private var onCaptureClickedAction: () -> Unit = {}

    /**
     * isAutoCaptureEnabled is the configured setting, while isAutoCaptureActive is cleared once
     * the timer expires and restored from the setting by resumeDocumentDetection.
     */
    private var isAutoCaptureEnabled: Boolean = false
    private var isAutoCaptureActive: Boolean = false
    /**
     * The 10-second auto-capture job, whose isActive value decides in onDocumentProperlyFramed
     * whether framing triggers capture.
     */
    private var autoCaptureTimer: Job? = null
    /**
     * Holds the 1-second job and then the nested 3-second job of the manual fallback, so
     * stopAutoCapture can cancel whichever is pending.
     */
    private var manualSwitchJob: Job? = null

    /**
     * Checked at the start of every frame, so false makes frames pass through without detection or
     * hints.
     */
    internal var detectDocuments = true
    private var setBorderColors = true

    /**
     * Starts false, so the very first frame always shows the no-document hint and grey-state
     * borders before detection runs.
     */
    private var documentDetected: Boolean = false // Whether the previous frame finished detection; if not, the "No document" hint is shown


    /**
     * Only stores references and flags; no timer starts and no detector is attached until onResume
     * and resumeDocumentDetection run.
     */
    internal fun setUp(
        messageView: AppCompatTextView,
        fragmentActivity: FragmentActivity,
        photoButton: View,
        cameraView: CameraView,
        viewOverlay: AppCompatImageView,
        edgeFollowFrame : AppCompatImageView? = null,
        onCaptureAction: () -> Unit,
        autoCaptureOn: Boolean,
        useFrameColoring: Boolean = true,
    ) {


        this.docDetectionMessageView = messageView
        this.activity = fragmentActivity
        this.btnTakePhoto = photoButton
        this.camera = cameraView
        this.viewOverlayFrame = viewOverlay
        this.documentEdgeFollowFrame = edgeFollowFrame
        this.onCaptureClickedAction = onCaptureAction
        this.isAutoCaptureEnabled = autoCaptureOn
        this.isAutoCaptureActive = autoCaptureOn
        this.setBorderColors = useFrameColoring

    }


    /**
     * Hidden while the auto-capture timer runs, and shown again once the helper switches to manual
     * capture.
     */
    internal var btnTakePhoto: View? = null

    internal fun onResume() {
        // Attach the detector once the overlay view has been laid out
        viewOverlayFrame.post {
            attachDocumentDetector()
        }
    }

    internal fun onPause() {
        pauseDocumentDetection()
    }

    /**
     * Clears and hides the hint and cancels both pending jobs, so a later resume starts a fresh
     * timer.
     */
    internal fun pauseDocumentDetection() {
        docDetectionMessageView.text = ""
        docDetectionMessageView.gone()
        stopAutoCapture()
        detectDocuments = false
    }

    /**
     * Re-arming isAutoCaptureActive from the setting lets a new 10-second timer start even after
     * an earlier one expired.
     */
    internal fun resumeDocumentDetection() {
        isAutoCaptureActive = isAutoCaptureEnabled
        docDetectionMessageView.text = ""
        startAutoCapture()
        detectDocuments = true
    }

    private fun attachDocumentDetector() {

        // The detector is built once and kept across pause and resume cycles.
        if (!::documentDetector.isInitialized) {
            documentDetector = DocumentDetector(
                camera.context,
                DocumentDetector.DocumentDetectorConfig(
                    0.5,
                    1500L,
                    0.04,
                    2,
                    7e-05,
                    0.1,
                    0.05,
                    0.3,
                    0.95,
                    0.0,
                    0.1,
                ),
                viewOverlayFrame
            )
        }

        // CameraView calls frame processors off the main thread, which is why every view change
        // below goes through runOnUiThread or showHint.
        camera.addFrameProcessor { frame ->
            if (!detectDocuments) return@addFrameProcessor

            val documentBitmap = getDocumentBitmapCameraExperimentalMode(frame, camera)

            if (!documentDetected) {
                activity.runOnUiThread {
                    this@DocumentDetectorUiHelper.documentEdgeFollowFrame?.gone()
                }
                showHint(Localization.translation(TranslationKey.DOCUMENT_INTERACTIVE_NODOCUMENT), docDetectionMessageView,)
                if (setBorderColors) setBorderColors(
                    BordersColorState.NoDocument,
                    viewOverlayFrame,
                    activity
                )
            }
            // Cleared before detect and set again after it, so the next frame shows the
            // no-document hint only if this frame's detect call did not return.
            documentDetected = false

            val predictions = documentDetector.detect(documentBitmap)
            documentDetected = true

            // if there are more than two predictions hide the edge frame and set the hint
            // so that the user knows there are multiple documents in the frame
            if (predictions.size > 2) {
                showHint(
                    Localization.translation(TranslationKey.DOCUMENT_INTERACTIVE_MANYDOCUMENTS),
                    docDetectionMessageView
                )

                activity.runOnUiThread {
                    this@DocumentDetectorUiHelper.documentEdgeFollowFrame?.gone()
                }

                return@addFrameProcessor
            }

            // if there are no predictions set the hint so that the user knows there are no documents in the frame
            if (predictions.isEmpty()) {
                showHint(
                    Localization.translation(TranslationKey.DOCUMENT_INTERACTIVE_NODOCUMENT),
                    docDetectionMessageView
                )

               activity.runOnUiThread {
                   this@DocumentDetectorUiHelper.documentEdgeFollowFrame?.gone()
               }


                return@addFrameProcessor
            }

            // The same index is used into predictions and into trackedDocuments below, so this
            // relies on processFrame keeping the prediction order.
            val closestDocIndex = documentDetector.getClosestDocumentIndex(predictions)
            val docPrediction = predictions[closestDocIndex]

            activity.runOnUiThread {
                this@DocumentDetectorUiHelper.documentEdgeFollowFrame?.visible()
            }

            // Every prediction is drawn, not only the closest one.
            documentEdgeFollowFrame?.let {
                drawDetections(
                    documentBitmap, predictions, activity, it
                )
            }

            // The timestamp is wall-clock milliseconds, and the size is the camera view's
            // on-screen width and height in pixels.
            val documentData = documentDetector.processFrame(
                System.currentTimeMillis(), predictions.toList(),
                DocumentDetector.Size(camera.width.toDouble(), camera.height.toDouble())
            )

            val documentStatus = documentData.trackedDocuments[closestDocIndex].status

            // check if the document is too close or too far
            val distanceFromCameraHint = documentDetector.getDistanceFromCameraHint(docPrediction.points.toList())
            // An empty hint means the distance is acceptable; a non-empty hint that is neither
            // ToClose nor ToFar shows text without recolouring the borders.
            if (distanceFromCameraHint.distanceHint.isNotEmpty()) {
                showHint(distanceFromCameraHint.distanceHint, docDetectionMessageView)

                if (distanceFromCameraHint is DocumentDetector.DistanceState.ToClose) {
                    if (setBorderColors) setBorderColors(
                        BordersColorState.ToClose,
                        viewOverlayFrame,
                        activity
                    )
                } else if (distanceFromCameraHint is DocumentDetector.DistanceState.ToFar) {
                    if (setBorderColors) setBorderColors(
                        BordersColorState.ToFar,
                        viewOverlayFrame,
                        activity
                    )
                }

                return@addFrameProcessor
            }

            // Get info whether the document is inside the frame
            val documentCrossingBorder = documentDetector.getBorderCrossing(docPrediction)

            // change frame color by document border crossing
            if (setBorderColors) setBorderColors(
                BordersColorState.Custom(documentCrossingBorder),
                viewOverlayFrame,
                activity
            )

            // Any single edge crossing is enough to stop here, with the no-document hint.
            if (documentCrossingBorder.top || documentCrossingBorder.bottom || documentCrossingBorder.left || documentCrossingBorder.right) {
                showHint(Localization.translation(TranslationKey.DOCUMENT_INTERACTIVE_NODOCUMENT), docDetectionMessageView)
                return@addFrameProcessor
            }

            //Check status of document and set suitable hints
            if (documentStatus == DocumentDetector.TrackedDocumentStatus.TOO_MUCH_ROTATION) {
                showHint(Localization.translation(TranslationKey.DOCUMENT_INTERACTIVE_PLEASEROTATE), docDetectionMessageView)
                return@addFrameProcessor
            }

            if (documentStatus == DocumentDetector.TrackedDocumentStatus.TOO_CLOSE) {
                showHint(Localization.translation(TranslationKey.DOCUMENT_INTERACTIVE_TOOCLOSE), docDetectionMessageView)

                if (setBorderColors) setBorderColors(BordersColorState.ToClose, viewOverlayFrame, activity)
                return@addFrameProcessor
            }

            if (documentStatus == DocumentDetector.TrackedDocumentStatus.TOO_FAR) {
                showHint(Localization.translation(TranslationKey.DOCUMENT_INTERACTIVE_TOOFAR), docDetectionMessageView)
                if (setBorderColors) setBorderColors(
                    BordersColorState.ToFar,
                    viewOverlayFrame,
                    activity
                )
                return@addFrameProcessor
            }

            if (documentStatus == DocumentDetector.TrackedDocumentStatus.TOO_SKEWED) {
                showHint(Localization.translation(TranslationKey.DOCUMENT_INTERACTIVE_SKEWEDANGLE), docDetectionMessageView)

                return@addFrameProcessor
            }

            if (documentStatus == DocumentDetector.TrackedDocumentStatus.TOO_FAST_MOVEMENT) {
                showHint(Localization.translation(TranslationKey.DOCUMENT_INTERACTIVE_MOVEMENTTOOFAST), docDetectionMessageView)
                return@addFrameProcessor
            }

            // check if the document has glare
            val hasGlare = documentDetector.isGlarePresent(docPrediction.points.toList(), documentBitmap)
            if (hasGlare) {
                showHint(Localization.translation(TranslationKey.M_DOCUMENT_ERRORS_GLARE), docDetectionMessageView)
               return@addFrameProcessor
            }

            // The document is properly framed
            onDocumentProperlyFramed()

            // release the frame
            frame.release()
        }
    }

    /**
     * Posts to the UI thread because callers run on the frame thread, and it logs every hint under
     * one tag.
     */
    private fun showHint(hint: String, docDetectionMessageView: AppCompatTextView) {
        activity.runOnUiThread {
            Log.d("ViewFinder result", hint)
            docDetectionMessageView.visible()
            docDetectionMessageView.text = hint
        }
    }

    internal fun hideHint() {
        activity.runOnUiThread {
            docDetectionMessageView.gone()
        }
    }

    /**
     * Does nothing when auto-capture is inactive, which leaves the photo button in its current
     * visibility.
     */
    private fun startAutoCapture() {
        if (isAutoCaptureActive) {
            btnTakePhoto?.hide()
            autoCaptureTimer = delayExecution(10.toDuration(DurationUnit.SECONDS)) {
                onAutoCaptureTimerUp()
            }
        }
    }

    /**
     * Also turns detection off, so pausing through this path never leaves frames running without a
     * timer.
     */
    private fun stopAutoCapture() {
        detectDocuments = false
        manualSwitchJob?.cancel()
        manualSwitchJob = null
        stopAutoCaptureTimer()
    }

    private fun stopAutoCaptureTimer() {
        autoCaptureTimer?.cancel()
        autoCaptureTimer = null
    }

    /**
     * Example: a document framed 4 s after resume finds the timer active, so the timer is
     * cancelled and capture runs; after the 10 s expiry the timer job has completed, so framing
     * only hides the hint and the user taps the button.
     */
    private fun onDocumentProperlyFramed() {
        activity.runOnUiThread {
            if (autoCaptureTimer?.isActive == true) {
                stopAutoCaptureTimer()
                onCaptureClicked()
            } else {
                hideHint()
            }
        }
    }

    /**
     * Pausing first stops further frames from adding hints or firing a second capture before the
     * callback runs.
     */
    private fun onCaptureClicked() {
        pauseDocumentDetection()
        onCaptureClickedAction()
    }

    /**
     * Timeline after expiry: at 10 s detection stops, at 11 s the edge frame hides and the
     * switch-to-manual hint appears, and at 14 s the hint hides, detection resumes and the photo
     * button shows.
     */
    private fun onAutoCaptureTimerUp() {
        detectDocuments = false
        isAutoCaptureActive = false
        manualSwitchJob = delayExecution(1.toDuration(DurationUnit.SECONDS)) {
            activity.runOnUiThread {
                this@DocumentDetectorUiHelper.documentEdgeFollowFrame?.gone()
            }

            showHint(Localization.translation(TranslationKey.DOCUMENT_INTERACTIVE_SWITCHTOMANUALCAPTURE),
                docDetectionMessageView
            )

            // This assignment replaces the outer job reference, so a later stopAutoCapture cancels
            // this inner 3-second step.
            manualSwitchJob = delayExecution(3.toDuration(DurationUnit.SECONDS)) {
                hideHint()
                detectDocuments = true
                btnTakePhoto?.show()
            }
        }
    }

    /**
     * A one-shot cold flow that waits for the period and then runs the action on Main, launched in
     * a fresh IO scope; cancelling the returned Job before the delay ends skips the action, and no
     * other handle to that scope exists.
     */
    fun delayExecution(period: Duration, action: () -> Unit): Job {
        return flow {
            delay(period)
            emit(Unit) // Emit an unimportant signal
        }.onEach {
            withContext(Dispatchers.Main) {
                action()
            }
        }.launchIn(CoroutineScope(Dispatchers.IO))
    }
}
