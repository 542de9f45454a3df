package com.sdk.getidlib.ui.common.recycler

/**
 * Callbacks from a list's items to the screen that holds the list.
 */
interface RecyclerActionListener {
    fun onUpdateData()
    fun onHideKeyboard()
    fun getFile(position: Int)
}
