/*
 * Describes one field of a configuration entry as it arrives in JSON, with each property bound to
 * the key named in its SerializedName annotation and an optional Mask attached.
 */
package com.sdk.getidlib.model.entity.configuration

import com.google.gson.annotations.SerializedName
import com.sdk.getidlib.helpers.empty
import com.sdk.getidlib.model.entity.documents.Mask

/**
 * Kotlin defaults such as contentType "string" take effect only when the constructor is called, so
 * a deserializer that skips the constructor leaves missing keys null or false.
 */
data class Fields(@SerializedName("fieldType") val fieldType: String,
                  @SerializedName("contentType") val contentType: String? = "string",
                  @SerializedName("language") val language: String? = String.empty,
                  @SerializedName("content") val content: String?,
                  @SerializedName("required") val required: Boolean,
                  @SerializedName("label") val label: String? = null,
                  @SerializedName("category") val category: String? = null,
                  @SerializedName("displayHint") val displayHint: Boolean = false,
                  @SerializedName("hint") val hint: String? = null,
                  @SerializedName("mask") val mask: Mask? = null)
