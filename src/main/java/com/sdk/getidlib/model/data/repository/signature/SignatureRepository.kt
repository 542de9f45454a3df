/*
 * Each setter pairs with a getter over stored signature state; the implementation needs
 * setPhotoStateImage to store the image before uploadSignatureImage sends it.
 */
package com.sdk.getidlib.model.data.repository.signature

import com.sdk.getidlib.model.entity.files.UploadResponse
import com.sdk.getidlib.utils.signature.SignatureCriterion
import com.sdk.getidlib.utils.signature.SignaturePoint
import java.io.File
import retrofit2.Response

/**
 * The signature step: the criteria a signature must meet, the drawn strokes and their times, and the uploaded
 * image's file id.
 */
interface SignatureRepository {
    val criteria: List<SignatureCriterion>
    val requiredMatches: Int

    fun setCriteria(criteria: List<SignatureCriterion>)
    fun setRequiredMatches(requiredMatches: Int)
    fun setThreshold(threshold: Double)
    fun getFieldId(): String?
    fun setFieldId(fieldId: String?)
    fun getSignatureData(): MutableList<MutableList<SignaturePoint>>
    /**
     * Takes read-only lists, while getSignatureData hands back mutable ones.
     */
    fun setSignatureData(signatureData: List<List<SignaturePoint>>)
    fun getStartDate(): String?
    fun setStartDate(startDate: String)
    fun getEndDate(): String?
    fun setEndDate(endDate: String)
    /**
     * setTimezone takes no argument, so the stored zone comes from the implementation rather than
     * the caller.
     */
    fun getTimezone(): String?
    fun setTimezone()
    fun setPhotoStateImage(image: File)
    suspend fun uploadSignatureImage(): Response<UploadResponse>
}
