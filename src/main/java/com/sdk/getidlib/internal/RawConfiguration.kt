/*
 * Nullable name, flow items, settings and styles of a configuration.
 */
package com.sdk.getidlib.internal

internal data class RawConfiguration(
        val name: String?,
        val flow: List<RawFlowItem>?,
        val settings: RawSettings?,
        val styles: RawStyles?,
)
