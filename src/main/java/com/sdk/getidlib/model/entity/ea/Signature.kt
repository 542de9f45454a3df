/*
 * Pairs an uploaded image with a signature pattern, which Gson maps to the keys image and pattern.
 */
package com.sdk.getidlib.model.entity.ea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sdk.getidlib.model.entity.files.UploadedImage
import com.sdk.getidlib.model.entity.signature.SignaturePattern

/**
 * Both parts default to null, so either one may be absent.
 */
data class Signature(
    @Expose
    @SerializedName("image")
    var image: UploadedImage? = null,

    @Expose
    @SerializedName("pattern")
    var pattern: SignaturePattern? = null
)
