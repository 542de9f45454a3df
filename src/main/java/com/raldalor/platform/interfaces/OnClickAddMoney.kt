/*
 * Listener callback reporting a chosen wallet add-on by its price, id and name.
 */
package com.raldalor.platform.interfaces

interface OnClickAddMoney {
    fun addmoneyClick(
        add_price: String,
        addon_id: Int,
        addon_name: String,
    )
}
