/*
 * Holds the nullable file ids of a document's front and back sides.
 */
package com.sdk.getidlib.model.entity.documents

import com.google.gson.annotations.SerializedName

class FileIds(
    @SerializedName("front")
    var front: String?,

    @SerializedName("back")
    var back: String?
) {

}
