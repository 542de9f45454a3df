/*
 * Successful Result holding one value; its error type is Nothing.
 */
package com.sdk.getidlib.internal

internal data class Success<T>(val value: T): Result<T, Nothing>()
