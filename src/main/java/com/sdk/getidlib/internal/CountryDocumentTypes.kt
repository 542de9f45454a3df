/*
 * Pairs a country string with the document types listed for it.
 */
package com.sdk.getidlib.internal

internal data class CountryDocumentTypes(
    val country: String,
    val documentTypes: List<DocumentType>
)
