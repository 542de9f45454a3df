/*
 * Holds face detection constants: the capture score threshold, input size, model file name and an
 * SSD options map.
 */
@file:JvmName("FaceDetectorKt")

package com.sdk.getidlib.helpers.facedetection

const val AUTO_CAPTURE_SCORE_THRESHOLD = 0.98
private const val IMAGE_SIZE = 128
private const val MODEL_PATH = "face_detection_short_range.tflite"

/**
 * Four strides, one per layer.
 */
val SSD_OPTIONS_SHORT: Map<String, Any> = mapOf(
    "numLayers" to 4,
    "inputHeight" to 128,
    "inputWidth" to 128,
    "offsetX" to 0.5,
    "offsetY" to 0.5,
    "strides" to listOf(8, 16, 16, 16),
)
