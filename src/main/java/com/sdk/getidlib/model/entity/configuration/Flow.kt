/*
 * Holds the settings for one configured component, read from JSON by key name, with its Fields
 * list and optional extras such as servers, phrases, signature criteria and match thresholds.
 */
package com.sdk.getidlib.model.entity.configuration

import com.google.gson.annotations.SerializedName
import com.sdk.getidlib.utils.signature.SignatureCriterion

/**
 * The var properties, from fallbackServers through threshold, can be reassigned after the object
 * is built, while the rest stay fixed. Defaults like showGuide true or criteria as an empty list
 * apply only when the constructor runs; a deserializer that bypasses it leaves absent keys as
 * null, false or 0.
 */
data class Flow(
    @SerializedName("component") val component: String,
    @SerializedName("fields") val fields: List<Fields>,
    @SerializedName("prefill") val prefill: Boolean = false,
    @SerializedName("showGuide") val showGuide: Boolean = true,
    @SerializedName("useAutoCapture") val useAutoCapture: Boolean = true,
    @SerializedName("showDocumentChoice") val showDocumentChoice: Boolean = true,
    @SerializedName("allowFromGallery") val allowFromGallery: Boolean = true,
    @SerializedName("allowSkippingValidation") val allowSkippingValidation: Int? = null,
    @SerializedName("requiredFields") val requiredFields: List<String>? = null,
    @SerializedName("countriesDocumentTypes") val countriesDocumentTypes: List<CountriesDocumentTypes>? = null,
    @SerializedName("defaultFrameShape") val defaultFrameShape: String? = null,
    @SerializedName("useNFC") val useNfc: Boolean = false,
    @SerializedName("framesCapturing") val framesCapturing: Boolean = false,
    @SerializedName("fallbackServers") var fallbackServers: List<String>? = null,
    @SerializedName("phrases") var phrases: List<String>? = null,
    @SerializedName("maxVideoDuration") var maxVideoDuration: Int? = null,
    @SerializedName("servers") var servers: List<String>? = null,
    @SerializedName("jwt") var jwt: String? = null,
    @SerializedName("criteria") var criteria: List<SignatureCriterion>? = mutableListOf(),
    @SerializedName("requiredMatches") var requiredMatches: Int? = 0,
    @SerializedName("threshold") var threshold: Double? = 0.0,
    @SerializedName("consentHint") val consentHint: Boolean = false,
)
