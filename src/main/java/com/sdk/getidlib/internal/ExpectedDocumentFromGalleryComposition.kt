/*
 * Enumerates the page compositions that may be expected for a document chosen from the gallery.
 */
package com.sdk.getidlib.internal

internal enum class ExpectedDocumentFromGalleryComposition {
    SINGLE,
    FRONT_BACK,
    FRONT_OR_SINGLE
}
