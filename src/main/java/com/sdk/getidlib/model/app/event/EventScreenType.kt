/*
 * Defines the string identifiers for flow screens as compile-time constants, so they are inlined
 * at each use site. Values are lowercase hyphenated labels, and several differ from their constant
 * names. Code matching a received string must therefore compare against the value, not the name.
 */
package com.sdk.getidlib.model.app.event

object EventScreenType {

    const val CONSENT = "consent"

    const val WELCOME = "welcome"

    /**
     * The value does not echo the constant name, so matching by name fails here.
     */
    const val PICK_DOCUMENT_IMAGE = "document-source-choice"

    const val DOCUMENT_TYPE = "document-type"

    const val DOCUMENT_FROM_GALLERY = "document-from-gallery"
    const val SINGLE = "front-or-single"
    const val SINGLE_GUIDELINE = "single-guide"
    const val FRONT = "front"
    const val FRONT_GUIDELINE = "front-or-single-guide"
    const val FRONT_DOCUMENT_ACTION = "front-document-action"
    const val BACK = "back"
    const val BACK_GUIDELINE = "back-guide"
    const val BACK_DOCUMENT_ACTION = "front-document-action"
    const val VIDEO_RECORDING = "video"
    const val VIDEO_PREVIEW = "video-preview"
    const val SELFIE_GUIDELINE = "selfie-guide"
    const val SELFIE = "selfie"
    const val LIVENESS = "liveness"
    const val SIGNATURE = "signature"
    const val NFC = "nfc"
    const val FORM = "form"
    const val DATA_CHECK = "data-check"
    const val LOADING = "loading"
    const val THANK_YOU = "thank-you"
}
