/*
 * Profile update body; the property name is sent under the key full_name, and every field defaults
 * to null.
 */
package com.raldalor.platform.data.requestmodel

import com.google.gson.annotations.SerializedName

data class UpdateProfileRequestModel(
    @SerializedName("full_name")
    val name: String? = null,
    @SerializedName("avtar_code")
    val avtar_code: Int? = null,
    @SerializedName("is_avatar")
    val is_avatar: Int? = null
)
