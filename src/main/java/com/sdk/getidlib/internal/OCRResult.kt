/*
 * Groups issuing country, document type and extracted fields, which default to null.
 */
package com.sdk.getidlib.internal

internal data class OCRResult(
    val issuingCountry: String?,
    val documentType: DocumentType?,
    val extractedData: List<FilledField>? = null
)
