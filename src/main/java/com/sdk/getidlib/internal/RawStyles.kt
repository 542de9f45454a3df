/*
 * Holds three nullable maps of style strings, whose values may also be null.
 */
package com.sdk.getidlib.internal

internal data class RawStyles(
    val theme: Map<String, String?>?,
    val lightTheme: Map<String, String?>?,
    val darkTheme: Map<String, String?>?,
)
