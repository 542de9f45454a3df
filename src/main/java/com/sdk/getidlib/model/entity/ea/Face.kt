/*
 * Gson model of one face entry: its kind, file id and signature.
 */
package com.sdk.getidlib.model.entity.ea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so Face() builds an empty entry.
 */
data class Face(@Expose
                @SerializedName("kind")
                var kind: String? = null,
                @Expose
                @SerializedName("fileId")
                var fileId: String? = null,
                @Expose
                @SerializedName("signature")
                var signature: String? = null)
