/*
 * Helpers for document detection: quadrilateral geometry used by DocumentDetector, reading the
 * view-finder rectangle from a view, tinting the eight view-finder border pieces, and turning
 * camera frames into bitmaps sized to a view. The geometry functions take four corners in the
 * order top-left, top-right, bottom-right, bottom-left and read indices 0 to 3 directly, so
 * shorter lists throw. Both bitmap builders go from frame bytes to NV21 to JPEG to a decoded
 * bitmap, which is then rotated and center-cropped to the holder view's size. The UI functions
 * post their work with runOnUiThread, so they can be called from a camera thread.
 */
package com.sdk.getidlib.helpers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.YuvImage
import android.graphics.drawable.LayerDrawable
import android.media.Image
import android.media.ThumbnailUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import com.otaliastudios.cameraview.frame.Frame
import com.sdk.getidlib.R
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

private const val DOCUMENT_QUALITY_GLARE_IMAGE_SIZE = 80
private const val DOCUMENT_DETECTION_IMAGE_SIZE = 160
const val MODEL_PATH = "rect_detect_v15_4_dataset_fixes_10_with_post_process.tflite"
const val QUALITY_MODEL_PATH = "doc_qc_glare_v1_7.tflite"
private const val PREDICTION_OUTPUT_SIZE = 10
private const val SHIFT_THRESHOLD = 0.02

/**
 * Shoelace formula; the absolute value makes vertex order irrelevant. Example: (0,0), (4,0), (0,3)
 * give |0 + 4 * 3 + 0| / 2 = 6.
 */
fun triangleArea(a: PointF, b: PointF, c: PointF): Float {
    return abs((a.x * (b.y - c.y) + b.x * (c.y - a.y) + c.x * (a.y - b.y)) / 2)
}

/**
 * Splits along the 0-2 diagonal, which gives the true area for convex quadrilaterals with corners
 * in order around the shape. Example: the square (0,0), (2,0), (2,2), (0,2) gives 2 + 2 = 4.
 */
fun rectangleArea(points: List<PointF>): Float {
    return triangleArea(points[0], points[1], points[2]) + triangleArea(points[0], points[2], points[3])
}


fun calcDistance(pointA: PointF, pointB: PointF): Float {
    // Squares are computed in Double, then narrowed, so the result is a Float.
    return sqrt((pointA.x - pointB.x).toDouble().pow(2).toFloat() + (pointA.y - pointB.y).toDouble().pow(2).toFloat())
}


/**
 * Corners are paired by index, so the same shape listed in a different corner order scores high.
 * Example: shifting every corner 3 right and 4 down gives 5.
 */
fun rectangleMovement(quadA: List<PointF>, quadB: List<PointF>): Double {
    var totalDistance = 0.0
    for (i in 0..3) {
        totalDistance += calcDistance(quadA[i], quadB[i])
    }
    return totalDistance / 4
}


fun obtainVewFinderCoordinates(viewPortView: View): Rect {
    val viewPortRect = Rect()
    // Only the width and height of the global visible rectangle are kept; a partly clipped view
    // yields its visible size.
    viewPortView.getGlobalVisibleRect(viewPortRect)
    val x = viewPortView.x
    val y = viewPortView.y
    val height = viewPortRect.height()
    val with = viewPortRect.width()
    // The position comes from the view's x and y, which are relative to its parent and include
    // translation, not from the global rectangle.
    viewPortRect.left = x.toInt()
    viewPortRect.right = x.toInt() + with
    viewPortRect.top = y.toInt()
    viewPortRect.bottom = y.toInt() + height
    return viewPortRect
}

/**
 * Same corner order as predictions, so rectangleMovement in DocumentDetector can pair them by
 * index.
 */
internal fun getViewFinderCorners(viewPortRect: Rect): List<PointF> =
    listOf(
        PointF(viewPortRect.left.toFloat(), viewPortRect.top.toFloat()),
        PointF(viewPortRect.right.toFloat(), viewPortRect.top.toFloat()),
        PointF(viewPortRect.right.toFloat(), viewPortRect.bottom.toFloat()),
        PointF(viewPortRect.left.toFloat(), viewPortRect.bottom.toFloat())
    )


