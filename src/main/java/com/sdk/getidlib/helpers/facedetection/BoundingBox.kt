/*
 * Describes one detected face box: corners, size, area, head angles, landmarks and a timestamp.
 */
package com.sdk.getidlib.helpers.facedetection

data class BoundingBox(
    val tl: Point,
    val br: Point,
    val width: Float,
    val height: Float,
    val area: Float,
    val angles: Angles,
    val landmarks: Landmarks,
    val timestamp: Long
)
