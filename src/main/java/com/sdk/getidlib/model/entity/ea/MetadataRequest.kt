/*
 * Holds request metadata that Gson maps to the listed JSON names. Each field is an optional
 * mutable string, except labels, which is a string-to-string map.
 */
package com.sdk.getidlib.model.entity.ea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so an empty instance can be built and then filled field by
 * field.
 */
data class MetadataRequest(
    @Expose
    @SerializedName("clientTimestamp")
    var clientTimestamp: String? = null,
    @Expose
    @SerializedName("livenessSchemaVersion")
    var livenessSchemaVersion: String? = null,
    @Expose
    @SerializedName("locale")
    var locale: String? = null,
    @Expose
    @SerializedName("selectedLocale")
    var selectedLocale: String? = null,
    @Expose
    @SerializedName("deviceId")
    var deviceId: String? = null,
    @Expose
    @SerializedName("flowName")
    var flowName: String? = null,
    @Expose
    @SerializedName("externalId")
    var externalId: String? = null,
    @Expose
    @SerializedName("labels")
    var labels: Map<String, String>? = null
)
