/*
 * The cameras for the front, back and selfie captures; every field is @Expose, so a Gson that
 * drops unexposed fields still keeps them.
 */
package com.sdk.getidlib.model.entity.ea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CameraInfo(
        @Expose
        @SerializedName("front")
        var front: Camera? = null,

        @Expose
        @SerializedName("back")
        var back: Camera? = null,

        @Expose
        @SerializedName("selfie")
        var selfie: Camera? = null
)
