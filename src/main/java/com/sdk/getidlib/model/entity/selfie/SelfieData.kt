/*
 * Models a parsed selfie result: a file id, conclusion and error strings, and a nested
 * PassiveLiveness object, each left null when the JSON omits it.
 */
package com.sdk.getidlib.model.entity.selfie

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sdk.getidlib.model.entity.base.BaseResponse

/**
 * Extends BaseResponse so it can be handled like the other response types.
 */
class SelfieData(
        @SerializedName("fileId") @Expose var fileId: String? = null,
        @SerializedName("conclusion") @Expose var conclusion: String? = null,
        @SerializedName("externalError") @Expose var externalError: String? = null,
        @SerializedName("errorCode") @Expose var errorCode: String? = null,
        @SerializedName("passiveLiveness") @Expose var passiveLiveness: PassiveLiveness? = null
) : BaseResponse()
