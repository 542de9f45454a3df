/*
 * Holds a theme for light mode and one for dark mode.
 */
package com.sdk.getidlib.internal

data class FlowStyles(val lightTheme: FlowTheme, val darkTheme: FlowTheme) {
    companion object {
        /**
         * A getter, so each read builds a new object using FlowTheme.default for both themes.
         */
        val default get() = FlowStyles(
            lightTheme = FlowTheme.default,
            darkTheme = FlowTheme.default
        )
    }
}