fun setBorderColors(
    colorState: BordersColorState,
    viewPortView: AppCompatImageView,
    activity: FragmentActivity
) {
    val colorGreen = ContextCompat.getColor(activity, R.color.greenPrimaryColor)
    val colorRed = ContextCompat.getColor(activity, R.color.ryanEditTextErrorColor)
    val colorYellow = ContextCompat.getColor(activity, R.color.ryanPrimaryYellow)
    val resources = activity.resources

    // Colors are resolved on the calling thread; drawables are loaded, tinted and set on the UI
    // thread, freshly on each call.
    activity.runOnUiThread {
        val leftDrawable =
            ResourcesCompat.getDrawable(resources, R.drawable.doc_detection_frame_left, null)
        val leftTopCornerDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.doc_detection_frame_top_left_corner,
            null
        )
        val topDrawable =
            ResourcesCompat.getDrawable(resources, R.drawable.doc_detection_frame_top, null)
        val rightTopCornerDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.doc_detection_frame_top_right_corner,
            null
        )
        val rightDrawable =
            ResourcesCompat.getDrawable(resources, R.drawable.doc_detection_frame_right, null)
        val rightBottomCornerDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.doc_detection_frame_bottom_right_corner,
            null
        )
        val bottomDrawable =
            ResourcesCompat.getDrawable(resources, R.drawable.doc_detection_frame_bottom, null)
        val leftBottomCornerDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.doc_detection_frame_bottom_left_corner,
            null
        )

        // NoDocument and ToFar both tint everything yellow, ToClose tints everything red, and
        // Custom colors each piece separately.
        when (colorState) {
            is BordersColorState.NoDocument -> {
                leftDrawable?.setTint(colorYellow)
                topDrawable?.setTint(colorYellow)
                rightDrawable?.setTint(colorYellow)
                bottomDrawable?.setTint(colorYellow)
                leftTopCornerDrawable?.setTint(colorYellow)
                rightTopCornerDrawable?.setTint(colorYellow)
                rightBottomCornerDrawable?.setTint(colorYellow)
                leftBottomCornerDrawable?.setTint(colorYellow)
            }
            is BordersColorState.ToFar -> {
                leftDrawable?.setTint(colorYellow)
                topDrawable?.setTint(colorYellow)
                rightDrawable?.setTint(colorYellow)
                bottomDrawable?.setTint(colorYellow)
                leftTopCornerDrawable?.setTint(colorYellow)
                rightTopCornerDrawable?.setTint(colorYellow)
                rightBottomCornerDrawable?.setTint(colorYellow)
                leftBottomCornerDrawable?.setTint(colorYellow)
            }
            is BordersColorState.ToClose -> {
                leftDrawable?.setTint(colorRed)
                topDrawable?.setTint(colorRed)
                rightDrawable?.setTint(colorRed)
                bottomDrawable?.setTint(colorRed)
                leftTopCornerDrawable?.setTint(colorRed)
                rightTopCornerDrawable?.setTint(colorRed)
                rightBottomCornerDrawable?.setTint(colorRed)
                leftBottomCornerDrawable?.setTint(colorRed)
            }
            is BordersColorState.Custom -> {
                val borderCrossing = colorState.borderCrossing
                if (borderCrossing.left) {
                    leftDrawable?.setTint(colorRed)
                } else {
                    leftDrawable?.setTint(colorGreen)
                }

                if (borderCrossing.top) {
                    topDrawable?.setTint(colorRed)
                } else {
                    topDrawable?.setTint(colorGreen)
                }

                if (borderCrossing.right) {
                    rightDrawable?.setTint(colorRed)
                } else {
                    rightDrawable?.setTint(colorGreen)
                }

                if (borderCrossing.bottom) {
                    bottomDrawable?.setTint(colorRed)
                } else {
                    bottomDrawable?.setTint(colorGreen)
                }

                // A corner turns red only when both adjoining sides are crossed; one crossed side
                // leaves it green.
                if (borderCrossing.left && borderCrossing.top) {
                    leftTopCornerDrawable?.setTint(colorRed)
                } else {
                    leftTopCornerDrawable?.setTint(colorGreen)
                }

                if (borderCrossing.top && borderCrossing.right) {
                    rightTopCornerDrawable?.setTint(colorRed)
                } else {
                    rightTopCornerDrawable?.setTint(colorGreen)
                }

                if (borderCrossing.right && borderCrossing.bottom) {
                    rightBottomCornerDrawable?.setTint(colorRed)
                } else {
                    rightBottomCornerDrawable?.setTint(colorGreen)
                }

                if (borderCrossing.bottom && borderCrossing.left) {
                    leftBottomCornerDrawable?.setTint(colorRed)
                } else {
                    leftBottomCornerDrawable?.setTint(colorGreen)
                }
            }
        }
        // Layers go clockwise from the left side; LayerDrawable draws them in array order, so
        // later pieces draw over earlier ones.
        val layersDrawable = arrayOf(
            leftDrawable,
            leftTopCornerDrawable,
            topDrawable,
            rightTopCornerDrawable,
            rightDrawable,
            rightBottomCornerDrawable,
            bottomDrawable,
            leftBottomCornerDrawable
        )
        viewPortView.setImageDrawable(LayerDrawable(layersDrawable))
    }
}


