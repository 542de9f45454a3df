/*
 * Gson-mappable pair of an image kind and a file id; each stays null when the JSON omits it.
 */
package com.sdk.getidlib.model.entity.files

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadedImage(
    @SerializedName("kind")
    @Expose
    var kind: String? = null,
    @SerializedName("fileId")
    @Expose
    var fileId: String? = null,
)
