package com.sdk.getidlib.utils

import android.graphics.Bitmap
import android.graphics.RectF
import android.view.View

/**
 * View x/y include translation and are in the parent's coordinates.
 */
fun getRectFromView(targetFrame: View) = RectF(
    targetFrame.x,
    targetFrame.y,
    targetFrame.x + targetFrame.width,
    targetFrame.y + targetFrame.height
)

// Grows the rect around its center by the multiplier, clamping the top-left corner at zero
fun RectF.getExtendedRect(multiplier: Float): RectF {
    var newWidth = this.width() * multiplier
    var newHeight = this.height() * multiplier

    // A 100x50 rect at (10,10) with multiplier 1.5 grows 25 and 12.5 per side: left -15 and top
    // -2.5 clamp to 0, giving (0, 0, 135, 72.5).
    val xDiff = (newWidth - this.width()) / 2
    var newX = this.left - xDiff

    val yDiff = (newHeight - this.height()) / 2
    var newY = this.top - yDiff

    if (newX < 0f)
        newX = 0f

    if (newY < 0f)
        newY = 0f

    return RectF(newX, newY, this.right + xDiff, this.bottom + yDiff)
}

/**
 * Scales x edges by ratioX and y edges by ratioY.
 */
fun RectF.getTransformedRect(ratioX: Float, ratioY: Float) = RectF(
    this.left * ratioX,
    this.top * ratioY,
    this.right * ratioX,
    this.bottom * ratioY
)

fun RectF.matchBitmap(target: Bitmap) =
    this.matchRect(RectF(0f, 0f, target.width.toFloat(), target.height.toFloat()))


fun RectF.matchRect(target: RectF): RectF {
    var endX = this.right
    var endY = this.bottom

    // Compares against the target's width and height, so the target is taken to start at the
    // origin, as in matchBitmap.
    if (this.right > target.width()) {
        endX = target.width()
    }

    if (this.bottom > target.height()) {
        endY = target.height()
    }

    return RectF(this.left, this.top, endX, endY)
}

/**
 * Crops the camera picture to the overlay frame (grown around its center by [faceExpansionParamsAdapt]), mapping
 * the frame from the camera view's coordinates to the picture's.
 */
fun Bitmap.resizeBitmapByFrame(frameOverlay: View, camera: View, faceExpansionParamsAdapt: Float): Bitmap {
    val rect = getRectFromView(frameOverlay).getExtendedRect(faceExpansionParamsAdapt)
        .getTransformedRect(width / camera.width.toFloat(), height / camera.height.toFloat())
        .matchBitmap(this)
    return Bitmap.createBitmap(this, rect.left.toInt(), rect.top.toInt(), rect.width().toInt(), rect.height().toInt())
}
