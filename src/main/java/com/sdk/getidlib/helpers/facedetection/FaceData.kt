/*
 * Holds one raw detection: a score plus float lists of coordinates.
 */
package com.sdk.getidlib.helpers.facedetection

data class FaceData(
    val score: Float,
    val topLeft: List<Float>,
    val bottomRight: List<Float>,
    val landmarks: List<Float>,
    val bbox: List<Float>
)
