package com.sdk.getidlib.helpers.facedetection

/**
 * A frame on the screen: its top-left corner and its size, in pixels.
 */
data class Rect(val x: Float, val y: Float, val width: Int, val height: Int)
