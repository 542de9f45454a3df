/*
 * Wraps the list of language options in a type that extends BaseResponse; if the key is absent,
 * the list stays null.
 */
package com.sdk.getidlib.model.entity.localization

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sdk.getidlib.model.entity.base.BaseResponse

class LocalesResponse (
        @SerializedName("locales") @Expose var locales: List<Locales>? = null
) : BaseResponse()
