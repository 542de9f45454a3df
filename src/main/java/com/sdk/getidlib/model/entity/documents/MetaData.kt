/*
 * Image metadata read from JSON: camera make, model and software, two timestamps and orientation,
 * each a nullable MataDataValue.
 */
package com.sdk.getidlib.model.entity.documents

import com.google.gson.annotations.SerializedName

data class MetaData(
    @SerializedName("make") val make: MataDataValue?,
    @SerializedName("model") val model: MataDataValue?,
    @SerializedName("software") val software: MataDataValue?,
    @SerializedName("dateTimeOriginal") val dateTimeOriginal: MataDataValue?,
    @SerializedName("dateTime") val dateTime: MataDataValue?,
    @SerializedName("orientation") val orientation: MataDataValue?
)
