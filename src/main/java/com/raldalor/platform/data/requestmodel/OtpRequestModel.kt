/*
 * Carries an OTP, username, country code and purpose; all but purpose use p_-prefixed JSON keys.
 */
package com.raldalor.platform.data.requestmodel

import com.google.gson.annotations.SerializedName

data class OtpRequestModel(
    @SerializedName("p_otp")
    val p_otp: String,
    @SerializedName("p_username")
    val p_username: String,
    @SerializedName("p_country_code")
    val p_country_code: String,
    @SerializedName("purpose")
    val purpose: String
)
