/*
 * Holds one document detection decoded from a flat model output: a document probability, an
 * out-of-frame probability and four corner points. The corners feed the bounding-box helpers
 * (minMaxXY, rectF, rect), a centroid, and drawPrediction, which outlines the document on a
 * bitmap.
 */
package com.sdk.getidlib.helpers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF

/**
 * elements needs at least 10 values: [0] prob, [1] probOutFromFrame, then x,y pairs for the
 * corners in the order that toString labels left-top, right-top, right-bottom, left-bottom.
 */
class DocumentPrediction(elements: FloatArray) {
    var prob: Float = elements[0]
    var probOutFromFrame: Float = elements[1]
    var points: Array<PointF> = Array(4) { i ->
        PointF(elements[(i * 2) + 2], elements[(i * 2) + 3])
    }

    private val rectPaint = Paint().apply {
        color = Color.RED
        style = Paint.Style.STROKE
        strokeWidth = 3.0f
    }

    private val linePaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 10.0f
        // Dashes of 4 px with 45 px gaps and round caps draw the outline as a row of dots.
        pathEffect = DashPathEffect(floatArrayOf(4f, 45f), 0f)
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * Returns the axis-aligned bounding box as [left, top, right, bottom]. The values taken from
     * points[2] and points[0] are only starting points, since the loop checks every corner.
     */
    fun minMaxXY(): Array<Float> {
        var right = points[2].x
        var bottom = points[2].y
        var left = points[0].x
        var top = points[0].y
        for (p in points) {
            if (p.x > right) right = p.x
            if (p.y > bottom) bottom = p.y
            if (p.x < left) left = p.x
            if (p.y < top) top = p.y
        }

        return arrayOf(left, top, right, bottom)
    }

    fun center(): PointF {
        var xSum = 0f
        var ySum = 0f
        points.forEach { p ->
            xSum += p.x
            ySum += p.y
        }
        // The centroid is the plain mean of the four corners, so (0,0), (10,0), (10,6), (0,6) give
        // (5,3).
        return PointF(xSum / points.count(), ySum / points.count())
    }

    fun rectF(): RectF {
        val minMaxXY = minMaxXY()
        return RectF(
            /* left = */ minMaxXY[0],
            /* top = */ minMaxXY[1],
            /* right = */ minMaxXY[2],
            /* bottom = */ minMaxXY[3]
        )
    }

    fun rect(): Rect {
        val minMaxXY = minMaxXY()
        // toInt truncates toward zero, so fractional edges are cut off rather than rounded.
        return Rect(
            /* left = */ minMaxXY[0].toInt(),
            /* top = */ minMaxXY[1].toInt(),
            /* right = */ minMaxXY[2].toInt(),
            /* bottom = */ minMaxXY[3].toInt()
        )
    }

    fun drawPrediction(bitmap: Bitmap, drawRect: Boolean = false): Bitmap {
        // A mutable input is drawn on directly, so the caller's bitmap changes; an immutable one
        // is first copied as ARGB_8888.
        val bmp: Bitmap = if (bitmap.isMutable)
            bitmap
        else
            bitmap.copy(Bitmap.Config.ARGB_8888, true)

        val canvas = Canvas(bmp)

        if (drawRect) canvas.drawRect(rectF(), rectPaint)

        // Each corner is cut back 30 px along both edges and replaced by a quadratic curve through
        // the corner. For example, a left-top corner at (100,100) makes the path start at
        // (130,100) and close its final curve there.
        val dx = 30F

        val path = Path()
        path.moveTo(points[0].x + dx, points[0].y)
        path.lineTo(points[1].x - dx, points[1].y)
        path.quadTo(points[1].x, points[1].y, points[1].x, points[1].y + dx)
        path.lineTo(points[2].x, points[2].y - dx)
        path.quadTo(points[2].x, points[2].y, points[2].x - dx, points[2].y)
        path.lineTo(points[3].x + dx, points[3].y)
        path.quadTo(points[3].x, points[3].y, points[3].x, points[3].y - dx)
        path.lineTo(points[0].x, points[0].y + dx)
        path.quadTo(points[0].x, points[0].y, points[0].x + dx, points[0].y)

        canvas.drawPath(path, linePaint)
        return bmp
    }

    override fun toString(): String {
        return "prob: $prob corners: {left-top: ${points[0]} right-top: ${points[1]} " +
                "right-bottom: ${points[2]} left-bottom: ${points[3]}}"
    }
}
