/*
 * Carries a string-to-string translation map, the language options and one locale value, all
 * parsed by Gson from one response and each null when omitted.
 */
package com.sdk.getidlib.model.entity.localization

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sdk.getidlib.model.entity.base.BaseResponse

class LocalizationResponse (
        @SerializedName("translations") @Expose var translations: Map<String, String>? = null,
        @SerializedName("locales") @Expose var locales: MutableList<Locales>? = null,
        @SerializedName("locale") @Expose var locale: String? = null
) : BaseResponse()