fun getDocumentBitmapCameraExperimentalMode(
    frame: Frame,
    frameViewHolder: View,
    rotation: Float = 90.0f
): Bitmap {
    // For frames whose data is an android.media.Image, repacked to NV21 and then encoded as JPEG
    // at quality 100 before decoding.
    val androidImage = frame.getData<Image>()
    val data = yuv420888ToNv21(androidImage)
    val data1 = nv21ToJpeg(data, androidImage.width, androidImage.height)
    var bitmap = BitmapFactory.decodeByteArray(data1, 0, data1.size)
    bitmap = BitmapUtil.run { bitmap.rotate(rotation) }
    // extractThumbnail scales and center-crops to the holder's current width and height, so the
    // result follows the holder's layout size.
    bitmap = ThumbnailUtils.extractThumbnail(bitmap, frameViewHolder.width, frameViewHolder.height)
    val outStream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, outStream)
    return bitmap
}


/**
 * Same pipeline as above for frames whose data is already an NV21 byte array; mirroring, if
 * requested, happens after rotation.
 */
fun getDocumentBitmap(
    frame: Frame,
    frameViewHolder: View,
    rotation: Float = 90.0f,
    mirror: Boolean = false
): Bitmap {
    val size = frame.size
    val data = frame.getData<ByteArray>()
    val yuvImage = YuvImage(data, ImageFormat.NV21, size.width, size.height, null)
    val os = ByteArrayOutputStream()
    yuvImage.compressToJpeg(
        Rect(0, 0, size.width, size.height),
        100,
        os
    )
    val jpegByteArray = os.toByteArray()
    var bitmap = BitmapFactory.decodeByteArray(jpegByteArray, 0, jpegByteArray.size)
    bitmap = BitmapUtil.run { bitmap.rotate(rotation) }
    if (mirror) bitmap = BitmapUtil.run { bitmap.mirrorImage() }
    bitmap = ThumbnailUtils.extractThumbnail(bitmap, frameViewHolder.width, frameViewHolder.height)
    val outStream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, outStream)
    return bitmap
}



fun drawDetections(
    bitmap: Bitmap,
    documentPredictions: Array<DocumentPrediction>,
    activity: FragmentActivity,
    drawingView: AppCompatImageView,
    firstOnly: Boolean = true
) {
    // The passed bitmap itself is erased to transparent, so its previous contents are lost; with
    // firstOnly the array must not be empty, since first() throws NoSuchElementException.
    activity.runOnUiThread {
        var rectBitmap = bitmap
        rectBitmap.eraseColor(Color.TRANSPARENT)

        if (firstOnly) {
            rectBitmap = documentPredictions.first().drawPrediction(rectBitmap)
        } else {
            for (prediction in documentPredictions)
                // Each drawPrediction result becomes the input to the next call.
                rectBitmap = prediction.drawPrediction(rectBitmap)
        }
        drawingView.setImageBitmap(rectBitmap)
    }

}


// Copies the Y plane followed by the V and U planes, giving NV21 byte order.
fun yuv420888ToNv21(image: Image): ByteArray {
    val yBuffer: ByteBuffer = image.planes[0].buffer
    val uBuffer: ByteBuffer = image.planes[1].buffer
    val vBuffer: ByteBuffer = image.planes[2].buffer

    val ySize = yBuffer.remaining()
    val uSize = uBuffer.remaining()
    val vSize = vBuffer.remaining()

    // Sizes come from the bytes remaining in each plane buffer; row and pixel strides are not
    // consulted, and each get advances that plane's buffer position.
    val nv21 = ByteArray(ySize + uSize + vSize)
    yBuffer.get(nv21, 0, ySize)
    vBuffer.get(nv21, ySize, vSize)
    uBuffer.get(nv21, ySize + vSize, uSize)

    return nv21
}

/**
 * Encodes the full width by height area at quality 100, so nv21 must hold a complete frame of that
 * size.
 */
fun nv21ToJpeg(nv21: ByteArray, width: Int, height: Int): ByteArray {
    val out = ByteArrayOutputStream()
    val yuv = YuvImage(nv21, ImageFormat.NV21, width, height, null)
    yuv.compressToJpeg(Rect(0, 0, width, height), 100, out)
    val bs = out.toByteArray()
    return bs
}
