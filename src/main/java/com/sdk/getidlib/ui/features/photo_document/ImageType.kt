package com.sdk.getidlib.ui.features.photo_document

/**
 * Which image of the document a picked picture is: its front, its back, or its only side.
 */
enum class ImageType {
    FRONT,
    BACK,
    SINGLE
}
