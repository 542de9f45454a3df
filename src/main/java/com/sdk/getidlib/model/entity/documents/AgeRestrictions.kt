package com.sdk.getidlib.model.entity.documents

import com.google.gson.annotations.SerializedName

/**
 * The youngest and oldest age the flow accepts, when the document's holder is outside them.
 */
data class AgeRestrictions(
    @SerializedName("min")
    val min: Int? = null,
    @SerializedName("max")
    val max: Int? = null
)
