/*
 * Request body pairing the device's latitude and longitude, both as strings, with its device id
 * and FCM token.
 */
package com.raldalor.platform.data.requestmodel

import com.google.gson.annotations.SerializedName

data class UpdateLocationRequestModel(
    @SerializedName("latitude")
    val latitude: String,
    @SerializedName("longitude")
    val longitude: String,
    @SerializedName("device_id")
    val device_id: String,
    @SerializedName("fcm_token")
    val fcm_token: String
)
