/*
 * Holds nullable Boolean flags for a document's front and back sides, mapped by Gson.
 */
package com.sdk.getidlib.model.entity.documents

import com.google.gson.annotations.SerializedName

class FromGallery(
    @SerializedName("front")
    var front :Boolean?,
    @SerializedName("back")
    var back :Boolean?

) {

}
