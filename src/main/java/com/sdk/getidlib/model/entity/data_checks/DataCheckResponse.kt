/*
 * Gson-mapped reply of a data check: its id and processing state, plus per-service outcomes nested
 * in ServicesResults when the server sends them.
 */
package com.sdk.getidlib.model.entity.data_checks

import com.google.gson.annotations.SerializedName
import com.sdk.getidlib.helpers.empty
import com.sdk.getidlib.model.entity.base.BaseResponse

data class DataCheckResponse(
    @SerializedName("id")
    val id: String = String.empty,

    @SerializedName("processingState")
    val processingState: String,

    @SerializedName("servicesResults")
    val servicesResults: ServicesResults? = null
) : BaseResponse()
