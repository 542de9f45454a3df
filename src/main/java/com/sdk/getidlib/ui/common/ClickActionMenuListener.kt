package com.sdk.getidlib.ui.common

/**
 * A fragment told when the toolbar's custom action menu item is pressed.
 */
interface ClickActionMenuListener {
    fun onActionMenuPressed()
}
