/*
 * Wraps one application_id string; without SerializedName, Gson uses the property name as the key.
 */
package com.raldalor.platform.data.requestmodel

data class UpdateKycModel(
    val application_id: String
)
