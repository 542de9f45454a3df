package com.sdk.getidlib.model.entity.configuration

import com.google.gson.annotations.SerializedName

/**
 * A country a document step accepts, with its document types and each type's side composition.
 */
data class CountriesDocumentTypes(
    @SerializedName("country") val country: String,
    @SerializedName("documentTypes") val documentTypes: List<String> = emptyList(),
    @SerializedName("sideCompositions") val sideCompositions: Map<String, Array<String>>? = null
)
