/*
 * Detects faces in camera frames with a TensorFlow Lite model and turns the result into a selfie
 * guidance hint. processSelfieFrame drives each frame: detect runs the interpreter on a 128x128
 * float copy of the bitmap, and decodeOutput adds the precomputed anchors, converts centers to
 * corners, drops low scores and merges overlaps with nms. The surviving boxes are mirrored and
 * scaled into the camera view's coordinates and checked against the face border view by
 * calculateHint. With auto-capture, they are also scored together with the previous frame's
 * detections. The interpreter is set only after the asynchronous TFLite initialization succeeds,
 * so detection yields no faces until then.
 */
package com.sdk.getidlib.helpers.facedetection

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.Log
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity

import com.google.android.gms.tasks.Task
import com.google.android.gms.tflite.client.TfLiteInitializationOptions
import com.google.android.gms.tflite.java.TfLite
import com.otaliastudios.cameraview.frame.Frame
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.helpers.getDocumentBitmapCameraExperimentalMode

import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.exp
import kotlin.math.max
import kotlin.math.min

import org.tensorflow.lite.DataType
import org.tensorflow.lite.InterpreterApi
import org.tensorflow.lite.support.common.ops.CastOp
import org.tensorflow.lite.support.common.ops.NormalizeOp
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.image.ops.ResizeOp

class FaceDetector(context: Context) {

	private lateinit var model: InterpreterApi

	/**
	 * Lazy, so the runtime initialization starts the first time the init block touches it, and the
	 * same Task is reused for both listeners.
	 */
	private val initializeTask: Task<Void> by lazy {
		TfLite.initialize(
			context,
			TfLiteInitializationOptions.builder().build()
		)
	}

	/**
	 * Resizes any input bitmap to 128x128, divides each channel by 255 so pixels fall in 0..1, and
	 * casts to float32, matching the scale that decodeOutput later divides out.
	 */
	private var imageProcessor =
		ImageProcessor.Builder()
			.add(ResizeOp(128, 128, ResizeOp.ResizeMethod.BILINEAR))
			.add(NormalizeOp(0f, 255f))
			.add(CastOp(DataType.FLOAT32))
			.build()

	init {
		// The model is assigned only once the runtime is ready. Any detect call before that, or
		// after a failed init, returns empty outputs because the lateinit field is still unset.
		initializeTask.addOnSuccessListener {
			// FROM_SYSTEM_ONLY makes the interpreter use the runtime provided by the
			// TfLite.initialize call above rather than one bundled with the app.
			val interpreterOption =
				InterpreterApi.Options()
					.setRuntime(InterpreterApi.Options.TfLiteRuntime.FROM_SYSTEM_ONLY)
			this.model =
				InterpreterApi.create(loadModelFile(context.assets, "face_detection_short_range.tflite"), interpreterOption)
		}.addOnFailureListener {
			Log.e("Interpreter", "Cannot initialize tflite interpreter", it)
		}
	}

	/**
	 * Built once in constructor order, after the init block; decodeOutput indexes it by box row,
	 * so it needs at least one entry per output row.
	 */
	private val anchors = generateAnchors()

	/**
	 * Detections from the previous call to processSelfieFrame, kept in the model's normalized
	 * coordinates and replaced on every frame, whether or not auto-capture is on.
	 */
	private var previousResults: List<BoundingBox> = emptyList()

	private fun detect(bitmap: Bitmap): Pair<FloatArray, FloatArray> {
		// The zero-filled fallback decodes to a sigmoid score of exactly 0.5 per row, which the
		// `<= minScore` test in decodeOutput drops, so an unready model reports no face.
		if (!::model.isInitialized) return Pair(FloatArray(896 * 16), FloatArray(896))
		val processedBuffer = imageProcessor.process(TensorImage.fromBitmap(bitmap)).buffer
		createOriginalSizeBuffer(bitmap)
		val inputArray = arrayOf(processedBuffer)
		val outputArray0 = FloatArray(896 * 16)
		val outputArray1 = FloatArray(896)

		// Output index 0 receives 16 floats per row (4 box values plus 6 keypoints of x and y);
		// index 1 receives one raw logit per row. Wrapping the arrays lets the interpreter write
		// straight into the arrays returned below.
		val outputs = mutableMapOf<Int, Any>(
			0 to FloatBuffer.wrap(outputArray0),
			1 to FloatBuffer.wrap(outputArray1)
		)

		model.runForMultipleInputsOutputs(inputArray, outputs)

		return Pair(outputArray0, outputArray1)
	}

