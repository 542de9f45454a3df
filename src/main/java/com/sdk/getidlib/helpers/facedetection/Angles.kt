/*
 * Holds a face's roll, yaw and pitch as floats.
 */
package com.sdk.getidlib.helpers.facedetection

data class Angles(
    val roll: Float,
    val yaw: Float,
    val pitch: Float
)
