/*
 * Implements the document-type repository by routing most values into the shared
 * DocumentTypeState, PhotoState and UserDataState objects, while keeping image paths, the try
 * counter and the document list in its own fields. Setting an image stores its path here, its file
 * in PhotoState and its metadata in DocumentTypeState, and the matching clear call resets all of
 * them. sendDocument later turns the PhotoState files into multipart parts for the upload.
 * Acceptable documents are stored in two steps: the client map is held until the server map
 * arrives, is used to filter it, and is then dropped. Injection-check frames are kept in per-side
 * lists capped at five entries.
 */
package com.sdk.getidlib.model.data.repository.document_type

import com.sdk.getidlib.app.di.network.NetworkComponent
import com.sdk.getidlib.internal.AcceptableDocumentsFilter
import com.sdk.getidlib.model.data.cache.runtime.DocumentTypeState
import com.sdk.getidlib.model.data.cache.runtime.PhotoState
import com.sdk.getidlib.model.data.cache.runtime.UserDataState
import com.sdk.getidlib.model.entity.countries.Country
import com.sdk.getidlib.model.entity.countries.Document
import com.sdk.getidlib.model.entity.documents.DocumentData
import com.sdk.getidlib.model.entity.documents.FromGallery
import com.sdk.getidlib.model.entity.documents.ImagesMataData
import com.sdk.getidlib.model.entity.documents.MetaData
import com.sdk.getidlib.model.entity.injectionframe.InjectionFrame
import com.sdk.getidlib.presentation.features.document_type.DocumentConverter
import com.sdk.getidlib.presentation.features.photo_document.DocumentState

import java.io.File
import java.util.ArrayList

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.Response

/**
 * The three state objects are held by reference, so anything else holding the same instances sees
 * every change made here.
 */
