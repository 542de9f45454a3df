/*
 * Pairs a nullable MetaData value with each of a document's front and back sides.
 */
package com.sdk.getidlib.model.entity.documents

import com.google.gson.annotations.SerializedName

class ImagesMataData(
    @SerializedName("front")
    var front : MetaData?,
    @SerializedName("back")
    var back : MetaData?

) {

}
