/*
 * Defines the contract for the document-capture step's working state: the chosen country and
 * document, the front and back image files with their metadata and server ids, validation retry
 * counts, capture-related flags, and cached injection-check frames. Callers write these values as
 * the flow moves from choosing a document to capturing each side. The upload through sendDocument
 * reads whatever front and back media is stored at that moment. In the implementation,
 * setAcceptableDocumentsFromClient must come before setAcceptableDocumentsFromServer, because the
 * server call filters against the client map and then consumes it.
 */
package com.sdk.getidlib.model.data.repository.document_type

import com.sdk.getidlib.model.entity.countries.Country
import com.sdk.getidlib.model.entity.countries.Document
import com.sdk.getidlib.model.entity.documents.DocumentData
import com.sdk.getidlib.model.entity.documents.FromGallery
import com.sdk.getidlib.model.entity.documents.ImagesMataData
import com.sdk.getidlib.model.entity.documents.MetaData
import com.sdk.getidlib.model.entity.injectionframe.InjectionFrame
import com.sdk.getidlib.presentation.features.photo_document.DocumentState

import java.io.File
import java.util.ArrayList

import retrofit2.Response

/**
 * Setters and getters come in pairs over shared state, so a value set by one screen is what later
 * screens read back.
 */
internal interface DocumentTypeRepository {
    fun onUpdateCountry(country: Country)
    fun onUpdateDocument(document: Document)
    fun saveMrzRecord(mrz: String)
    fun saveAllowDocumentPhotosFromGallery(isAllow: Boolean)
    /**
     * A null or zero argument is not stored as given; the implementation replaces it with a
     * default.
     */
    fun setNumberOrValidationRetries(numberOfValidationRetries: Int?)
    fun incrementTries()
    fun resetTries()
    fun clearFront()
    fun clearBack()
    fun setIsFrontPhotoFromGallery(frontPhotoFromGallery: Boolean)
    fun setIsBackPhotoFromGallery(backPhotoFromGallery: Boolean)
    fun getFromGallery(): FromGallery
    /**
     * The preview and metadata default to null, so a caller may pass only the captured file.
     */
    fun setFrontImage(front: File, frontPreview: File? = null, imageMetaData: MetaData? = null)
    fun setBackImage(back: File, backPreview: File? = null, imageMetaData: MetaData? = null)
    /**
     * Stores the client-side filter, which is consumed by the next
     * setAcceptableDocumentsFromServer call.
     */
    fun setAcceptableDocumentsFromClient(acceptableDocuments: Map<String, List<String>>)
    fun setAcceptableDocumentsFromServer(acceptableDocuments: Map<String, Country>)
    fun setNameField(name: String, fieldName: String)
    fun getCountry(): Country
    /**
     * Looks the name up among the titles of the list given to setDocuments; the implementation
     * throws when nothing matches.
     */
    fun getDocumentByName(document: String): Document
    fun getDocument(): Document
    fun getMrzRecord(): String?
    fun getImagesMetaData(): ImagesMataData
    fun getBackId(): String?
    fun getFrontId(): String?
    fun getFrontPath(): String?
    fun getFrontPreviewPath(): String?
    fun getBackPath(): String?
    fun getBackPreviewPath(): String?
    fun getAcceptableDocuments(): Map<String, Country>
    fun getAllowDocumentPhotosFromGallery(): Boolean
    fun getNumberOfValidationRetries(): Int
    fun getTries(): Int
    fun getFullName(): String
    fun getComposition(): DocumentState
    fun setComposition(state: DocumentState)
    /**
     * Computed from the current country and document rather than read from stored state, unlike
     * getComposition.
     */
    fun getDefaultComposition(): DocumentState
    fun getRequiredFields(): List<String>
    fun setRequiredFields(requiredFields: List<String>)
    fun getDocuments(): ArrayList<Document>
    fun setDocuments(docs: ArrayList<Document>)
    fun isShowGuideline(): Boolean
    fun setShowGuideline(showGuideline: Boolean)
    fun getIsRTL(): Boolean
    fun setIsRTL(isRTL: Boolean)
    fun getDefaultFrameShape(): String?
    fun setDefaultFrameShape(defaultFrameShape: String?)
    fun getIsPrefillRequired(): Boolean
    fun setPrefillRequired(isPrefillRequired: Boolean)
    fun getUseDocumentAutoCapture(): Boolean
    fun setUseDocumentAutoCapture(useAutoCapture: Boolean)
    fun setIsDocumentAutoCaptureDone(isDocumentAutoCaptureDone: Boolean)
    fun getIsDocumentAutoCaptureDone(): Boolean
    fun setInjectionCheckEnabled(injectionCheckEnabled: Boolean)
    fun isInjectionCheckEnabled(): Boolean
    /**
     * Each side keeps its own bounded cache of frames; the oldest frame is dropped once the limit
     * is reached.
     */
    fun cacheFrontInjectionCheckFrame(frame: InjectionFrame)
    fun getFrontCachedInjectionCheckFrames(): List<InjectionFrame>
    fun cacheBackInjectionCheckFrame(frame: InjectionFrame)
    fun getBackCachedInjectionCheckFrames(): List<InjectionFrame>
    fun setFrontId(frontId: String?)
    fun setBackId(backId: String?)
    fun setConsentHintRequired(isConsentHintRequired: Boolean)
    fun getIsConsentHintRequired(): Boolean

    /**
     * Uploads whichever front and back images are currently stored; a side with no image is sent
     * as absent.
     */
    suspend fun sendDocument(): Response<DocumentData>?
}
