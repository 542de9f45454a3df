/*
 * Failure case of Result, carrying a reason of type T, with Nothing as its success type.
 */
package com.sdk.getidlib.internal

internal data class Failure<T>(val reason: T): Result<Nothing, T>()
