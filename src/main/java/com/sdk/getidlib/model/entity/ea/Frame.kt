/*
 * Pairs a kind string with a list of FrameFile entries, both nullable and filled by Gson from the
 * keys kind and files.
 */
package com.sdk.getidlib.model.entity.ea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Frame(@Expose
                 @SerializedName("kind")
                 var kind: String? = null,
                 @Expose
                 @SerializedName("files")
                 var files: List<FrameFile>? = null)
