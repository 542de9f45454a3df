/*
 * Carries the final score, a 0.8/0.2 weighting of the skew and motion scores.
 */
package com.sdk.getidlib.helpers.facedetection

data class Scores(
    val finalScore: Float,
    val skewScore: Float,
    val motionScore: Float,
)
