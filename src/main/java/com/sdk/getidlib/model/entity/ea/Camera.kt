/*
 * Holds a camera id and label, both null by default and mapped from JSON by Gson.
 */
package com.sdk.getidlib.model.entity.ea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Camera(
        @Expose
        @SerializedName("id")
        var id: String? = null,

        @Expose
        @SerializedName("label")
        var label: String? = null
)