	private fun createOriginalSizeBuffer(bitmap: Bitmap) =
		ByteBuffer.allocateDirect(8).also {
			it.order(ByteOrder.nativeOrder())
			it.putFloat(bitmap.width.toFloat())
			it.putFloat(bitmap.height.toFloat())
		}

	private fun loadModelFile(assetManager: AssetManager, modelPath: String): MappedByteBuffer {
		// The asset is memory-mapped read-only over its exact offset and length inside the
		// package. The mapping stays valid after `use` closes the descriptor, because a Java
		// mapping does not depend on the open channel.
		assetManager.openFd(modelPath).use { fileDescriptor ->
			val inputStream = FileInputStream(fileDescriptor.fileDescriptor)
			val fileChannel = inputStream.channel
			val startOffset = fileDescriptor.startOffset
			val declaredLength = fileDescriptor.declaredLength
			val mappedByteBuffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength)
			return mappedByteBuffer
		}
	}


	/**
	 * For each run of consecutive layers sharing a stride, every cell of a (input / stride) grid
	 * gets one anchor center per layer in the run, repeated twice per layer. Centers are (cell +
	 * offset) / grid size, so they lie in 0..1. For instance, strides 8, 16, 16, 16 on a 128 input
	 * would give 16*16*2 + 8*8*6 = 896 anchors.
	 */
	private fun generateAnchors(opts: Map<String, Any> = SSD_OPTIONS_SHORT): List<List<Float>> {
		val numLayers = opts["numLayers"] as Int
		val strides = opts["strides"] as List<Int>
		val inputHeight = opts["inputHeight"] as Int
		val inputWidth = opts["inputWidth"] as Int
		val anchorOffsetX = opts["offsetX"] as Double
		val anchorOffsetY = opts["offsetY"] as Double

		val anchors = mutableListOf<List<Float>>()
		var layerId = 0
		while (layerId < numLayers) {
			var lastSameStrideLayer = layerId
			var repeats = 0
			while (lastSameStrideLayer < numLayers && strides[lastSameStrideLayer] == strides[layerId]) {
				lastSameStrideLayer += 1
				repeats += 2
			}

			val stride = strides[layerId]
			val featureMapHeight = inputHeight / stride
			val featureMapWidth = inputWidth / stride

			for (y in 0 until featureMapHeight) {
				val yCenter = (y + anchorOffsetY) / featureMapHeight
				for (x in 0 until featureMapWidth) {
					val xCenter = (x + anchorOffsetX) / featureMapWidth
					for (i in 0 until repeats) {
						anchors.add(listOf(xCenter.toFloat(), yCenter.toFloat()))
					}
				}
			}
			layerId = lastSameStrideLayer
		}

		return anchors
	}

	/**
	 * Reads the 12 keypoint floats as six (x, y) pairs; pairs 4 and 5 are assigned to the ears in
	 * the order shown.
	 */
	private fun getFacialLandmarks(faceData: FaceData): Landmarks {
		val leftEye = Point(faceData.landmarks[0], faceData.landmarks[1])
		val rightEye = Point(faceData.landmarks[2], faceData.landmarks[3])
		val nose = Point(faceData.landmarks[4], faceData.landmarks[5])
		val mouth = Point(faceData.landmarks[6], faceData.landmarks[7])
		val leftEar = Point(faceData.landmarks[10], faceData.landmarks[11])
		val rightEar = Point(faceData.landmarks[8], faceData.landmarks[9])

		return Landmarks(leftEye, rightEye, nose, mouth, leftEar, rightEar)
	}

	/**
	 * Each angle is an atan2 result converted to degrees. Example: eyes differing by dY 0.02 over
	 * dX 0.2 give a roll of about 5.7 degrees, inside the ±10 window calculateHint allows. Yaw
	 * compares the nose's horizontal offset from the ears' midpoint with the ear span.
	 */
	private fun calculateAngles(landmarks: Landmarks): Angles {
		// Calculate Roll angle (in degrees)
		val dY = landmarks.rightEye.y - landmarks.leftEye.y
		val dX = landmarks.rightEye.x - landmarks.leftEye.x
		val roll = atan2(dY, dX) * (180.0f / Math.PI.toFloat())

		// Calculate Yaw angle (in degrees)
		val yaw = atan2(landmarks.nose.x - (landmarks.leftEar.x + landmarks.rightEar.x) / 2, abs(landmarks.rightEar.x - landmarks.leftEar.x)) * (180.0f / Math.PI.toFloat())

		// Calculate Pitch angle (in degrees)
		val eyeYAvg = (landmarks.leftEye.y + landmarks.rightEye.y) / 2
		val dYPitch = landmarks.mouth.y - eyeYAvg
		val pitch = atan2(dYPitch, abs(landmarks.rightEar.x - landmarks.leftEar.x)) * (180.0f / Math.PI.toFloat())

		return Angles(roll, yaw, pitch)
	}

	private fun getBoundingBox(faceData: FaceData): BoundingBox {
		val tl = Point(faceData.bbox[0], faceData.bbox[1])
		val br = Point(faceData.bbox[2], faceData.bbox[3])
		val width = br.x - tl.x
		val height = br.y - tl.y
		val landmarks = getFacialLandmarks(faceData)
		// Width and height are signed differences, and the timestamp is taken at decode time
		// rather than frame capture time.
		return BoundingBox(tl, br, width, height, width * height, calculateAngles(landmarks), landmarks, System.currentTimeMillis())
	}

	private fun decodeOutput(
		rawBoxes: FloatArray,
		rawScores: FloatArray,
		anchors: List<List<Float>>,
		imgSize: Pair<Float, Float>,
		minScore: Float = 0.5f,
		iouThreshold: Float = 0.3f
	): List<BoundingBox> {
		val numKeypoints = 6

		// A sigmoid turns each logit into a 0..1 score; a logit of 0 maps to exactly 0.5.
		val scores = rawScores.map { 1.0f / (1 + exp(-it.toDouble())).toFloat() }

		// Dividing by 128 converts model pixel offsets to the same 0..1 scale as the anchors, then
		// the flat array is split into 16-value rows.
		val reshapedBoxes = rawBoxes.map { it / 128 }
		val boxes = (0 until reshapedBoxes.size step (4 + 2 * numKeypoints))
			.map { reshapedBoxes.slice(it until it + (4 + 2 * numKeypoints)).toMutableList() }

		val bboxes = mutableListOf<FaceData>()

		for (i in boxes.indices) {
			if (scores[i] <= minScore) continue

			// Only x/y pairs get the anchor center added; indices 2 and 3 are width and height and
			// stay relative sizes. Example: offsets (0, 0), anchor (0.5, 0.5) and raw size 64
			// become center (0.5, 0.5) and size 0.5, so the corners below are (0.25, 0.25) and
			// (0.75, 0.75).
			for (j in 0 until 4 + 2 * numKeypoints step 2) {
				if (j == 2 || j == 3) continue
				boxes[i][j] += anchors[i][0]
				boxes[i][j + 1] += anchors[i][1]
			}

			val cxy = boxes[i].slice(0..1)
			val wh = boxes[i].slice(2..3).map { it / 2 }
			val tl = listOf(cxy[0] - wh[0], cxy[1] - wh[1])
			val br = listOf(cxy[0] + wh[0], cxy[1] + wh[1])

			val results = (tl + br + boxes[i].slice(4 until (4 + 2 * numKeypoints))).toMutableList()

			// imgSize defaults to (1, 1) through detectFace, so in practice the coordinates stay
			// normalized here.
			for (j in 0 until 4 + 2 * numKeypoints step 2) {
				results[j] *= imgSize.first
				results[j + 1] *= imgSize.second
			}

			bboxes.add(
				FaceData(
					scores[i],
					results.slice(0..1),
					results.slice(2..3),
					results.slice(4 until 4 + 2 * numKeypoints),
					results.slice(0..3) + results.slice(2..3)
				)
			)
		}

		// Overlap filtering runs only on boxes that passed the score threshold.
		val bestBboxes = nms(iouThreshold, bboxes)

		return bestBboxes.map { getBoundingBox(it) }
	}

	/**
	 * Intersection over union of the two corner boxes. When both boxes have zero area the result
	 * is NaN, which fails the `>=` test in nms, so such a box is kept.
	 */
	private fun iou(box1: FaceData, box2: FaceData): Float {
		val xA = max(box1.bbox[0], box2.bbox[0])
		val yA = max(box1.bbox[1], box2.bbox[1])
		val xB = min(box1.bbox[2], box2.bbox[2])
		val yB = min(box1.bbox[3], box2.bbox[3])

		val interArea =
			max(xB - xA, 0.0f) * max(yB - yA, 0.0f)

		val boxAArea = (box1.bbox[2] - box1.bbox[0]) * (box1.bbox[3] - box1.bbox[1])
		val boxBArea = (box2.bbox[2] - box2.bbox[0]) * (box2.bbox[3] - box2.bbox[1])

		val unionArea = boxAArea + boxBArea - interArea

		return interArea / unionArea
	}

	/**
	 * Greedy suppression: repeatedly takes the highest-scoring box and discards every remaining
	 * box overlapping it by at least the threshold. The passed list is sorted and emptied in
	 * place.
	 */
	private fun nms(iouThreshold: Float, boxes: MutableList<FaceData>): List<FaceData> {
		if (boxes.size > 1)
			boxes.sortWith { a, b -> compareValues(b.score, a.score) }

		val nmsBoxes = mutableListOf<FaceData>()

		while (boxes.isNotEmpty()) {
			val maxScoreBox = boxes.removeAt(0)
			nmsBoxes.add(maxScoreBox)
			boxes.removeAll { iou(it, maxScoreBox) >= iouThreshold }
		}

		return nmsBoxes
	}

	/**
	 * With the default scale, results are in 0..1 coordinates of the processed bitmap.
	 */
	private fun detectFace(
		inputData: Bitmap,
		scaleSize: Pair<Float, Float> = Pair(1.0F, 1.0F)
	): List<BoundingBox> {
		val (rawBoxes, rawScores) = detect(inputData)
		return decodeOutput(rawBoxes, rawScores, anchors, scaleSize)
	}

	/**
	 * A null hint means the face needs no message; isFaceOk is true for an accepted or hold-still
	 * face.
	 */
	data class HintResult(
		val selfieUserHint: SelfieUserHint?,
		val isFaceOk: Boolean
	)

	/**
	 * Checks run in a fixed order, so only the first failing condition is reported: face count,
	 * size, head angle, centering, then stability.
	 */
	private fun calculateHint(
		scaledResults: List<BoundingBox>,
		boundariesFrameRect: Rect,
		scores: Scores?
	): SelfieUserHint {
		if (scaledResults.isEmpty()) {
			return SelfieUserHint.SELFIE_NO_FACE
		} else if (scaledResults.size > 1) {
			return SelfieUserHint.SELFIE_MULTIPLE_FACES
		} else {
			val scaledResult = scaledResults[0]

			// Allowed face area is 36% to 60% of the border rectangle. Example: a 500x600
			// rectangle gives bounds of 108000 and 180000 square pixels. The area compared is the
			// one computed before the vertical adjustments in processSelfieFrame.
			val boundingBoxTopArea = boundariesFrameRect.width * boundariesFrameRect.height * 0.6f
			val boundingBoxBottomArea = boundingBoxTopArea * 0.6f

			if (scaledResult.area > boundingBoxTopArea) {
				return SelfieUserHint.SELFIE_TOO_BIG
			} else if (scaledResult.area < boundingBoxBottomArea) {
				return SelfieUserHint.SELFIE_TOO_SMALL
			} else if (scaledResult.angles.roll < -10f ||
				scaledResult.angles.roll > 10f ||
				scaledResult.angles.yaw < -10f ||
				scaledResult.angles.yaw > 10f
			) {
				return SelfieUserHint.SELFIE_NOT_FACING_CAMERA
			} else {
				// min and max are needed because mirroring x in recalculatePoint makes tl lie to
				// the right of br.
				val tl = Point(min(scaledResult.tl.x, scaledResult.br.x), scaledResult.tl.y)
				val br = Point(max(scaledResult.tl.x, scaledResult.br.x), scaledResult.br.y)
				val boxCenterPoint = Point((tl.x + br.x) / 2, (tl.y + br.y) / 2)
				val rectCenterPoint = Point(
					boundariesFrameRect.x + boundariesFrameRect.width/2,
					boundariesFrameRect.y + boundariesFrameRect.height/2)
				// Both axes use 10% of the rectangle width as tolerance; for a 500 wide rectangle
				// the center must be within 50 pixels each way.
				val centerOffsetRange = Point(boundariesFrameRect.width*0.1f, boundariesFrameRect.width*0.1f)

				val isInRect = (
						abs(rectCenterPoint.x - boxCenterPoint.x) < centerOffsetRange.x
								&&
							 abs(rectCenterPoint.y - boxCenterPoint.y) < centerOffsetRange.y
						)

				if (!isInRect) {
					return SelfieUserHint.SELFIE_NOT_CENTERED
				} else {
					// HOLD_STILL is possible only when scores exist, which happens only with
					// auto-capture enabled.
					return if(scores != null && scores.finalScore <= 0.98) SelfieUserHint.SELFIE_HOLD_STILL else SelfieUserHint.SELFIE_OK
				}
			}
		}
	}

	fun processSelfieFrame(
		frame: Frame,
		cameraView: View,
		faceBordersView: View,
		useAutoCapture: Boolean,
		autoCaptureAction: () -> Unit,
		activity: FragmentActivity,
		drawingView: AppCompatImageView
	): HintResult {
		val currentBitmap = getDocumentBitmapCameraExperimentalMode(frame, cameraView, 270f)
		val currentResults = detectFace(currentBitmap)
		val originalSize = Size(cameraView.width, cameraView.height)
		// Since this equals originalSize, the integer divisions below make frameScreenScale (1,
		// 1).
		val scaledScreenSize = Size(
			originalSize.width,
			originalSize.height
		)
		val frameScreenScale = Point(
			(originalSize.width/scaledScreenSize.width).toFloat(),
			(originalSize.height/scaledScreenSize.height).toFloat()
		)

		// Example: a 1080x1920 view gives shiftY 420, screenScale (1080, 1080) and screenShift (0,
		// 420), so landmark y values map into a centered square.
		val shiftY = abs(originalSize.width - originalSize.height) / 2f


		val frameShiftY = shiftY / frameScreenScale.y


		val screenScale = Point(
			originalSize.width/frameScreenScale.y,
			originalSize.height - 2 * frameShiftY
		)

		val screenShift = Point(
			(originalSize.width/frameScreenScale.y - scaledScreenSize.width) / 2,
			frameShiftY
		)

		// Corner points are mirrored horizontally and scaled to the full view, unlike landmarks.
		// Width, height and area are taken before the top corner is moved up by 30% of its y and
		// the bottom corner by 10% of its y.
		val scaledResults = currentResults.map { faceDetection ->
			val newTopLeft = recalculatePoint(faceDetection.tl, originalSize)
			val newBottomRight = recalculatePoint(faceDetection.br, originalSize)
			val width = abs(newBottomRight.x - newTopLeft.x)
			val heigth = abs(newBottomRight.y - newTopLeft.y)
			val area = width * heigth

			BoundingBox(
				newTopLeft.copy(y = newTopLeft.y - newTopLeft.y*0.3f),
				newBottomRight.copy(y = newBottomRight.y - newBottomRight.y*0.1f),
				width,
				heigth,
				area,
				faceDetection.angles,
				Landmarks(
					recalculateLandmarkPoint(faceDetection.landmarks.leftEye, screenScale, screenShift),
					recalculateLandmarkPoint(faceDetection.landmarks.rightEye, screenScale, screenShift),
					recalculateLandmarkPoint(faceDetection.landmarks.nose, screenScale, screenShift),
					recalculateLandmarkPoint(faceDetection.landmarks.mouth, screenScale, screenShift),
					recalculateLandmarkPoint(faceDetection.landmarks.leftEar, screenScale, screenShift),
					recalculateLandmarkPoint(faceDetection.landmarks.rightEar, screenScale, screenShift)
				),
				faceDetection.timestamp
			)
		}


		var scores: Scores? = null
		if (useAutoCapture) {
			// scoreFrame gets two frames only when the previous frame produced detections; both
			// are in normalized, unscaled coordinates.
			val currentFrames =
				if (previousResults.isNotEmpty()) listOf(previousResults, currentResults) else listOf(
					currentResults
				)
			scores = scoreFrame(currentFrames)
			Log.d("tf model", "finalScore: ${scores.finalScore}")
		}

		previousResults = currentResults

		val rectangleWidth = faceBordersView.width
		val rectangleHeigth = faceBordersView.height

		// Built from the border view's position and size, so it uses the same view coordinates as
		// the scaled results.
		val boundariesFrameRect = Rect(
			faceBordersView.x,
			faceBordersView.y,
			rectangleWidth,
			rectangleHeigth
		)

		val selfieHint = calculateHint(scaledResults, boundariesFrameRect, scores)

		// In auto-capture mode an acceptable face fires the capture callback and is reported as
		// hold-still rather than ok.
		return if (useAutoCapture && selfieHint == SelfieUserHint.SELFIE_OK) {
			autoCaptureAction()
			HintResult(
				SelfieUserHint.SELFIE_HOLD_STILL,
				true
			)
		} else {
			HintResult(
				if (selfieHint == SelfieUserHint.SELFIE_OK) null else selfieHint,
				selfieHint == SelfieUserHint.SELFIE_OK || selfieHint == SelfieUserHint.SELFIE_HOLD_STILL
			)

		}
	}

	/**
	 * Mirrors x around the center, so 0.25 in a 1080 wide view becomes 810, and scales y to the
	 * view height.
	 */
	private fun recalculatePoint(point: Point, originalSize: Size): Point {
		val x = (1-point.x)*originalSize.width
		val y = point.y*originalSize.height
		return Point(x, y)
	}

	/**
	 * Mirrors x like recalculatePoint but applies the square scale and vertical shift computed in
	 * processSelfieFrame.
	 */
	private fun recalculateLandmarkPoint(point: Point, scale: Point, shift: Point): Point {
		val x = scale.x*(1-point.x) - shift.x
		val y = scale.y*point.y + shift.y
		return Point(x, y)
	}

	private fun drawFace(
		bitmap: Bitmap,
		scaledResult: BoundingBox,
		activity: FragmentActivity,
		drawingView: AppCompatImageView
	): Bitmap {
		// Clears the passed bitmap in place before the rectangle is drawn on a copy of it.
		bitmap.eraseColor(Color.TRANSPARENT)

		return drawRectangle(
			bitmap,
			scaledResult.tl,
			scaledResult.br,
			-0x10000
		)
	}

	private fun drawCircle(
		bitmap: Bitmap,
		point: Point,
		paintColor: Int
	): Bitmap {
		// Draws on an ARGB_8888 mutable copy, so the input bitmap stays unchanged and the caller
		// must use the returned one.
		val mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
		Canvas(mutableBitmap).drawCircle(
			point.x,
			point.y,
			20.0f,
			paint(paintColor)
		)

		return mutableBitmap
	}

	private fun drawRectangle(
		bitmap: Bitmap,
		tl: Point,
		br: Point,
		paintColor: Int
	): Bitmap {
		val mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
		val rect = RectF(
			tl.x,
			tl.y,
			br.x,
			br.y
		)
		Canvas(mutableBitmap).drawRect(
			rect,
			paint(paintColor)
		)

		return mutableBitmap
	}

	/**
	 * Outline-only paint with a 3 pixel stroke; a new Paint is created on each call.
	 */
	private fun paint(paintColor: Int): Paint = Paint().also {
		it.color = paintColor
		it.style = Paint.Style.STROKE
		it.strokeWidth = 3.0f
	}

	/**
	 * Every hint except SELFIE_OK carries translated text, looked up once when the enum class is
	 * first loaded; later locale changes do not update it.
	 */
	enum class SelfieUserHint(val hint: String) {
		SELFIE_OK("selfie-ok"),
		SELFIE_MULTIPLE_FACES(Localization.translation(TranslationKey.SELFIE_COMMAND_MULTIPLE_FACES)),
		SELFIE_NO_FACE(Localization.translation(TranslationKey.SELFIE_COMMAND_NO_FACE)),
		SELFIE_NOT_CENTERED(Localization.translation(TranslationKey.SELFIE_COMMAND_FACE_NOT_CENTERED)),
		SELFIE_TOO_BIG(Localization.translation(TranslationKey.SELFIE_COMMAND_FACE_TOO_BIG)),
		SELFIE_TOO_SMALL(Localization.translation(TranslationKey.SELFIE_COMMAND_FACE_TOO_SMALL)),
		SELFIE_NOT_FACING_CAMERA(Localization.translation(TranslationKey.SELFIE_COMMAND_FACE_NOT_FACING_CAMERA)),
		SELFIE_HOLD_STILL(Localization.translation(TranslationKey.SELFIE_COMMAND_HOLD_STILL))
	}
}
