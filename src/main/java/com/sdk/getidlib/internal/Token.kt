/*
 * A token kept as its raw string value, unchanged.
 */
package com.sdk.getidlib.internal

data class Token(
    val rawValue: String,
)
