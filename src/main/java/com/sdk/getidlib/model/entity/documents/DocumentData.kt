/*
 * Gson-mapped result of a document scan: file ids per side, extracted fields, country, type,
 * conclusion string, photo issues, age limits and fields still missing.
 */
package com.sdk.getidlib.model.entity.documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sdk.getidlib.model.entity.base.BaseResponse

data class DocumentData(

    @Expose
    @SerializedName("fileIds")
    var fileIds: FileIds?,

    @Expose
    @SerializedName("extractedData")
    var extractedData: MutableList<Field>?,

    @Expose
    @SerializedName("issuingCountry")
    var issuingCountry: String?,

    @Expose
    @SerializedName("documentType")
    var documentType: String?,

    @Expose
    @SerializedName("conclusion")
    var conclusion: String?,

    @Expose
    @SerializedName("photoIssues")
    var photoIssues: PhotoIssues?,

    @Expose
    @SerializedName("ageRestrictions")
    var ageRestrictions: AgeRestrictions?,

    @Expose
    @SerializedName("sideComposition")
    var composition: String?,

    @Expose
    @SerializedName("missingRequiredFields")
    var missingRequiredFields: MutableList<String>?

) : BaseResponse()
