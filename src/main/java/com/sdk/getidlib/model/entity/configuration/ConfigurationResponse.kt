package com.sdk.getidlib.model.entity.configuration

import com.google.gson.annotations.SerializedName

/**
 * The flow configuration: its steps, its styles and its settings.
 */
data class ConfigurationResponse(
    @SerializedName("flow")
    val flow: List<Flow>? = null,
    @SerializedName("styles")
    val styles: Styles? = null,
    @SerializedName("settings")
    val settings: Settings? = null,
    @SerializedName("platformSpecific")
    val platformSpecific: PlatformSpecific? = null
)
