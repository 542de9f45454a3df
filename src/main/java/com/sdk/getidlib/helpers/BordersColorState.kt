/*
 * Border-coloring states: no document, too close, too far, or a custom border crossing.
 */
package com.sdk.getidlib.helpers

sealed interface BordersColorState {

    data object NoDocument : BordersColorState
    data object ToClose : BordersColorState
    data object ToFar : BordersColorState
    data class Custom(val borderCrossing: DocumentDetector.BorderCrossing) : BordersColorState

}
