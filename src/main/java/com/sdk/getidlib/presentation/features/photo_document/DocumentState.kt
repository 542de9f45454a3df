/*
 * Names the four document layouts: single page, front and back, top and bottom, booklet.
 */
package com.sdk.getidlib.presentation.features.photo_document

enum class DocumentState {
    SINGLE,
    FRONT_BACK,
    TOP_BOTTOM,
    BOOKLET
}
