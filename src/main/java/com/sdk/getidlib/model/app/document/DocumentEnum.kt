/*
 * Maps each supported document kind to a lowercase, hyphenated name, and finds an entry from that
 * name by scanning values() in declaration order.
 */
package com.sdk.getidlib.model.app.document

enum class DocumentEnum(val documentName: String) {
    PASSPORT("passport"),
    DOMESTIC_PASSPORT("domestic-passport"),
    DRIVING_LICENCE("driving-licence"),
    ID_CARD("id-card"),
    RESIDENCE_PERMIT("residence-permit"),
    VOTER_CARD("voter-card"),
    ADDRESS_CARD("address-card");

        companion object{
        /**
         * Matches documentName exactly and case-sensitively; throws NoSuchElementException when no
         * entry matches.
         */
        fun fromDocumentName(docName:String):DocumentEnum{
            // For example, "id-card" gives ID_CARD, but the constant's own name, "ID_CARD", finds
            // no match and throws.
            return values().first { it.documentName == docName }
        }

    }
}
