/*
 * Enumerates the page kinds that may be expected: front, back, single page, or front or single.
 */
package com.sdk.getidlib.internal

internal enum class ExpectedPageType {
    FRONT,
    BACK,
    SINGLE,
    FRONT_OR_SINGLE
}
