/*
 * Holds the in-memory state of document selection and capture: chosen country and document, single
 * or multi-side composition, gallery and image metadata, side ids, cached capture frames,
 * acceptable-document filters and auto-capture flags. Each setter only stores the value, so
 * callers read and assign the properties directly. clean() returns most properties to the same
 * defaults as their initializers, building fresh default objects and empty lists.
 */
package com.sdk.getidlib.model.data.cache.runtime

import com.sdk.getidlib.helpers.empty
import com.sdk.getidlib.model.entity.countries.Country
import com.sdk.getidlib.model.entity.countries.Document
import com.sdk.getidlib.model.entity.documents.FromGallery
import com.sdk.getidlib.model.entity.documents.ImagesMataData
import com.sdk.getidlib.model.entity.injectionframe.InjectionFrame
import com.sdk.getidlib.presentation.features.photo_document.DocumentState

class DocumentTypeState {

    var country: Country = defaultCountry()
        @Suppress("RedundantSetter")
        set(value) {
            field = value
        }
    var document: Document = defaultDocument()
        @Suppress("RedundantSetter")
        set(value) {
            field = value
        }

    /**
     * Starts as DocumentState.SINGLE, and clean() restores that value.
     */
    var composition: DocumentState = DocumentState.SINGLE
        @Suppress("RedundantSetter")
        set(value) {
            field = value
        }
    var fromGallery: FromGallery = defaultFromGallery()
        set(value) {
            field = value
        }
    var imagesMataData: ImagesMataData = defaultImagesMataData()
        set(value) {
            field = value
        }
    /**
     * Defaults to true rather than false, and clean() sets it back to true.
     */
    var isShowGuideline: Boolean = true
        @Suppress("RedundantSetter")
        set(value) {
            field = value
        }
    /**
     * frontId and backId are null until assigned, and clean() returns both to null.
     */
    var frontId: String? = null
        @Suppress("RedundantSetter")
        set(value) {
            field = value
        }
    var backId: String? = null
        @Suppress("RedundantSetter")
        set(value) {
            field = value
        }
    var isPrefillRequire: Boolean = false
        @Suppress("RedundantSetter")
        set(value) {
            field = value
        }
    var isConsentHintRequired: Boolean = false
        @Suppress("RedundantSetter")
        set(value) {
            field = value
        }
    var requiredFields: List<String> = emptyList()
        @Suppress("RedundantSetter")
        set(value) {
            field = value
        }
    /**
     * Starts at 3 and is not touched by clean(), so a value assigned earlier outlasts a reset.
     */
    var numberOfValidationRetries: Int = 3
        @Suppress("RedundantSetter")
        set(value) {
            field = value
        }
    var defaultFrameShape: String? = null
        @Suppress("RedundantSetter")
        set(value) {
            field = value
        }
    var isRTL: Boolean = false
        @Suppress("RedundantSetter")
        set(value) {
            field = value
        }
    var livenessInjectionCheckEnabled: Boolean = false
        set(value) {
            field = value
        }
    /**
     * These lists can be changed in place. clean() assigns new empty lists instead of clearing
     * them, so a list reference held from before the reset keeps its old frames.
     */
    var cachedFrontFrames: MutableList<InjectionFrame> = mutableListOf()
        @Suppress("RedundantSetter")
        set(value) {
            field = value
        }
    var cachedBackFrames: MutableList<InjectionFrame> = mutableListOf()
        @Suppress("RedundantSetter")
        set(value) {
            field = value
        }
    var allowDocumentPhotosFromGallery: Boolean = false
        @Suppress("RedundantSetter")
        set(value) {
            field = value
        }
    /**
     * Stays null until assigned, which is distinct from an empty map, and clean() sets it back to
     * null.
     */
    var acceptableDocumentsFromClient: Map<String, List<String>>? = null
        @Suppress("RedundantSetter")
        set(value) {
            field = value
        }
    /**
     * Keyed by string and holding Country values; it starts empty and clean() empties it again.
     */
    var filteredAcceptableDocuments: Map<String, Country> = emptyMap()
        @Suppress("RedundantSetter")
        set(value) {
            field = value
        }
    var useAutoCapture: Boolean = true
        @Suppress("RedundantSetter")
        set(value) {
            field = value
        }
    var isDocumentAutoCaptureDone: Boolean = false
        @Suppress("RedundantSetter")
        set(value) {
            field = value
        }
    var mrzRecord: String = String.empty
        @Suppress("RedundantSetter")
        set(value) {
            field = value
        }

    /**
     * Builds a new default Country from String.empty and an empty list on each call.
     */
    private fun defaultCountry(): Country = Country(
        String.empty,
        emptyList()
    )

    private fun defaultDocument(): Document = Document()

    private fun defaultFromGallery(): FromGallery = FromGallery(
        false,
        false
    )

    /**
     * Both metadata values start as null.
     */
    private fun defaultImagesMataData(): ImagesMataData = ImagesMataData(
        null,
        null
    )

    /**
     * Resets everything to its initial default except numberOfValidationRetries,
     * defaultFrameShape, isRTL, allowDocumentPhotosFromGallery and mrzRecord. Those five keep
     * their last assigned values after clean().
     */
    fun clean() {
        country = defaultCountry()
        document = defaultDocument()
        composition = DocumentState.SINGLE
        fromGallery = defaultFromGallery()
        imagesMataData = defaultImagesMataData()
        isShowGuideline = true
        frontId = null
        backId = null
        isPrefillRequire = false
        isConsentHintRequired = false
        requiredFields = emptyList()
        cachedFrontFrames = mutableListOf()
        cachedBackFrames = mutableListOf()
        acceptableDocumentsFromClient = null
        filteredAcceptableDocuments = emptyMap()
        useAutoCapture = true
        isDocumentAutoCaptureDone = false
        livenessInjectionCheckEnabled = false
    }

}
