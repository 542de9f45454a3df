package com.sdk.obvizo.internal

/**
 * Result carrying a failure reason of any type T.
 */
internal data class Failure<T>(val reason: T): Result()
