/*
 * A document's data in JSON form: issuing country, document type, image file ids, image metadata
 * and gallery flags, all nullable and all @Expose.
 */
package com.sdk.getidlib.model.entity.ea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sdk.getidlib.model.entity.documents.FileIds
import com.sdk.getidlib.model.entity.documents.FromGallery
import com.sdk.getidlib.model.entity.documents.ImagesMataData

/**
 * imagesMetaData is written under the JSON name "exif"; every other field keeps its own name.
 */
data class Document(
    @Expose
    @SerializedName("issuingCountry")
    var issuingCountry: String? = null,

    @Expose
    @SerializedName("documentType")
    var documentType: String? = null,

    @Expose
    @SerializedName("images")
    var images: FileIds? = null,

    @Expose
    @SerializedName("exif")
    var imagesMetaData: ImagesMataData? = null,

    @Expose
    @SerializedName("fromGallery")
    var fromGallery: FromGallery? = null

)
