/*
 * An event naming the flow step it concerns.
 */
package com.sdk.getidlib.internal

internal data class Event(val step: Step) {
    /**
     * The _GUIDE entries pair with FRONT, BACK, FRONT_OR_SINGLE, SINGLE and SELFIE. Inserting a
     * constant shifts the ordinals of all constants after it.
     */
    enum class Step {
        CONSENT,
        FORM,
        DOCUMENT_TYPE,
        DOCUMENT_SOURCE_CHOICE,
        DOCUMENT_FROM_GALLERY,
        FRONT,
        BACK,
        SINGLE,
        FRONT_OR_SINGLE,
        LIVENESS,
        SELFIE,
        LOADING,
        NFC,
        VIDEO,
        VIDEO_PREVIEW,
        VIDEO_THANKS,
        THANKS,
        FRONT_GUIDE,
        BACK_GUIDE,
        FRONT_OR_SINGLE_GUIDE,
        SINGLE_GUIDE,
        SELFIE_GUIDE,
    }
}
