/*
 * Lists the ways initialization can fail: six fixed cases as singleton objects, plus Other, which
 * wraps an APIClientError for anything else.
 */
package com.sdk.getidlib.internal

internal sealed class InitializationError {
    object ApplicationWithThisCustomerIdAlreadyExists: InitializationError()
    object ConfigurationNotFound: InitializationError()
    object UnsupportedSchemaVersion: InitializationError()
    object InvalidToken: InitializationError()
    object InvalidUrl: InitializationError()
    object InvalidKey: InitializationError()
    data class Other(val apiClientError: APIClientError): InitializationError()
}
