/*
 * Sealed upload failure cases, with any other API client error wrapped unchanged.
 */
package com.sdk.getidlib.internal

sealed class UploadFileError {
    sealed class BadFile: UploadFileError()
    sealed class InvalidToken: UploadFileError()
    data class Other(val apiClientError: APIClientError): UploadFileError()
}
