/*
 * Describes one file in a frame by its id and a Long time stamp, which Gson maps from the JSON key
 * ts.
 */
package com.sdk.getidlib.model.entity.ea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FrameFile(@Expose
                     @SerializedName("fileId")
                     var fileId: String? = null,
                     @Expose
                     @SerializedName("ts")
                     var timeStamp: Long? = null)
