/*
 * Bot lens and logo options, both nullable and defaulting to null.
 */
package com.sdk.getidlib.model.entity.configuration

import com.google.gson.annotations.SerializedName

data class Settings(
    @SerializedName("botLens")
    val botLens: BotLens? = null,
    @SerializedName("logo")
    val logo: Logo? = null
)
