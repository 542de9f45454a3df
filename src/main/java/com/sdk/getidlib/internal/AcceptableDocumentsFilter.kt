package com.sdk.getidlib.internal

import com.sdk.getidlib.model.entity.countries.Country

/**
 * [AcceptableDocumentsFilter] takes two lists of acceptable documents: one is
 * received from backend, the other is passed as a configuration option and
 * returns the filtered list -- that is, it keeps only those document types from
 * the backend list that are also accepted by the configuration option.
 */
internal class AcceptableDocumentsFilter {

    fun filter(acceptableByServer: Map<String, Country>?,
               acceptableByClient: Map<String, List<String>>?): Map<String, Country>? {
        // A null or empty client configuration means no filtering, so the server map is returned
        // as is.
        if (acceptableByClient == null || acceptableByClient.isEmpty()) {
            return acceptableByServer
        }
        var result = mutableMapOf<String, Country>()
        acceptableByServer?.forEach { (countryCode, country) ->
            val docsOnServer = country.documentTypes
            // A country missing from the client map falls back to the "default" entry; with
            // neither, the country gets an empty list and is dropped.
            val docsByClient = acceptableByClient[countryCode] ?: acceptableByClient["default"] ?: listOf()

            var documentTypes = mutableListOf<String>()
            // The kept types follow the client list's order, not the server's.
            docsByClient.forEach { docTypeByClient ->
                if (docsOnServer.contains(docTypeByClient)) {
                    documentTypes.add(docTypeByClient)
                }
            }
            if (documentTypes.isNotEmpty()) {
                result.put(countryCode, Country(countryCode, documentTypes, country.sideCompositions))
            }
        }
        // If filtering leaves nothing, the unfiltered server map is returned instead of an empty
        // one.
        if (result.isEmpty()) {
            return acceptableByServer
        }
        return result
    }

    fun checkCountryDoc(country: String?, docType: DocumentType?, documents: Map<String, Country>?): UploadedDocument.Conclusion {
        // With no acceptable-documents map, every document is accepted.
        if (documents.isNullOrEmpty()) {
            return UploadedDocument.Conclusion.OK
        }
        if (country == null || docType == null) {
            return UploadedDocument.Conclusion.UNACCEPTABLE_DOCUMENT_TYPE
        }
        val acceptableDocumentList = documents[country]?.documentTypes
        if (acceptableDocumentList != null) {
            return if (acceptableDocumentList.contains(docType.rawValue)) UploadedDocument.Conclusion.OK
                   else UploadedDocument.Conclusion.UNACCEPTABLE_DOCUMENT_TYPE
        }
        // Country not present in the map at all.
        return UploadedDocument.Conclusion.UNACCEPTABLE_COUNTRY
    }
}
