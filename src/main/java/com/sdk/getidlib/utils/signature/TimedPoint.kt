package com.sdk.getidlib.utils.signature

/**
 * A point of a stroke on the signature pad, with the time it was drawn (ms).
 */
data class TimedPoint(var x: Float, var y: Float, var timestamp: Long)
