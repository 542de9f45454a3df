/*
 * Holds the liveness result nested inside SelfieData, with value-based equals, hashCode and copy
 * over its five fields.
 */
package com.sdk.getidlib.model.entity.selfie

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Feedback items are typed nullable, so the parsed list may hold null entries.
 */
data class PassiveLiveness (
    @SerializedName("fileId") @Expose var fileId: String? = null,
    @SerializedName("isAlive") @Expose var isAlive: Boolean? = null,
    @SerializedName("livenessFeedback") @Expose var livenessFeedback: List<String?>? = null,
    @SerializedName("success") @Expose var success: Boolean? = null,
    @SerializedName("signature") @Expose var signature: String? = null
)
