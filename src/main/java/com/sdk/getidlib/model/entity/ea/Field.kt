/*
 * Holds one field record as three nullable strings that Gson maps to the JSON keys of the same
 * names.
 */
package com.sdk.getidlib.model.entity.ea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * JSON keys that are absent leave these properties null.
 */
data class Field(@Expose
                 @SerializedName("fieldType")
                 var fieldType: String? = null,
                 @Expose
                 @SerializedName("category")
                 var category: String? = null,
                 @Expose
                 @SerializedName("content")
                 var content: String? = null)
