/*
 * Listener callback reporting a chosen entry-fee plan; callers may omit isSelected, which then
 * defaults to false.
 */
package com.raldalor.platform.interfaces

interface OnEntryFeeClick {
    fun entryClick(
        created_at: String,
        entry_price: String,
        max_players: Int,
        plan_id: Int,
        plan_name: String,
        win_prize: String,
        isSelected: Boolean = false
    )
}
