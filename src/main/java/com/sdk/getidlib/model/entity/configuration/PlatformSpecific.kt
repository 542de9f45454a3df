/*
 * Groups Gson-mapped configuration under the android, web and settings keys; each part is nullable
 * and defaults to null.
 */
package com.sdk.getidlib.model.entity.configuration

import com.google.gson.annotations.SerializedName

data class PlatformSpecific(
    @SerializedName("android")
    val android: AndroidPlatformSpecific? = null,
    @SerializedName("web")
    val web: WebSpecific? = null,
    @SerializedName("settings")
    val settings: Settings? = null
)
