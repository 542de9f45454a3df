/*
 * Holds raw settings; each property is nullable, so absent values stay null.
 */
package com.sdk.getidlib.internal

internal data class RawSettings(
    val dictionary: String?,
    val logLevel: String?,
    val showLanguageChoice: Boolean?,
)
