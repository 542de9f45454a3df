/*
 * Holds one verification service's outcome as four strings, each read by Gson from the JSON key
 * named in its annotation.
 */
package com.sdk.getidlib.model.entity.data_checks

import com.google.gson.annotations.SerializedName

class ServicesResultData(

    @SerializedName("comment")
    val comment: String,

    @SerializedName("verifier")
    val verifier: String,

    @SerializedName("processingState")
    val processingState: String,

    @SerializedName("status")
    val status: String
)
