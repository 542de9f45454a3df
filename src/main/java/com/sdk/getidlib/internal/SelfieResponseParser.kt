/*
 * Parses a selfie response with Gson and keeps it only when it has a non-empty file id and a
 * conclusion that getConclusion accepts.
 */
package com.sdk.getidlib.internal

import com.google.gson.Gson
import com.sdk.getidlib.model.entity.selfie.SelfieData

internal class SelfieResponseParser {

    fun decode(jsonData: String): UploadedSelfie? = Gson()
        .fromJson(jsonData, SelfieData::class.java)
        .validate()

    private fun SelfieData.validate(): UploadedSelfie? {
        val selfieConclusion = this.conclusion
            ?.let { UploadedSelfie.Conclusion.getConclusion(rawValue = it) }
        // Each elvis return exits validate, so either missing value yields null.
        return UploadedSelfie(
            fileId = fileId.takeIf { it.isNullOrEmpty().not() } ?: return null,
            conclusion = selfieConclusion ?: return null,
        )
    }

}
