/*
 * A country known only by its alpha3Code.
 */
package com.sdk.getidlib.internal

internal data class Country(
    val alpha3Code: String
)
