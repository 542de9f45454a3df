/*
 * Web options; the JSON key customLogoUrl maps to customLogo, which is null by default.
 */
package com.sdk.getidlib.model.entity.configuration

import com.google.gson.annotations.SerializedName

data class WebSpecific(
    @SerializedName("customLogoUrl")
    val customLogo: String? = null
)
