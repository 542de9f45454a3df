/*
 * A camera's id and name, each "Unknown" when not given.
 */
package com.sdk.getidlib.helpers

data class CameraInfo(
    val id: String = "Unknown",
    val name: String = "Unknown",
)
