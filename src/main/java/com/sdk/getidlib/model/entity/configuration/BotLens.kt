package com.sdk.getidlib.model.entity.configuration

import com.google.gson.annotations.SerializedName

/**
 * Bot detection settings of the configuration: the key of the bot detection client.
 */
data class BotLens(
    @SerializedName("keyId")
    val keyId: String? = null
)
