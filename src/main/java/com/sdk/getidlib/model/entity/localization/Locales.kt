/*
 * Holds one language option as Gson reads it from JSON; every field defaults to null, so a missing
 * key stays null.
 */
package com.sdk.getidlib.model.entity.localization

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Locales (
        @SerializedName("label") @Expose var label: String? = null,
        @SerializedName("default") @Expose var default: Boolean? = null,
        @SerializedName("locale") @Expose var locale: String? = null)
