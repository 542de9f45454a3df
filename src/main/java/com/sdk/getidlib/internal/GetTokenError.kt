/*
 * Token request failures: an invalid key, a duplicate customer id, or a wrapped client error.
 */
package com.sdk.getidlib.internal

sealed class GetTokenError {
    object InvalidKey : GetTokenError()
    object ApplicationWithThisCustomerIdAlreadyExists : GetTokenError()
    data class Other(val apiClientError: APIClientError) : GetTokenError()
}
