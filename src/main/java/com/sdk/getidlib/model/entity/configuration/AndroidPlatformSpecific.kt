package com.sdk.getidlib.model.entity.configuration

import com.google.gson.annotations.SerializedName

/**
 * The configuration's Android-only part: a custom logo, like the web part's.
 */
data class AndroidPlatformSpecific(
    @SerializedName("customLogoUrl")
    val customLogo: String? = null
)
