/*
 * Lists the document-side conclusions, each paired with its hyphenated wire string.
 */
package com.sdk.getidlib.model.entity.documents

/**
 * Match server strings against value, not the constant name; MISSING_FIELDS, for one, carries
 * missing-required-fields.
 */
enum class DocumentSidesConclusionEnum(val value: String) {
    OK("ok"),
    ALL_SIDES_PROVIDED("all-sides-provided"),
    BACK_SIDE_MISSING("back-side-missing"),
    FRONT_SIDE_MISSING("front-side-missing"),
    DIFFERENT_DOCUMENTS("different-documents"),
    UNKNOWN_SIDES("unknown-sides"),
    PHOTO_ISSUES("photo-issues"),
    UNACCEPTABLE_DOCUMENT_TYPE("unacceptable-document-type"),
    UNACCEPTABLE_COUNTRY("unacceptable-country"),
    EXPIRED("expired"),
    TOO_YOUNG("too-young"),
    TOO_OLD("too-old"),
    MISSING_FIELDS("missing-required-fields")
}
