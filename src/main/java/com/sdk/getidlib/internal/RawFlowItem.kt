/*
 * Holds one flow step's raw settings; every property is nullable, so any missing value is simply
 * null.
 */
package com.sdk.getidlib.internal

internal data class RawFlowItem(
    val component: String?,
    val fields: List<RawField>?,
    val showGuide: Boolean?,
    val showDocumentChoice: Boolean?,
    val allowFromGallery: Boolean?,
    val maxVideoDuration: Int?,
    val phrases: List<String>?,
    val servers: List<String>?,
    val jwt: String?,
    val defaultFrameShape: String?,
)
