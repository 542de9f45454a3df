package com.sdk.getidlib.helpers.facedetection

/**
 * A point of a face detection, in pixels.
 */
data class Point(val x: Float, val y: Float)
