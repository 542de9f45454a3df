/*
 * Error models for the document photo steps. Each subtype fills the shared title, description and
 * fields of ErrorUiModel, which default to empty strings and an empty list. GeneralError carries
 * free text, FieldsNotRecognised carries the names of the unrecognised fields, and the two objects
 * carry nothing of their own.
 */
package com.sdk.getidlib.ui.features.photo_document.model

import com.sdk.getidlib.helpers.empty
import com.sdk.getidlib.ui.features.ErrorUiModel

/**
 * The errors the document photo steps show.
 */
sealed class PhotoDocumentErrorUiModel(
    title: String = String.empty,
    description: String = String.empty,
    fields: List<String> = emptyList()
) : ErrorUiModel(title, description, fields) {
    class GeneralError(title: String = String.empty, text: String = String.empty) :
        PhotoDocumentErrorUiModel(title, text)

    class BackOrFrontSideNotRecognisable(title: String = String.empty) : PhotoDocumentErrorUiModel(title)

    class DocumentBordersTooClose(title: String, description: String = String.empty) :
        PhotoDocumentErrorUiModel(title, description)

    /**
     * The named argument skips description, so description stays empty while fields is set.
     */
    class FieldsNotRecognised(title: String, fields: List<String>) : PhotoDocumentErrorUiModel(title, fields = fields)

    object SignatureMissing : PhotoDocumentErrorUiModel()

    object DocumentNotIdentifiable : PhotoDocumentErrorUiModel()
}
