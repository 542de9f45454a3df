/*
 * Sealed event-sending errors: bad format, invalid token, or Other wrapping an APIClientError.
 */
package com.sdk.getidlib.internal

sealed class SendEventError {

    sealed class BadFormat : SendEventError()

    sealed class InvalidToken : SendEventError()

    data class Other(val apiClientError: APIClientError) : SendEventError()

}
