/*
 * Classifies an uploaded document. Acceptable wraps an AcceptableDocument, which is either
 * NotComplete (front or back alone) or Complete (a single side, or front and back). Each side is
 * kept as a string alongside an OCRResult. NotAcceptable wraps the RetakeReason asking for a
 * retake.
 */
package com.sdk.getidlib.internal

internal sealed class TypedUploadedDocument {
    sealed class Acceptable(val document: AcceptableDocument) : TypedUploadedDocument()

    sealed class AcceptableDocument {
        sealed class NotComplete(val document: NotCompleteDocument) : AcceptableDocument()

        sealed class NotCompleteDocument {
            data class Front(val front: String, val ocrResult: OCRResult)
            data class Back(val back: String, val ocrResult: OCRResult)
        }

        sealed class Complete(val document: CompleteDocument) : AcceptableDocument()

        sealed class CompleteDocument {
            data class Single(val front: String, val ocrResult: OCRResult)
            data class FrontBack(val front: String, val back: String, val ocrResult: OCRResult)
        }
    }

    sealed class NotAcceptable(val retakeReason: RetakeReason) : TypedUploadedDocument()

    sealed class RetakeReason {
        /**
         * Photo issues are kept in separate lists for the front and back, so each side's issues
         * are reported on their own.
         */
        sealed class PhotoIssues(val front: List<DocumentPhotoIssue>, val back: List<DocumentPhotoIssue>) : RetakeReason()

        sealed class UnacceptableCountry : RetakeReason()

        sealed class UnacceptableDocumentType : RetakeReason()

        sealed class NoDocument : RetakeReason()
    }
}
