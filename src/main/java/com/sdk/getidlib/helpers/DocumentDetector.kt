/*
 * Runs TensorFlow Lite models on camera bitmaps to find documents, then tracks the found
 * quadrilaterals across frames and grades each one against configured limits. The constructor
 * starts TfLite initialization and creates both interpreters only when it succeeds, so detect
 * returns an empty array and isGlarePresent returns false until then. processFrame turns each
 * prediction into a TimedPrediction with geometric analysis, pairs it greedily with the
 * slowest-moving matching TrackedDocument, updates that track's metrics and status, and opens a
 * new track for anything unmatched. The view-finder rectangle is read from the viewport at
 * construction or replaced via setViewFinderCoordinates, and it is shared by the closest-document,
 * distance, border-crossing and position hint methods.
 */
package com.sdk.getidlib.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.content.res.AssetManager
import android.util.Log
import android.view.View
import com.google.android.gms.tasks.Task
import com.google.android.gms.tflite.client.TfLiteInitializationOptions
import com.google.android.gms.tflite.java.TfLite
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.TranslationKey
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import org.tensorflow.lite.DataType
import org.tensorflow.lite.InterpreterApi
import org.tensorflow.lite.support.common.ops.CastOp
import org.tensorflow.lite.support.common.ops.NormalizeOp
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.image.ops.ResizeOp

/**
 * context starts TfLite and, inside the success listener, opens the model assets; viewPort is read
 * once here for the initial view-finder rectangle.
 */
