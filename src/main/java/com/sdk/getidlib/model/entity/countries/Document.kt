/*
 * Holds one document option for a list: a title, whether it is currently chosen, and its name.
 */
package com.sdk.getidlib.model.entity.countries

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sdk.getidlib.helpers.empty
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes all three constructor properties into the parcel; only name carries a JSON key.
 */
@Parcelize
data class Document(
    var title: String = String.empty,
    var isActive: Boolean = false,
    @Expose @SerializedName("name") var name: String = String.empty
) : Parcelable
