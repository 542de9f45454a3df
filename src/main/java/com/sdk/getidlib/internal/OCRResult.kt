package com.sdk.getidlib.internal

/**
 * extractedData defaults to null; the two other fields may also be null.
 */
data class OCRResult(
    val issuingCountry: String?,
    val documentType: DocumentType?,
    val extractedData: List<FilledField>? = null
)
