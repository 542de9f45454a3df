/*
 * Maps four log levels to lowercase string values.
 */
package com.sdk.getidlib.internal

internal enum class LogLevel(val rawValue: String) {
    DEBUG("debug"),
    INFO("info"),
    WARNING("warning"),
    ERROR("error");

    companion object {
        /**
         * Linear scan with exact, case-sensitive matching, so "Debug" or an unknown string returns
         * null.
         */
        fun getLogLevel(rawValue: String): LogLevel? {
            for (value in values())
                if (value.rawValue == rawValue)
                    return value
            return null
        }
    }
}
