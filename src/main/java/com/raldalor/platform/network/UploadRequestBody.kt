/*
 * OkHttp request body that streams a file from disk in 2048-byte chunks, declaring a wildcard
 * media type built from the given type. Its length comes from the file size.
 */
package com.raldalor.platform.network

import java.io.File
import java.io.IOException

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

class UploadRequestBody(
    private val file: File,
    private val contentType: String
) : RequestBody() {

    override fun contentType(): MediaType? {
        return "$contentType/*".toMediaTypeOrNull()
    }

    /**
     * File.length() returns 0 for a missing file, so the declared length can disagree with what
     * writeTo then does.
     */
    override fun contentLength(): Long {
        return file.length()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val inputStream = file.inputStream()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var length = 0
        var uploaded = 0L
        // use closes the stream even when a read or write throws; read returns -1 at end of file,
        // and each chunk is written only up to the count actually read.
        inputStream.use { inputStream ->
            while (inputStream.read(buffer).also { length = it } != -1) {
                uploaded += length.toLong()
                sink.write(buffer, 0, length)
            }
        }
    }

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 2048
    }
}
