/*
 * Lists five named action bar modes; the enum holds no logic.
 */
package com.sdk.getidlib.ui.common

enum class ActionBarMode {
    HIDE,
    BACK,
    PLUS,
    DONE,
    GONE
}
