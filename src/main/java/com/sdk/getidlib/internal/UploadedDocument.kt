/*
 * Holds the outcome of an uploaded document: file ids for the front and back sides, a conclusion,
 * optional OCR result, and optional photo issues listed separately for each side.
 */
package com.sdk.getidlib.internal

internal data class UploadedDocument(
    val fileIds: FileIDs,
    val conclusion: Conclusion,
    val ocrResult: OCRResult?,
    val photoIssues: PhotoIssues?,
) {
    enum class Conclusion(val rawValue: String) {
        OK("ok"),
        BACK_SIDE_MISSING("back-side-missing"),
        FRONT_SIDE_MISSING("front-side-missing"),
        DIFFERENT_DOCUMENTS("different-documents"),
        UNKNOWN_SIDES("unknown-sides"),
        UNACCEPTABLE_DOCUMENT_TYPE("unacceptable-document-type"),
        UNACCEPTABLE_COUNTRY("unacceptable-country"),
        PHOTO_ISSUES("photo-issues"),
        EXPIRED("expired"),
        ;

        companion object {
            /**
             * Matches exactly and case-sensitively against rawValue, so an unmatched string such
             * as "OK" yields null rather than a default entry.
             */
            fun getConclusion(rawValue: String) = values().firstOrNull { rawValue == it.rawValue }
        }
    }

    data class FileIDs(
        val front: String?,
        val back: String?,
    )
    data class PhotoIssues(
        val front: List<DocumentPhotoIssue>,
        val back: List<DocumentPhotoIssue>,
    )
}
