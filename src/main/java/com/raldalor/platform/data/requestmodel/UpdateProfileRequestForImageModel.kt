/*
 * Request body carrying only avtar_code and is_avatar; both default to null, which default Gson
 * settings omit.
 */
package com.raldalor.platform.data.requestmodel

import com.google.gson.annotations.SerializedName

data class UpdateProfileRequestForImageModel(
    @SerializedName("avtar_code")
    val avtar_code: Int? = null,
    @SerializedName("is_avatar")
    val is_avatar: Int? = null
)
