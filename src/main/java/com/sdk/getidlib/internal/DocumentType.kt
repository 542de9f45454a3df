/*
 * Maps each document type to its raw string and offers a lookup from string to type plus fixed
 * lists of all types and their names.
 */
package com.sdk.getidlib.internal

internal enum class DocumentType (val rawValue: String) {
    PASSPORT("passport"),
    DRIVING_LICENCE("driving-licence"),
    ID_CARD("id-card"),
    RESIDENCE_PERMIT("residence-permit"),
    VOTER_CARD("voter-card"),
    DOMESTIC_PASSPORT("domestic-passport");

    companion object {
        /**
         * Exact, case-sensitive match against rawValue; a null or unknown string yields null.
         */
        fun getDocumentType(rawValue: String?): DocumentType? {
            return values().firstOrNull { it.rawValue == rawValue }
        }

        /**
         * The order starts with ID_CARD, not the declaration order, and this list and
         * allDocumentNames are written out by hand, so they must be kept in step with the enum
         * entries.
         */
        fun allDocumentTypes(): List<DocumentType> {
            return listOf(
                DocumentType.ID_CARD,
                DocumentType.PASSPORT,
                DocumentType.DRIVING_LICENCE,
                DocumentType.RESIDENCE_PERMIT,
                DocumentType.VOTER_CARD,
                DocumentType.DOMESTIC_PASSPORT
            )
        }

        fun allDocumentNames(): List<String> {
            return listOf(
                DocumentType.ID_CARD.rawValue,
                DocumentType.PASSPORT.rawValue,
                DocumentType.DRIVING_LICENCE.rawValue,
                DocumentType.RESIDENCE_PERMIT.rawValue,
                DocumentType.VOTER_CARD.rawValue,
                DocumentType.DOMESTIC_PASSPORT.rawValue,
            )
        }
    }
}
