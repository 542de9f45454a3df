/*
 * Holds a cubic Bézier segment of four TimedPoints, which set can overwrite so one instance is
 * reused. length samples the curve with point at evenly spaced t values and sums the straight
 * chords between consecutive samples, which approximates arc length.
 */
package com.sdk.getidlib.utils.signature

import kotlin.math.sqrt

internal data class Bezier (
    var startPoint: TimedPoint,
    var control1: TimedPoint,
    var control2: TimedPoint,
    var endPoint: TimedPoint
) {

    fun set(
        startPoint: TimedPoint,
        control1: TimedPoint,
        control2: TimedPoint,
        endPoint: TimedPoint
    ): Bezier {
        // Mutates in place and returns this rather than allocating a new segment.
        this.startPoint = startPoint
        this.control1 = control1
        this.control2 = control2
        this.endPoint = endPoint
        return this
    }

    fun length(): Float {
        var steps = 10
        var length = 0.0f
        var px = 0.0
        var py = 0.0
        // 0..steps is inclusive, so this takes 11 samples and 10 chords; the first sample only
        // seeds px and py.
        for (i in 0..steps) {
            val t = i.toFloat() / steps
            val cx: Double = point(t, startPoint.x, control1.x, control2.x, endPoint.x)
            val cy: Double = point(t, startPoint.y, control1.y, control2.y, endPoint.y)
            if (i > 0) {
                val xDiff = cx - px
                val yDiff = cy - py
                length += sqrt((xDiff * xDiff + yDiff * yDiff)).toFloat()
            }
            px = cx
            py = cy
        }
        return length
    }

    fun point(
        t: Float,
        start: Float,
        c1: Float,
        c2: Float,
        end: Float
    ): Double {
        // Cubic Bernstein form: t=0 returns start and t=1 returns end. At t=0.5 the result is
        // (start + 3*c1 + 3*c2 + end) / 8.
        return (start * (1.0 - t) * (1.0 - t) * (1.0 - t) + 3.0 * c1 * (1.0 - t) * (1.0 - t) * t
                + 3.0 * c2 * (1.0 - t) * t * t + end * t * t * t)
    }
}
