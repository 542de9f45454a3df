/*
 * Login request: a send_to target, a purpose string and a country code, all strings.
 */
package com.raldalor.platform.data.requestmodel

import com.google.gson.annotations.SerializedName

data class LoginRequestModel(
    @SerializedName("send_to")
    val send_to: String,
    @SerializedName("purpose")
    val purpose: String,
    @SerializedName("country_code")
    val country_code: String
)