internal class DocumentTypeRepositoryImpl(
    private val documentTypeState: DocumentTypeState,
    private val photoState: PhotoState,
    private val userDataState: UserDataState,
    private val networkComponent: NetworkComponent
) : DocumentTypeRepository {

    /**
     * These paths live only in this instance, unlike the files in PhotoState, and they are reset
     * only by clearFront and clearBack.
     */
    private var frontPath: String? = null
    private var frontPreviewPath: String? = null

    private var backPath: String? = null
    private var backPreviewPath: String? = null

    /**
     * Counts attempts until resetTries is called; it has no upper bound of its own.
     */
    private var tries: Int = 0

    /**
     * Starts empty, so getDocumentByName throws until setDocuments has supplied a list.
     */
    private var documents: ArrayList<Document> = ArrayList()

    override fun onUpdateCountry(country: Country) {
        documentTypeState.country = country
    }

    override fun getCountry(): Country {
        return documentTypeState.country
    }

    override fun getDocumentByName(document: String): Document {
        // With duplicate titles the first match wins; with no match, first throws
        // NoSuchElementException.
        return documents.first { it.title == document }
    }

    override fun onUpdateDocument(document: Document) {
        documentTypeState.document = document
    }

    override fun getDocument(): Document {
        return documentTypeState.document
    }

    override fun getIsPrefillRequired(): Boolean {
        return documentTypeState.isPrefillRequire
    }

    override fun setPrefillRequired(isPrefillRequired: Boolean) {
        documentTypeState.isPrefillRequire = isPrefillRequired
    }

    override fun getIsConsentHintRequired(): Boolean {
        return documentTypeState.isConsentHintRequired
    }

    override fun setConsentHintRequired(isConsentHintRequired: Boolean) {
        documentTypeState.isConsentHintRequired = isConsentHintRequired
    }

    override fun saveMrzRecord(mrz: String) {
        documentTypeState.mrzRecord = mrz
    }

    override fun getAllowDocumentPhotosFromGallery(): Boolean {
        return documentTypeState.allowDocumentPhotosFromGallery
    }

    override fun saveAllowDocumentPhotosFromGallery(isAllow: Boolean) {
        documentTypeState.allowDocumentPhotosFromGallery = isAllow
    }

    override fun getNumberOfValidationRetries(): Int {
        return documentTypeState.numberOfValidationRetries
    }

    /**
     * Examples: null gives 5, 0 gives 5, and 3 gives 3; a negative value is stored as given.
     */
    override fun setNumberOrValidationRetries(numberOfValidationRetries: Int?) {
        // A missing or zero value falls back to 5 retries
        documentTypeState.numberOfValidationRetries =
            if (numberOfValidationRetries != null && numberOfValidationRetries != 0) numberOfValidationRetries else 5
    }

    override fun getUseDocumentAutoCapture(): Boolean {
        return documentTypeState.useAutoCapture
    }

    override fun setUseDocumentAutoCapture(useAutoCapture: Boolean) {
        documentTypeState.useAutoCapture = useAutoCapture
    }

    override fun setIsDocumentAutoCaptureDone(isDocumentAutoCaptureDone: Boolean) {
        documentTypeState.isDocumentAutoCaptureDone = isDocumentAutoCaptureDone
    }

    override fun getIsDocumentAutoCaptureDone(): Boolean {
        return documentTypeState.isDocumentAutoCaptureDone
    }

    override fun incrementTries() {
        tries++
    }

    override fun resetTries() {
        tries = 0
    }

    override fun getTries(): Int {
        return tries
    }

    override fun isShowGuideline(): Boolean {
        return documentTypeState.isShowGuideline
    }

    override fun setShowGuideline(showGuideline: Boolean) {
        documentTypeState.isShowGuideline = showGuideline
    }

    /**
     * Each side becomes a form part only when its file is set; otherwise null is passed for that
     * side.
     */
    override suspend fun sendDocument(): Response<DocumentData> {
        val frontDocumentImage = photoState.frontDocumentMedia?.let {
            // The part is named "front", with the file name "blob" and the type image/jpeg; the
            // file is read when the request body is written, so it must still exist then.
            MultipartBody.Part.createFormData(
                "FRONT".lowercase(), "blob", it.asRequestBody(
                    "image/jpeg".toMediaTypeOrNull()
                )
            )
        }
        val backDocumentImage = photoState.backDocumentMedia?.let {
            MultipartBody.Part.createFormData(
                "BACK".lowercase(), "blob", it.asRequestBody(
                    "image/jpeg".toMediaTypeOrNull()
                )
            )
        }

        // The front part goes first and the back part second, matching the service call's
        // parameter order.
        return networkComponent.appService().sendDocumentPhoto(frontDocumentImage, backDocumentImage)
    }

    override fun setIsFrontPhotoFromGallery(frontPhotoFromGallery: Boolean) {
        // FromGallery is rebuilt with the back flag copied over, so this setter changes only the
        // front flag.
        documentTypeState.fromGallery =
            FromGallery(frontPhotoFromGallery, documentTypeState.fromGallery.back)
    }

    override fun setIsBackPhotoFromGallery(backPhotoFromGallery: Boolean) {
        // Mirrors the front setter: the front flag is copied and only the back flag changes.
        documentTypeState.fromGallery =
            FromGallery(documentTypeState.fromGallery.front, backPhotoFromGallery)
    }

    override fun getFromGallery(): FromGallery {
        return documentTypeState.fromGallery
    }

    override fun getImagesMetaData(): ImagesMataData {
        return documentTypeState.imagesMataData
    }

    override fun getFrontId(): String? {
        return documentTypeState.frontId
    }

    override fun setFrontId(frontId: String?) {
        documentTypeState.frontId = frontId
    }

    override fun setFrontImage(front: File, frontPreview: File?, imageMetaData: MetaData?) {
        // A null preview leaves any earlier preview path in place, but the metadata is always
        // overwritten, even with null.
        frontPath = front.path
        if (frontPreview != null) {
            frontPreviewPath = frontPreview.path
        }
        photoState.frontDocumentMedia = front
        documentTypeState.imagesMataData.front = imageMetaData
    }

    override fun clearFront() {
        // Also clears the server-side front id, so clearing a side after upload removes its id
        // too.
        frontPath = null
        frontPreviewPath = null
        documentTypeState.frontId = null
        photoState.frontDocumentMedia = null
        documentTypeState.imagesMataData.front = null
    }

    override fun getBackId(): String? {
        return documentTypeState.backId
    }

    override fun setBackId(backId: String?) {
        documentTypeState.backId = backId
    }

    override fun setBackImage(back: File, backPreview: File?, imageMetaData: MetaData?) {
        // Follows the same rules as setFrontImage: a null preview keeps the old preview path, and
        // the metadata is always replaced.
        backPath = back.path
        if (backPreview != null) {
            backPreviewPath = backPreview.path
        }
        photoState.backDocumentMedia = back
        documentTypeState.imagesMataData.back = imageMetaData
    }

    override fun clearBack() {
        backPath = null
        backPreviewPath = null
        documentTypeState.backId = null
        photoState.backDocumentMedia = null
        documentTypeState.imagesMataData.back = null
    }

    override fun getRequiredFields(): List<String> {
        return documentTypeState.requiredFields
    }

    override fun setRequiredFields(requiredFields: List<String>) {
        documentTypeState.requiredFields = requiredFields
    }

    override fun getIsRTL(): Boolean {
        return documentTypeState.isRTL
    }

    override fun setIsRTL(isRTL: Boolean) {
        documentTypeState.isRTL = isRTL
    }

    override fun getDefaultFrameShape(): String? {
        return documentTypeState.defaultFrameShape
    }

    override fun setDefaultFrameShape(defaultFrameShape: String?) {
        documentTypeState.defaultFrameShape = defaultFrameShape
    }

    override fun getMrzRecord(): String? {
        return documentTypeState.mrzRecord
    }

    override fun getComposition(): DocumentState {
        return documentTypeState.composition
    }

    override fun setComposition(state: DocumentState) {
        documentTypeState.composition = state
    }

    override fun getDefaultComposition(): DocumentState {
        // Uses the document's name here, while getDocumentByName matches on title.
        return DocumentConverter.getDocumentComposition(
            country = getCountry(),
            document = getDocument().name
        )
    }

    override fun setAcceptableDocumentsFromClient(acceptableDocuments: Map<String, List<String>>) {
        documentTypeState.acceptableDocumentsFromClient = acceptableDocuments
    }

    override fun setAcceptableDocumentsFromServer(acceptableDocuments: Map<String, Country>) {
        // A null filter result is stored as an empty map, so getAcceptableDocuments never returns
        // null.
        documentTypeState.filteredAcceptableDocuments = AcceptableDocumentsFilter().filter(
            acceptableDocuments, documentTypeState.acceptableDocumentsFromClient
        ) ?: emptyMap()

        // Dropping the client map means a later server update is filtered against null instead of
        // the earlier client choice.
        documentTypeState.acceptableDocumentsFromClient = null
    }

    override fun getAcceptableDocuments(): Map<String, Country> {
        return documentTypeState.filteredAcceptableDocuments
    }

    override fun setNameField(name: String, fieldName: String) {
        userDataState.setNameField(name, fieldName)
    }

    override fun getFullName(): String =
        userDataState.getFullFormatedName()

    override fun getFrontPath(): String? {
        return frontPath
    }

    override fun getFrontPreviewPath(): String? {
        return frontPreviewPath
    }

    override fun getBackPath(): String? {
        return backPath
    }

    override fun getBackPreviewPath(): String? {
        return backPreviewPath
    }

    override fun getDocuments(): ArrayList<Document> {
        return documents
    }

    override fun setDocuments(docs: ArrayList<Document>) {
        // Keeps the caller's list object itself, so later changes to that list show up here.
        documents = docs
    }

    override fun setInjectionCheckEnabled(injectionCheckEnabled: Boolean) {
        documentTypeState.livenessInjectionCheckEnabled = injectionCheckEnabled
    }

    override fun isInjectionCheckEnabled(): Boolean {
        return documentTypeState.livenessInjectionCheckEnabled
    }

    // Only the latest MAX_CACHED_FRAMES frames are kept per side
    override fun cacheFrontInjectionCheckFrame(frame: InjectionFrame) {
        // Example: with five frames cached, a sixth frame removes the oldest at index 0 before it
        // is appended, leaving five.
        if (documentTypeState.cachedFrontFrames.size >= MAX_CACHED_FRAMES) {
            documentTypeState.cachedFrontFrames.removeAt(0)
        }
        documentTypeState.cachedFrontFrames.add(frame)
    }

    override fun getFrontCachedInjectionCheckFrames(): List<InjectionFrame> {
        // Returns the live state list rather than a copy, so later caching shows through this
        // reference.
        return documentTypeState.cachedFrontFrames
    }

    override fun cacheBackInjectionCheckFrame(frame: InjectionFrame) {
        // Uses the same eviction as the front cache, applied to the back-side list.
        if (documentTypeState.cachedBackFrames.size >= MAX_CACHED_FRAMES) {
            documentTypeState.cachedBackFrames.removeAt(0)
        }
        documentTypeState.cachedBackFrames.add(frame)
    }

    override fun getBackCachedInjectionCheckFrames(): List<InjectionFrame> {
        return documentTypeState.cachedBackFrames
    }

    private companion object {
        /**
         * Shared cap for both the front and back frame caches.
         */
        private const val MAX_CACHED_FRAMES = 5
    }
}
