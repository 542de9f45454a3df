/*
 * A country from JSON, with its document types and optional side compositions; all fields are
 * mutable.
 */
package com.sdk.getidlib.model.entity.countries

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("country") var country: String,
    @SerializedName("documentTypes") var documentTypes: List<String>,
    @SerializedName("sideCompositions") var sideCompositions: Map<String, Array<String>>? = null
)
