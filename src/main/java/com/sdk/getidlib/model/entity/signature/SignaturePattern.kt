/*
 * Represents a signature as nested lists of SignaturePoint values, with start, end and timezone
 * text, for Gson to map to and from JSON.
 */
package com.sdk.getidlib.model.entity.signature

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sdk.getidlib.utils.signature.SignaturePoint

/**
 * The data field starts as an empty mutable list rather than null; each inner list is a separate
 * sequence of points.
 */
data class SignaturePattern (
    @SerializedName("data") @Expose var data: MutableList<MutableList<SignaturePoint>> = ArrayList(),
    @SerializedName("startDate") @Expose var startDate: String? = null,
    @SerializedName("endDate") @Expose var endDate: String? = null,
    @SerializedName("timezone") @Expose var timezone: String? = null
)