class DocumentDetector (
    context: Context,
    val config: DocumentDetectorConfig,
    viewPort: View,
) {
    /**
     * Each flag is true when the document reaches past that view-finder side by more than 2% of
     * the view-finder width; built by getBorderCrossing.
     */
    data class BorderCrossing(
        val left: Boolean,
        val top: Boolean,
        val right: Boolean,
        val bottom: Boolean
    )

    /**
     * Returned by getDistanceFromCameraHint; distanceHint is a localized message when the size
     * difference is large, and an empty string when it is small.
     */
    sealed class DistanceState(open val distanceHint: String) {
        data class ToClose(override val distanceHint: String)  : DistanceState(distanceHint)
        data class ToFar(override val distanceHint: String) : DistanceState(distanceHint)
    }


    /**
     * Pixel size of the camera frame a prediction came from; TrackedDocument divides by it to turn
     * pixel measures into fractions of the frame.
     */
    data class Size(
        val width: Double,
        val height: Double
    )

    /**
     * outOfCameraFrameThreshold is used in analyzePrediction, documentTrackTimeout in track
     * expiry, documentTrackSpeedThreshold in matching, and the document limits in updateStatus.
     */
    data class DocumentDetectorConfig(
        val outOfCameraFrameThreshold: Double,
        val documentTrackTimeout: Long,
        val documentTrackSpeedThreshold: Double,
        val documentMinFrames: Int,
        val documentMaxMovementSpeed: Double,
        val documentMaxRotation: Double,
        val documentMinFrameGap: Double,
        val documentMinCloseToCamera: Double,
        val documentMaxCloseToCamera: Double,
        val documentMinCloseToCenter: Double,
        val documentMaxSkewAngle: Double
    )

    /**
     * Holds the predictions exactly as passed in, plus only the tracks touched in this frame
     * (updated or newly created), not every live track.
     */
    data class DocumentDetectorResult(
        val prediction: List<DocumentPrediction>,
        val trackedDocuments: List<TrackedDocument>
    )

    /**
     * The analysis is computed once, when processFrame builds this object, and is reused for all
     * later matching and metric updates.
     */
    data class TimedPrediction(
        val timestamp: Long,
        val originalFrameSize: Size,
        val prediction: DocumentPrediction,
        val analysis: PredictionAnalysis
    )

    /**
     * Geometry from analyzePrediction in prediction coordinates; corners and cornersRelative hold
     * the same points, ordered top-left, top-right, bottom-right, bottom-left, and rotation is in
     * radians.
     */
    data class PredictionAnalysis(
        val corners: List<PointF>,
        val cornersRelative: List<PointF>,
        val widestSide: Double,
        val documentCenter: PointF,
        val rotation: Double,
        val area: Double,
        val outOfCameraFrame: Boolean
    )

    /**
     * A candidate pairing from matchTrackedDocuments; speed is relative to the track's document
     * size, while distance and timeDiff are raw pixel and timestamp differences.
     */
    data class TrackedDocumentSpeed(
        val tracked: TrackedDocument,
        val speed: Double,
        val distance: Double,
        val timeDiff: Long,
    )

    /**
     * updateStatus assigns the first status whose check fails, in the order of its checks, not the
     * order listed here.
     */
    enum class TrackedDocumentStatus {
        OK,
        TOO_FAR,
        TOO_CLOSE,
        TOO_MUCH_ROTATION,
        TOO_SKEWED,
        TOO_FAST_MOVEMENT,
        OUT_OF_CAMERA_FRAME,
        NOT_ENOUGH_FRAMES,
        TOO_FAR_FROM_CENTER,
        GLARE
    }

    /**
     * The constructor only seeds the timeline; every metric keeps its default and status stays
     * NOT_ENOUGH_FRAMES until the first update, and framesNumber counts updates, so it is one less
     * than the predictions received.
     */
    class TrackedDocument(
        timedPrediction: TimedPrediction
    ) {
        /**
         * Only the last two entries are ever read: the last for timestamp and lastPrediction, the
         * one before it for speed.
         */
        private var timeline = mutableListOf(timedPrediction)
        var status = TrackedDocumentStatus.NOT_ENOUGH_FRAMES

        /**
         * removeOldTrackedDocuments drops the track once this falls documentTrackTimeout or more
         * behind the current frame time.
         */
        val timestamp get() = lastPrediction.timestamp

        val lastPrediction get() = timeline.last()

        /**
         * Set on every update, since the constructor guarantees an earlier entry; stays 0.0 for a
         * track that has never been updated.
         */
        var speed: Double = 0.0

        /**
         * Magnitude in radians of the latest analysis.rotation, so left and right tilt are treated
         * the same.
         */
        var rotationAbsolute: Double = 0.0


        /** Smallest gap between the document and a frame border, as a portion of the frame size. 0.0 means the document touches a border. */
        var frameGap: Double = 0.0

        /** Largest document extent as a portion of the frame size. */
        var closeToCamera: Double = 0.0

        /** 1.0 means the document center is at the frame center. */
        var closeToCenter: Double = 0.0

        /**
         * Compared with documentMinFrames in updateStatus.
         */
        var framesNumber: Int = 0

        /** Largest difference between the angles of opposite edges, in radians. */
        var skewAngle: Double = 0.0

        /** Whether the corners are located outside the camera view or not*/
        var outOfCameraFrame: Boolean = false

        fun updateStatus(status: TrackedDocumentStatus) {
            this.status = status
        }

        fun update(timedPrediction: TimedPrediction) {
            timeline.add(timedPrediction)
            // Once a 101st entry arrives, the last 100 are copied into a new list, so the oldest
            // is discarded.
            if (timeline.size > 100) {
                timeline = timeline.takeLast(100).toMutableList()
            }
            // Every metric below is recomputed from the newest prediction alone; none is averaged
            // over the timeline.
            framesNumber++
            rotationAbsolute = abs(timedPrediction.analysis.rotation)
            frameGap = calcFrameGap(timedPrediction)
            closeToCamera = calcCloseToCamera(timedPrediction)
            closeToCenter = calcCloseToCenter(timedPrediction)
            skewAngle = calcSkewAngle(timedPrediction)
            outOfCameraFrame = timedPrediction.analysis.outOfCameraFrame

            // Reads the entry just before the new one; getOrNull avoids an exception if the list
            // were shorter.
            timeline.getOrNull(timeline.size - 2)?.let {
                speed = calcSpeed(it, timedPrediction)
            }
        }

        /** returns document movement speed */
        private fun calcSpeed(prev: TimedPrediction, last: TimedPrediction): Double {
            val timeDiff = last.timestamp - prev.timestamp
            val distance = rectangleMovement(prev.analysis.corners, last.analysis.corners)
            // Example: corners moving a mean 20 px over 40 time units in a 1000x800 frame give 20
            // / 40 / 1000 = 0.0005 per time unit.
            val speed = distance / timeDiff
            val widestFrameSide = max(last.originalFrameSize.width, last.originalFrameSize.height)
            return speed / widestFrameSide
        }

        /** Smallest gap between the document and a frame border, as a portion of the frame size. 0.0 means the document touches a border. */
        private fun calcFrameGap(prediction: TimedPrediction): Double {
            val corners = prediction.analysis.corners
            val topLeft = corners[0]
            val topRight = corners[1]
            val bottomRight = corners[2]
            val bottomLeft = corners[3]
            val width = prediction.originalFrameSize.width
            val height = prediction.originalFrameSize.height
            // Uses the outer bounding box of the corners, so a tilted document is measured at its
            // outermost corners.
            val top = min(topLeft.y, topRight.y)
            val bottom = max(bottomLeft.y, bottomRight.y)
            val left = min(topLeft.x, bottomLeft.x)
            val right = max(topRight.x, bottomRight.x)

            // Example: a box spanning x 100..900 and y 50..700 in a 1000x800 frame gives gaps
            // 0.0625, 0.125, 0.1 and 0.1, so 0.0625; a corner outside the frame makes its gap
            // negative.
            val gaps = arrayOf(top / height, (height - bottom) / height, left / width, (width - right)/ width)
            return gaps.minOrNull() ?: 0.0
        }

        /** Largest document extent as a portion of the frame size. */
        private fun calcCloseToCamera(prediction: TimedPrediction): Double {
            val corners = prediction.analysis.corners
            val topLeft = corners[0]
            val topRight = corners[1]
            val bottomRight = corners[2]
            val bottomLeft = corners[3]
            val width = prediction.originalFrameSize.width
            val height = prediction.originalFrameSize.height
            val top = min(topLeft.y, topRight.y)
            val bottom = max(bottomLeft.y, bottomRight.y)
            val left = min(topLeft.x, bottomLeft.x)
            val right = max(topRight.x, bottomRight.x)

            // Example: the same 800x650 box in a 1000x800 frame gives max(650 / 800, 800 / 1000) =
            // 0.8125.
            return max((bottom - top) / height, (right - left) / width)
        }

        /**
         * 1.0 at the frame center, 0.0 at a frame corner, negative beyond it. Example: in a
         * 1000x800 frame half the diagonal is about 640.3, so a center 100 px from the frame
         * center gives about 0.844.
         */
        private fun calcCloseToCenter(prediction: TimedPrediction): Double {
            val frameCenter = PointF(prediction.originalFrameSize.width.toFloat() / 2, prediction.originalFrameSize.height.toFloat() / 2)
            val frameDiagonal = sqrt((prediction.originalFrameSize.width.toDouble()).pow(2.0) + prediction.originalFrameSize.height.toDouble().pow(2.0))
            val maxDistance = frameDiagonal / 2
            val distanceToCenter = calcDistance(frameCenter, prediction.analysis.documentCenter)

            return 1 - distanceToCenter / maxDistance
        }

        private fun calcSkewAngle(prediction: TimedPrediction): Double {
            val (topLeft, topRight, bottomRight, bottomLeft) = prediction.analysis.corners

            // Top and bottom edges are measured from the horizontal; left and right edges use
            // atan2(dx, dy), an angle from the vertical, so an upright rectangle gives 0 for both
            // pairs. Example: level top edge and bottom edge at 0.1 rad give 0.1.
            val topRotation = atan2(topRight.y - topLeft.y, topRight.x - topLeft.x)
            val bottomRotation = atan2(bottomRight.y - bottomLeft.y, bottomRight.x - bottomLeft.x)
            val leftRotation = atan2(bottomLeft.x - topLeft.x, bottomLeft.y - topLeft.y)
            val rightRotation = atan2(bottomRight.x - topRight.x, bottomRight.y - topRight.y)

            val horizontalSkew = abs(topRotation - bottomRotation)
            val verticalSkew = abs(leftRotation - rightRotation)

            return max(horizontalSkew, verticalSkew).toDouble()
        }
    }


    /**
     * Lazy, but first read by the init block below, so initialization starts during construction.
     */
    private val initializeTask: Task<Void> by lazy {
        TfLite.initialize(context, TfLiteInitializationOptions.builder().build())
    }

    /**
     * Assigned asynchronously in the success listener; detect and isGlarePresent check
     * isInitialized before using them.
     */
    private lateinit var modelDocumentDetection: InterpreterApi
    private lateinit var modelQualityGlare: InterpreterApi

    init {
        initializeTask.addOnSuccessListener {
            // FROM_SYSTEM_ONLY uses the TensorFlow Lite runtime from Google Play services, the one
            // TfLite.initialize prepared, not a bundled one.
            val interpreterOption = InterpreterApi.Options().setRuntime(InterpreterApi.Options.TfLiteRuntime.FROM_SYSTEM_ONLY)
            modelDocumentDetection = InterpreterApi.create(loadModelFile(context.assets, "rect_detect_v15_4_dataset_fixes_10_with_post_process.tflite"), interpreterOption)
            modelQualityGlare = InterpreterApi.create(loadModelFile(context.assets, "doc_qc_glare_v1_7.tflite"), interpreterOption)
        }.addOnFailureListener {
            // After a failure the interpreters stay uninitialized for the life of this object;
            // nothing retries.
            Log.e("Interpreter", "Cannot initialize tflite interpreter", it)
        }
    }

    private lateinit var documentDetectionImageProcessor: ImageProcessor

    private lateinit var qualityGlareImageProcessor: ImageProcessor


    init {
        // Square input sizes: the detection model gets 160x160 images and the glare model 80x80.
        documentDetectionImageProcessor = imageProcessor(160)

        qualityGlareImageProcessor = imageProcessor(80)
    }

    private lateinit var viewFinderCoordinates: Rect
    private lateinit var viewFinderCorners: List<PointF>

    /**
     * Rebuilt as a new list by removeOldTrackedDocuments on each processFrame and appended to for
     * unmatched predictions.
     */
    private var trackedDocuments = mutableListOf<TrackedDocument>()

    init {
        // The viewport position is captured only here; after layout changes,
        // setViewFinderCoordinates must be called to keep the hints right.
        viewFinderCoordinates = obtainVewFinderCoordinates(viewPort)
        viewFinderCorners = getViewFinderCorners(viewFinderCoordinates)
    }

    /**
     * Input order matters: index 0 is the original bitmap width and height as floats, index 1 the
     * resized image with pixels scaled to 0..1.
     */
    fun detect(bitmap: Bitmap): Array<DocumentPrediction> {
        if (!::modelDocumentDetection.isInitialized) return emptyArray()
        val imageBuffer = documentDetectionImageProcessor.process(TensorImage.fromBitmap(bitmap)).buffer
        val originalSizeBuffer = createOriginalSizeBuffer(bitmap)

        val inputs = arrayOf<ByteBuffer>(
            originalSizeBuffer,
            imageBuffer
        )
        // No output buffers are supplied; results are read afterwards from output tensor 0.
        val outputs  = HashMap<Int, Any>()

        return runModelAndGetResults(modelDocumentDetection, inputs, outputs)
    }

    private fun imageProcessor(imageSize: Int): ImageProcessor {
        // The resize ignores aspect ratio; NormalizeOp with mean 0 and stddev 255 divides each
        // channel by 255.
        return ImageProcessor.Builder()
            .add(ResizeOp(imageSize, imageSize, ResizeOp.ResizeMethod.BILINEAR))
            .add(NormalizeOp(0.0f, 255.0f))
            .add(CastOp(DataType.FLOAT32))
            .build()
    }

    private fun runModelAndGetResults(model: InterpreterApi, inputs: Array<ByteBuffer>, outputs: MutableMap<Int, Any>): Array<DocumentPrediction> {
        model.runForMultipleInputsOutputs(inputs, outputs)


        val outputTensor = model.getOutputTensor(0)
        // Computed only for the log line; extractPredictions derives its own count from the buffer
        // capacity.
        val outputSize = outputTensor.numElements() / 10 // 10 is number of elements from extractPredictions
        Log.i("tf model", "output size $outputSize")

        val buffer = outputTensor.asReadOnlyBuffer()
        return extractPredictions(buffer)
    }

    /**
     * 8 bytes: two native-order floats, width then height.
     */
    private fun createOriginalSizeBuffer(bitmap: Bitmap): ByteBuffer {
        return ByteBuffer.allocateDirect(8)
            .order(ByteOrder.nativeOrder())
            .apply {
                putFloat(bitmap.width.toFloat())
                putFloat(bitmap.height.toFloat())
            }
    }

    private fun loadModelFile(assetManager: AssetManager, modelPath: String): MappedByteBuffer {
        // Memory-maps the asset's byte range, which needs the asset stored uncompressed in the
        // package, since openFd throws for compressed assets.
        return assetManager.openFd(modelPath).use {
            FileInputStream(it.fileDescriptor).channel.map(FileChannel.MapMode.READ_ONLY, it.startOffset, it.declaredLength)
        }
    }

    private fun extractPredictions(buffer: ByteBuffer): Array<DocumentPrediction> {
        val floatSize = 4
        val predictionSize = 10 * floatSize

        // Each prediction is a 40-byte record of 10 floats; a trailing partial record is dropped.
        // Example: 400 bytes give 10 predictions, with record 3 starting at byte 120.
        val totalPredictions = buffer.asReadOnlyBuffer().capacity() / predictionSize
        return Array(totalPredictions) { idx ->
            val start = idx * predictionSize
            val end = start + predictionSize
            val floats = FloatArray(10).also {
                it.indices.forEach { i ->
                    if (i * 4 + start < end) {
                        // Absolute positioning per float, so the buffer's position when passed in
                        // does not affect what is read.
                        buffer.position(i * 4 + start)
                        it[i] = buffer.float
                    }
                }
            }

            DocumentPrediction(floats)
        }
    }


    internal fun isGlarePresent(corners: List<PointF>, bitmap: Bitmap): Boolean {
        if (!::modelQualityGlare.isInitialized) return false
        // The crop box runs from corner 0, with width from corner 1's x and height from corner 3's
        // y, so corners must be in bitmap pixels; createBitmap throws IllegalArgumentException if
        // the box is empty or leaves the bitmap.
        val croppedBitmap = Bitmap.createBitmap(bitmap, corners[0].x.toInt(), corners[0].y.toInt(), (corners[1].x - corners[0].x).toInt(), (corners[3].y - corners[0].y).toInt())
        val imageBuffer = qualityGlareImageProcessor.process(TensorImage.fromBitmap(croppedBitmap)).buffer

        val inputs = arrayOf<ByteBuffer>(
            imageBuffer
        )
        // first element is the glare probability
        val glareOutput = FloatArray(32)
        // The wrapping FloatBuffer makes the interpreter write output 0 straight into glareOutput,
        // which is then read below.
        val outputs  = mutableMapOf<Int, Any>(
            Pair(0, FloatBuffer.wrap(glareOutput))
        )
        modelQualityGlare.runForMultipleInputsOutputs(inputs, outputs)

        // Strictly above 0.5 counts as glare; exactly 0.5 does not.
        return glareOutput[0] > 0.5
    }



    fun setViewFinderCoordinates(viewFinderCoordinates: Rect) {
        // Both fields are replaced together so the corners always match the rectangle used by the
        // hint methods.
        this.viewFinderCoordinates = viewFinderCoordinates
        this.viewFinderCorners = getViewFinderCorners(viewFinderCoordinates)
    }

    fun processFrame(timestamp: Long, documentPredictions: List<DocumentPrediction>, originalFrameSize: Size): DocumentDetectorResult {
        // Expiry runs first, so timed-out tracks cannot be matched in this frame.
        removeOldTrackedDocuments(timestamp)

        val timedPredictions = documentPredictions.map { TimedPrediction(timestamp, originalFrameSize, it, analyzePrediction(it)) }
        // TrackedDocument is a plain class, so its set compares by identity.
        val timedPredictionsUpdated = mutableSetOf<TimedPrediction>()
        val trackedDocumentsUpdated = mutableSetOf<TrackedDocument>()


        // All candidate (track, prediction) pairs are built before any update, then taken from
        // slowest to fastest, using each track and each prediction at most once. Example: with
        // T2-P1 0.1, T1-P2 0.2 and T1-P1 0.3, T2 takes P1, T1 takes P2, and T1-P1 is skipped.
        timedPredictions.flatMap { timedPrediction ->
            val trackedDocumentsPaired = matchTrackedDocuments(timedPrediction)
            trackedDocumentsPaired.map { Triple(it.tracked, timedPrediction, it.speed) }
        }.sortedBy { it.third }.forEach { (tracked, trackedDocumentsPrediction) ->
            if (tracked !in trackedDocumentsUpdated && trackedDocumentsPrediction !in timedPredictionsUpdated) {
                trackedDocumentsUpdated.add(tracked)
                timedPredictionsUpdated.add(trackedDocumentsPrediction)
                tracked.update(trackedDocumentsPrediction)
                updateStatus(tracked)
            }
        }

        // New tracks keep status NOT_ENOUGH_FRAMES, because updateStatus is not run for them, yet
        // they are still included in the result.
        timedPredictions.filterNot { it in timedPredictionsUpdated }.forEach {
            val trackedDocument = TrackedDocument(it)

            trackedDocuments.add(trackedDocument)
            trackedDocumentsUpdated.add(trackedDocument)
        }

        return DocumentDetectorResult(documentPredictions, trackedDocumentsUpdated.toList())
    }

    /**
     * Example: with timeout 500 at time 1200, a track last seen at 700 is dropped and one seen at
     * 701 is kept.
     */
    private fun removeOldTrackedDocuments(timestamp: Long) {
        trackedDocuments = trackedDocuments
            .filter { timestamp - it.timestamp < config.documentTrackTimeout }
            .toMutableList()
    }

    /**
     * Averages in Double; an empty list gives NaN coordinates.
     */
    private fun meanPoint(points: List<PointF>): PointF {
        return PointF(
            (points.sumOf { it.x.toDouble() } / points.size).toFloat(),
            (points.sumOf { it.y.toDouble() } / points.size).toFloat()
        )
    }

    private fun analyzePrediction(prediction: DocumentPrediction): PredictionAnalysis {
        val points = prediction.points
        val corners = points.toList()
        val documentCenter = meanPoint(corners)

        val topLeft = points[0]
        val topRight = points[1]
        val bottomRight = points[2]
        val bottomLeft = points[3]

        // Longest of the four edges; matchTrackedDocuments divides by it, so it sets the scale for
        // matching speed.
        val widestSide: Double = maxOf(
            calcDistance(topLeft, topRight), //top
            *floatArrayOf(
                calcDistance(topRight, bottomRight), //right
                calcDistance(bottomRight, bottomLeft), //bottom
                calcDistance(bottomLeft, topLeft), //left
            )
        ).toDouble()
        val meanLeft = meanPoint(listOf(topLeft, bottomLeft))
        val meanRight = meanPoint(listOf(topRight, bottomRight))
        // Angle of the line joining the left and right edge midpoints; 0 for a level document,
        // positive when the right side has larger y.
        val rotation = atan2(meanRight.y - meanLeft.y, meanRight.x - meanLeft.x)
        // Shoelace area of the two triangles on the 0-2 diagonal.
        val area = rectangleArea(corners)

        // Strictly greater than the threshold counts as out of frame.
        val outOfCameraFrame = prediction.probOutFromFrame > config.outOfCameraFrameThreshold
        return PredictionAnalysis(corners, prediction.points.toList(), widestSide, documentCenter, rotation.toDouble(), area.toDouble(), outOfCameraFrame)
    }

    private fun matchTrackedDocuments(documentPrediction: TimedPrediction): List<TrackedDocumentSpeed> {
        val trackedDocumentDiffs = trackedDocuments.map {documentTracked ->
            val lastPrediction = documentTracked.lastPrediction
            val timeDiff = documentPrediction.timestamp - lastPrediction.timestamp
            val distance = calcDistance(documentPrediction.analysis.documentCenter, lastPrediction.analysis.documentCenter)
            // Dividing by the square root of the time gap, not the gap itself, softens the effect
            // of longer gaps. Example: a 30 px shift after 100 time units on a document 300 px
            // wide gives 30 / 10 / 300 = 0.01.
            val absoluteSpeed = distance / sqrt(timeDiff.toDouble())

            val documentWideSide = lastPrediction.analysis.widestSide
            val speedRelativeToDocumentSize = absoluteSpeed / documentWideSide

            TrackedDocumentSpeed(documentTracked, speedRelativeToDocumentSize, distance.toDouble(), timeDiff)
        }


        // A zero time gap gives an infinite or NaN speed, and the filter rejects both; the
        // remaining pairs are sorted slowest first.
        return trackedDocumentDiffs.filter { it.speed <= config.documentTrackSpeedThreshold }.sortedBy { it.speed }
    }

    private fun updateStatus(trackedDocument: TrackedDocument) {
        // The first failing check wins. Example: a track with 2 frames when documentMinFrames is 3
        // reports NOT_ENOUGH_FRAMES even if it also moves too fast; a small frame gap and a large
        // extent both give TOO_CLOSE.
        val status = when {
            trackedDocument.outOfCameraFrame -> TrackedDocumentStatus.OUT_OF_CAMERA_FRAME
            trackedDocument.framesNumber < config.documentMinFrames -> TrackedDocumentStatus.NOT_ENOUGH_FRAMES
            trackedDocument.speed > config.documentMaxMovementSpeed -> TrackedDocumentStatus.TOO_FAST_MOVEMENT
            trackedDocument.frameGap < config.documentMinFrameGap -> TrackedDocumentStatus.TOO_CLOSE
            trackedDocument.closeToCamera < config.documentMinCloseToCamera -> TrackedDocumentStatus.TOO_FAR
            trackedDocument.closeToCamera > config.documentMaxCloseToCamera -> TrackedDocumentStatus.TOO_CLOSE
            trackedDocument.closeToCenter < config.documentMinCloseToCenter -> TrackedDocumentStatus.TOO_FAR_FROM_CENTER
            trackedDocument.rotationAbsolute > config.documentMaxRotation -> TrackedDocumentStatus.TOO_MUCH_ROTATION
            trackedDocument.skewAngle > config.documentMaxSkewAngle -> TrackedDocumentStatus.TOO_SKEWED
            else -> TrackedDocumentStatus.OK
        }

        trackedDocument.updateStatus(status)
    }

    /** Returns the index of the document detection closest to view finder. */
    fun getClosestDocumentIndex(documentPredictions: Array<DocumentPrediction>): Int {
        // Corners are paired by index with the view-finder corners; the lowest mean distance wins,
        // and an empty array returns 0.
        return documentPredictions.map { rectangleMovement(it.points.toList(), viewFinderCorners) }.withIndex().minByOrNull { it.value }?.index ?: 0
    }


    /**
     * Returns a hint on whether the document is too close or too far
     */
    fun getDistanceFromCameraHint(detectedDocumentCorners: List<PointF>): DistanceState {
        // The square root turns the area ratio into a linear scale. Example: an area ratio of 0.49
        // gives 0.7, which is 0.3 below 1, so a localized too-far hint; a ratio of 1.1 gives about
        // 1.049, within 0.1, so ToClose with an empty hint; exactly 1.0 goes to the ToClose
        // branch.
        val areaRatio = rectangleArea(detectedDocumentCorners) / rectangleArea(viewFinderCorners)
        val areaRatioSqrt = sqrt(areaRatio)
        return if (areaRatioSqrt < 1.0) {
            val diffFromThreshold = 1.0 - areaRatioSqrt
            val hint = if (diffFromThreshold > 0.2) {
                DistanceState.ToFar(Localization.translation(TranslationKey.DOCUMENT_INTERACTIVE_TOOFAR))
            } else {
                DistanceState.ToFar("")
            }

            hint
        } else {
            val threshold = 1.0
            val diffFromThreshold = sqrt(areaRatio) - threshold
            val hint = if (diffFromThreshold > 0.1) {
                DistanceState.ToClose(Localization.translation(TranslationKey.DOCUMENT_INTERACTIVE_TOOCLOSE))
            } else {
                DistanceState.ToClose("")
            }

            hint
        }

    }

    fun getBorderCrossing(documentPrediction: DocumentPrediction): BorderCrossing {
        val (offTopRatio, offBottomRatio, offLeftRatio, offRightRatio) = getDocumentOffsetValues(documentPrediction)
        // The same 2% limit applies to every side; the ratios are all divided by the view-finder
        // width, including top and bottom.
        return BorderCrossing(offLeftRatio > 0.02, offTopRatio > 0.02, offRightRatio > 0.02, offBottomRatio > 0.02)
    }

    private fun getDocumentOffsetValues(documentPrediction: DocumentPrediction): List<Double> {
        // Sorting coordinates makes the result independent of corner order; each side is the mean
        // of its two most extreme values. Example: view-finder left 100 and width 800, with x
        // values 80, 90, 600 and 620, give meanLeft 85, offLeft 15 and a ratio of 0.01875, under
        // 0.02.
        val sortedX = documentPrediction.points.map { it.x.toDouble() }.sorted()
        val sortedY = documentPrediction.points.map { it.y.toDouble() }.sorted()

        val meanTop = sortedY.take(2).average()
        val meanBottom = sortedY.takeLast(2).average()
        val meanLeft = sortedX.take(2).average()
        val meanRight = sortedX.takeLast(2).average()

        // Positive values mean the document extends past that side of the view finder.
        val offTop = viewFinderCoordinates.top - meanTop
        val offBottom = meanBottom - viewFinderCoordinates.bottom
        val offLeft = viewFinderCoordinates.left - meanLeft
        val offRight = meanRight - viewFinderCoordinates.right

        val offTopRatio = offTop / viewFinderCoordinates.width()
        val offBottomRatio = offBottom / viewFinderCoordinates.width()
        val offLeftRatio = offLeft / viewFinderCoordinates.width()
        val offRightRatio = offRight / viewFinderCoordinates.width()

        return listOf(offTopRatio, offBottomRatio, offLeftRatio, offRightRatio)
    }

    fun getPositionHint(documentPrediction: DocumentPrediction): String {
        val (offTopRatio, offBottomRatio, offLeftRatio, offRightRatio) = getDocumentOffsetValues(documentPrediction)
        // The largest of the four ratios decides both whether a hint is shown and which side it
        // names.
        val offMaxRatio = max(offTopRatio, max(offBottomRatio, max(offLeftRatio, offRightRatio)))

        return if (offMaxRatio > 0.02) {
            // Keyed by ratio value, so if two sides share the largest value, the later entry wins;
            // the hint text is fixed English, unlike the localized distance hints.
            mapOf(
                offTopRatio to "Move up",
                offBottomRatio to "Move down",
                offLeftRatio to "Move left",
                offRightRatio to "Move right"
            )[offMaxRatio] ?: ""
        } else {
            ""
        }
    }
}
