/*
 * Backs SignatureRepository with a shared SignatureState for step data and a PhotoState for the
 * rendered image file. Values flow in through setters and are read back unchanged by getters, and
 * the image is posted as a PNG multipart upload through AppService.uploadFile.
 */
package com.sdk.getidlib.model.data.repository.signature

import com.sdk.getidlib.app.common.objects.Const
import com.sdk.getidlib.app.di.network.NetworkComponent
import com.sdk.getidlib.model.data.cache.runtime.PhotoState
import com.sdk.getidlib.model.data.cache.runtime.SignatureState
import com.sdk.getidlib.utils.signature.SignatureCriterion
import com.sdk.getidlib.utils.signature.SignaturePoint
import java.io.File
import java.util.TimeZone
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class SignatureRepositoryImpl(
    private val networkComponent: NetworkComponent,
    private val photoState: PhotoState,
    private val state: SignatureState
) : SignatureRepository {

    override val criteria get() = state.criteria
    override val requiredMatches get() = state.requiredMatches

    override fun setCriteria(criteria: List<SignatureCriterion>) {
        state.criteria = criteria
    }

    override fun setRequiredMatches(requiredMatches: Int) {
        state.requiredMatches = requiredMatches
    }

    override fun setThreshold(threshold: Double) {
        state.threshold = threshold
    }

    override fun getFieldId() = state.fieldId

    override fun setFieldId(fieldId: String?) {
        state.fieldId = fieldId
    }

    override fun getSignatureData() = state.signatureData

    override fun setSignatureData(signatureData: List<List<SignaturePoint>>) {
        // Copies each stroke and the outer list into new mutable lists, so later changes to the
        // caller's lists don't reach the state; for example [[p1, p2], [p3]] becomes two new inner
        // lists inside a new outer list, still sharing the same point objects.
        state.signatureData = signatureData.map { it.toMutableList() }.toMutableList()
    }

    override fun getStartDate() = state.startDate

    override fun setStartDate(startDate: String) {
        state.startDate = startDate
    }

    override fun getEndDate() = state.endDate

    override fun setEndDate(endDate: String) {
        state.endDate = endDate
    }

    override fun getTimezone() = state.timezone

    override fun setTimezone() {
        // Stores the device's default zone id at call time, for example "Europe/Berlin".
        state.timezone = TimeZone.getDefault().id
    }

    override fun setPhotoStateImage(image: File) {
        photoState.signatureImage = image
    }

    /**
     * photoState.signatureImage!! throws NullPointerException if setPhotoStateImage was not called
     * first; the part is named Const.FILE with the filename Const.BLOB.
     */
    override suspend fun uploadSignatureImage() = networkComponent.appService().uploadFile(
        MultipartBody.Part.createFormData(
            Const.FILE, Const.BLOB, photoState.signatureImage!!.asRequestBody(Const.IMAGE_PNG.toMediaTypeOrNull())
        )
    )
}
