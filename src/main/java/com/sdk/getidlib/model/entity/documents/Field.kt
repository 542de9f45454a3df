/*
 * Describes one extracted document field: its type label, its content and an optional Mask, all
 * nullable and Gson-mapped.
 */
package com.sdk.getidlib.model.entity.documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Field(
    @Expose
    @SerializedName("fieldType")
    var fieldType: String?,

    @Expose
    @SerializedName("content")
    var content: String?,

    @Expose
    @SerializedName("mask")
    var mask: Mask?
)
