/*
 * Groups a dictionary name, a log level and whether language choice is shown.
 */
package com.sdk.getidlib.internal

internal data class FlowSettings(val dictionary: String, val logLevel: LogLevel, val showLanguageChoice: Boolean) {
    companion object {
        /**
         * A getter, so each read builds a new instance.
         */
        val default get() = FlowSettings("default", LogLevel.DEBUG, false)
    }
}
