/*
 * Translation fetch failures: an InvalidToken branch, or a wrapped client error.
 */
package com.sdk.getidlib.internal

sealed class GetTranslationsError {
    sealed class InvalidToken : GetTranslationsError()
    data class Other(val apiClientError: APIClientError) : GetTranslationsError()
}
