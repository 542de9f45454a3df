/*
 * Named theme styling; both fields are nullable but must be passed to the constructor.
 */
package com.sdk.getidlib.model.entity.configuration

import com.google.gson.annotations.SerializedName

data class Styles(
    @SerializedName("name")
    val name: String?,
    @SerializedName("theme")
    val theme: Theme?
)
