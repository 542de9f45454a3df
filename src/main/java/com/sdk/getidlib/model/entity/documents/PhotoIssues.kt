/*
 * Holds nullable lists of strings for the front and back, mapped by Gson from JSON.
 */
package com.sdk.getidlib.model.entity.documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PhotoIssues(
    @Expose
    @SerializedName("front") var front: List<String>?,

    @Expose
    @SerializedName("back") var back: List<String>?
)
