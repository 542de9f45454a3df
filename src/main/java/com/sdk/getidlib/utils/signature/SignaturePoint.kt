package com.sdk.getidlib.utils.signature

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A point of a signature stroke as it is sent and scored: its position (px) and its time (ms).
 */
data class SignaturePoint(
    @SerializedName("x") @Expose val x: Float,
    @SerializedName("y") @Expose val y: Float,
    @SerializedName("time") @Expose val time: Long
)
