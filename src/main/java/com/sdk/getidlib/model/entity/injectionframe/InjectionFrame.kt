/*
 * Holds one camera frame's image bytes with its timestamp and camera id and name.
 */
package com.sdk.getidlib.model.entity.injectionframe

data class InjectionFrame(
    val timeStamp: Long,
    val image: ByteArray,
    val cameraId: String,
    val cameraName: String,
)
