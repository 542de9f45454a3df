/*
 * Gson fills token from a JSON "token" field, and token stays null when that field is missing.
 */
package com.sdk.getidlib.model.entity.jwt

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sdk.getidlib.model.entity.base.BaseResponse

data class JwtResponse(
    @SerializedName("token")
    @Expose
    var token: String? = null
): BaseResponse()
