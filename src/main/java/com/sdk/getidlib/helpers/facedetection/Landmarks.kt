/*
 * Groups six face points; the skew scorer's positional destructuring relies on this field order.
 */
package com.sdk.getidlib.helpers.facedetection

data class Landmarks(
    val leftEye: Point,
    val rightEye: Point,
    val nose: Point,
    val mouth: Point,
    val leftEar: Point,
    val rightEar: Point
)
