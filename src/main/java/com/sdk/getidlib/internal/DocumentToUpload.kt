/*
 * Describes four upload combinations, where each side is sent either as raw bytes or, in two
 * cases, by an id string.
 */
package com.sdk.getidlib.internal

internal sealed class DocumentToUpload {
    class FrontBack(val front: ByteArray, val back: ByteArray) : DocumentToUpload()
    class Front(val front: ByteArray) : DocumentToUpload()
    class FrontBackId(val front: ByteArray, val backId: String) : DocumentToUpload()
    class FrontIdBack(val frontId: String, val back: ByteArray) : DocumentToUpload()
}
