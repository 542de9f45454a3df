/*
 * Sealed hierarchy of verification failures: three abstract kinds, plus Other carrying an
 * APIClientError.
 */
package com.sdk.getidlib.internal

sealed class VerifyApplicationError {
    abstract class InvalidToken : VerifyApplicationError()
    abstract class BadFormat : VerifyApplicationError()
    abstract class ApplicationWithThisCustomerIdAlreadyExists : VerifyApplicationError()
    data class Other(val apiClientError: APIClientError) : VerifyApplicationError()
}
