/*
 * Maps the string identifiers of document photo problems to enum constants through rawValue.
 */
package com.sdk.getidlib.internal

enum class DocumentPhotoIssue(val rawValue: String) {
    BLUR("blur"),
    DARK("dark"),
    GLARE("glare"),
    DOCUMENT_BORDER_IS_OUT_OF_FRAME("document-border-is-out-of-frame"),
    DOCUMENT_IS_CLOSE_TO_BORDERS("document-is-close-to-borders");

    companion object {
        /**
         * Linear search over all constants, and an unknown string gives null.
         */
        fun getDocumentPhotoIssue(rawValue: String) = DocumentPhotoIssue.values().firstOrNull {
            it.rawValue == rawValue
        }
    }
}
