/*
 * Pairs a locale string with a label; getLocales returns a list of these.
 */
package com.sdk.getidlib.internal

data class SupportedLocale(
    val locale: String,
    val label: String,
)
