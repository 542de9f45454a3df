/*
 * Gson maps a JSON object's "fileId" field into fileId, leaving it null when the field is absent.
 */
package com.sdk.getidlib.model.entity.files

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sdk.getidlib.model.entity.base.BaseResponse

class UploadResponse(
    @SerializedName("fileId")
    @Expose
    var fileId: String? = null
) : BaseResponse()
