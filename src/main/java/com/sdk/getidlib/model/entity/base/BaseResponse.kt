package com.sdk.getidlib.model.entity.base

import com.google.gson.annotations.SerializedName

/**
 * Fields every server response may carry: the status code name and the response code (set to the HTTP code by
 * the presenters' requests).
 */
open class BaseResponse {
    @SerializedName("statusCode")
    var statusCode: String? = null

    @SerializedName("responseCode")
    var responseCode: Int = 0
}
