/*
 * Error cases: abstract InvalidToken, and Other wrapping an APIClientError.
 */
package com.sdk.getidlib.internal

internal sealed class LogMessageError {
    abstract class InvalidToken: LogMessageError() {}
    data class Other(val apiClientError: APIClientError): LogMessageError()
}
