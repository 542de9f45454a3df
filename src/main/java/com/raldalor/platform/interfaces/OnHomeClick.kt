/*
 * Listener callback for a battle item, receiving its data as 25 separate positional arguments.
 */
package com.raldalor.platform.interfaces

interface OnHomeClick {

    /**
     * Nullable parameters can arrive as null and must be checked by implementations; many
     * neighbouring parameters share a type, so reordering them still compiles but silently swaps
     * values at every positional call site.
     */
    fun homeClick(
        battle_id: Int,
        battle_name: String,
        game_id: Int,
        sub_game_id: Int,
        battle_availibility: String,
        start_time: String?,
        end_time: String?,
        entry_fee: String,
        total_prize_value: String?,
        platform_commission_percentage: Int,
        winning_amount: String,
        max_player: Int?,
        min_player: Int?,
        admin_earning: String?,
        battle_image: String,
        status: Int,
        trending: String?,
        battle_details: String?,
        prize_distribution_note: String?,
        jackpot_note: String?,
        distribution_type: String?,
        created_at: String,
        updated_at: String?,
        updated_by: String?,
        active_player:Int,
    )

}
