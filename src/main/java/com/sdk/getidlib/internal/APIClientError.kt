package com.sdk.getidlib.internal

/** Types describing different errors that can occur while making a network request */
sealed class APIClientError {

    /** HTTP error response */
    data class HTTPError(val code: Int)
}
