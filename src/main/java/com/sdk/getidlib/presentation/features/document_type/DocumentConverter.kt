/*
 * Turns the string keys for document types and side layouts into app objects: a localized Document
 * entry for a type key, and a DocumentState that says how the document's sides are laid out. Each
 * type key takes its title from Localization, and an unknown key gives null. Layout lookups either
 * read the country's list for that document or take a raw name.
 */
package com.sdk.getidlib.presentation.features.document_type

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.model.entity.countries.Country
import com.sdk.getidlib.model.entity.countries.Document
import com.sdk.getidlib.presentation.features.photo_document.DocumentState

object DocumentConverter {
    /**
     * Returns null for any key outside the eight listed; for example, "passport" gives
     * Document(translated passport title, false, "passport").
     */
    fun getDocumentField(document: String): Document? {
        return when (document) {
            "voter-card" -> getField(Localization.translation(TranslationKey.DOCUMENT_TYPES_VOTERCARD), document)
            "tax-card" -> getField(Localization.translation(TranslationKey.DOCUMENT_TYPES_TAXCARD), document)
            "driving-licence" -> getField(Localization.translation(TranslationKey.DOCUMENT_TYPES_DRIVINGLICENCE), document)
            "address-card" -> getField(Localization.translation(TranslationKey.DOCUMENT_TYPES_ADDRESSCARD), document)
            "domestic-passport" -> getField(Localization.translation(TranslationKey.DOCUMENT_TYPES_DOMESTICPASSPORT), document)
            "passport" -> getField(Localization.translation(TranslationKey.DOCUMENT_TYPES_PASSPORT), document)
            "residence-permit" -> getField(Localization.translation(TranslationKey.DOCUMENT_TYPES_RESIDENCEPERMIT), document)
            "id-card" -> getField(Localization.translation(TranslationKey.DOCUMENT_TYPES_IDCARD), document)
            else -> null
        }
    }

    fun getDocumentComposition(country: Country, document: String): DocumentState {
        // Only the first listed layout counts, and first() throws if the document's list is
        // present but empty.
        val composition = country.sideCompositions?.get(document)?.first()
        composition?.let {
            when (composition) {
                "single" -> return DocumentState.SINGLE
                "front-back" -> return DocumentState.FRONT_BACK
                "booklet" -> return DocumentState.BOOKLET
                "top-bottom" -> return DocumentState.TOP_BOTTOM
            }
        }

        // Falls back to FRONT_BACK when the country has no layouts, has no entry for the document,
        // or has an unrecognised value such as "folded".
        return DocumentState.FRONT_BACK
    }

    fun getDocumentCompositionByName(compositionName: String?): DocumentState? {
        compositionName?.let {
            when (compositionName) {
                "single" -> return DocumentState.SINGLE
                "front-back" -> return DocumentState.FRONT_BACK
                "booklet" -> return DocumentState.BOOKLET
                "top-bottom" -> return DocumentState.TOP_BOTTOM
            }
        }

        // Unlike getDocumentComposition, a null or unknown name gives null rather than a default.
        return null
    }

    private fun getField(title: String, name: String): Document {
        // Every Document built here gets false as its second argument and the raw type key as its
        // third.
        return Document(title, false, name)
    }
}
