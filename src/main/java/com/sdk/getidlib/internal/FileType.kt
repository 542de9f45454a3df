/*
 * Lists the three kinds of file content the library tells apart.
 */
package com.sdk.getidlib.internal

enum class FileType {
    JPEG_IMAGE,
    MP4_VIDEO,
    PDF
}
