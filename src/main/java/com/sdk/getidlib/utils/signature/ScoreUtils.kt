/*
 * Scores a signature drawn as strokes of SignaturePoints. getSignatureMetrics merges the strokes,
 * orders the points by time and walks consecutive pairs in dp to sum distance, time, curvature and
 * direction changes. isSignatureChecksValid checks each configured criterion against these metrics
 * and passes when enough of them hold. Every metric is rounded up to four decimals.
 */
package com.sdk.getidlib.utils.signature

import android.content.res.Resources
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.sqrt

object ScoreUtils {
    private fun getSignatureMetrics(signatureDataParam: List<List<SignaturePoint>> = mutableListOf()): Map<String, Double> {
        // Flattening joins the strokes, so the jump from one stroke's last point to the next
        // stroke's first point also counts as a segment.
        val signatureData = signatureDataParam.flatten().sortedBy { it.time }
        val directionChangeThreshold = 0.5
        var totalCurvature = 0.0
        var directionChanges = 0.0
        var totalDistance = 0.0
        var totalTime = 0.0

        // Pixel deltas are divided by the system density to get dp; at density 2, a 10 px gap
        // becomes 5 dp.
        val metrics = Resources.getSystem().displayMetrics
        val pixelDensity = metrics.density

        // With fewer than two points the loop never runs, and every sum stays 0.
        for (i in 0 until signatureData.size - 1) {
            val p1 = signatureData[i]
            val p2 = signatureData[i + 1]

            val dx = (p2.x - p1.x) / pixelDensity
            val dy = (p2.y - p1.y) / pixelDensity

            val angle = atan2(dy.toDouble(), dx.toDouble()).toFloat()
            val distance = sqrt(dx * dx + dy * dy).toDouble().toFloat()
            val time = p2.time - p1.time

            if (i > 0) {
                val prevP1 = signatureData[i - 1]
                val prevDx = (p1.x - prevP1.x) / pixelDensity
                val prevDy = (p1.y - prevP1.y) / pixelDensity

                val prevAngle = atan2(prevDy.toDouble(), prevDx.toDouble()).toFloat()

                // Рассчитываем кривизну
                if (distance != 0f) {
                    // Radians of turn per dp of the current segment; zero-length segments are
                    // skipped to avoid dividing by zero.
                    val curvature = abs(angle - prevAngle) / distance
                    totalCurvature += curvature
                }

                // Определяем смену направления письма
                if (abs(angle - prevAngle) > directionChangeThreshold) {
                    // A turn of more than 0.5 radians between consecutive segments counts as one
                    // change.
                    directionChanges++
                }
            }

            totalDistance += distance
            totalTime += time
        }

        // numberOfPenDown is the stroke count of the unflattened input. totalSpeed is distance per
        // unit of time, and 0 when no time elapsed.
        return mapOf(
            "totalCurvature" to formatNumber(totalCurvature),
            "directionChanges" to formatNumber(directionChanges),
            "totalDistance" to formatNumber(totalDistance),
            "numberOfPenDown" to formatNumber(signatureDataParam.size.toDouble()),
            "totalTime" to formatNumber(totalTime),
            "totalSpeed" to formatNumber(if (totalTime > 0) totalDistance / totalTime else 0.0),
        )
    }

    fun isSignatureChecksValid(
        signatureData: List<List<SignaturePoint>>,
        config: SignatureValidationConfig,
    ): Boolean {
        val signatureMetrics = getSignatureMetrics(signatureData)

        // A criterion's type must exactly match a metric key, otherwise it counts as a miss; a
        // known metric passes when it is at least the criterion value.
        val criteriaMatches = config.criteria.map { criterion ->
            signatureMetrics[criterion.type]?.let { value ->
                value >= criterion.value
            } ?: false
        }
        val totalMatches = criteriaMatches.count { it }
        // If 3 of 5 criteria are met and requiredMatches is 3, the result is true; a
        // requiredMatches of 0 always passes.
        return totalMatches >= config.requiredMatches
    }

    private fun formatNumber(value: Double): Double {
        // Going through toString keeps the printed digits. UP rounds away from zero, so 1.23451
        // gives 1.2346 and -1.23451 gives -1.2346. NaN or infinity makes BigDecimal throw
        // NumberFormatException.
        return BigDecimal(value.toString()).setScale(4, RoundingMode.UP).toDouble()
    }
}
