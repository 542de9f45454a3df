/*
 * Groups the face matching, profile, liveness and document check outcomes, each as a
 * ServicesResultData.
 */
package com.sdk.getidlib.model.entity.data_checks

import com.google.gson.annotations.SerializedName

/**
 * Each entry is nullable, so callers must handle a service the reply omits.
 */
data class ServicesResults(
    @SerializedName("faceMatching")
    val faceMatching: ServicesResultData? = null,

    @SerializedName("profileCheck")
    val profileCheck: ServicesResultData? = null,

    @SerializedName("livenessCheck")
    val livenessCheck: ServicesResultData? = null,

    @SerializedName("docCheck")
    val docCheck: ServicesResultData? = null
)
