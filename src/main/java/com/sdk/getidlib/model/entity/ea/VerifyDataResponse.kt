/*
 * Extends BaseResponse with applicationId, a string that Gson reads from the applicationId key.
 */
package com.sdk.getidlib.model.entity.ea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sdk.getidlib.model.entity.base.BaseResponse

class VerifyDataResponse(
    @Expose
    @SerializedName("applicationId")
    var applicationId: String
) : BaseResponse()
