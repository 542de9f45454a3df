/*
 * Pairs a value with its description, both filled by Gson from JSON.
 */
package com.sdk.getidlib.model.entity.documents

import com.google.gson.annotations.SerializedName

data class MataDataValue(
    @SerializedName("value") val value: String?,
    @SerializedName("description") val description: String?)
