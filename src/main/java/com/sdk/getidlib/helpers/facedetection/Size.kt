package com.sdk.getidlib.helpers.facedetection

/**
 * A size in whole pixels.
 */
data class Size(val width: Int, val height: Int)
