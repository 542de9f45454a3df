/*
 * Outcomes of a failed configuration fetch: two fixed cases, or a wrapped client error.
 */
package com.sdk.getidlib.internal

sealed class GetConfigurationError {
    object ConfigurationNotFound : GetConfigurationError()
    object InvalidToken : GetConfigurationError()
    data class Other(val apiClientError: APIClientError) : GetConfigurationError()
}
