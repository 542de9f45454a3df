/*
 * Two icon modes, plus and done, for a custom menu item.
 */
package com.sdk.getidlib.ui.common

internal enum class CustomMenuIconMode {
    PLUS,
    DONE
}
