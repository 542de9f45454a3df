/*
 * Listener callback for a tournament item, receiving 22 separate arguments. Unlike OnHomeClick,
 * start and end times arrive as Int and admin_earning as a non-null Double, so any null in the
 * source data must be resolved before the call.
 */
package com.raldalor.platform.interfaces

interface OnTournamentClick {

    fun tournamentClick(
        admin_earning: Double,
        created_at: String,
        distributed_prize_amount: String,
        end_time: Int,
        entry_fee: String,
        game_id: Int,
        max_player: Int,
        platform_commission_percentage: Int,
        prize_breakup: String,
        prize_distribution: String,
        start_time: Int,
        status: Int,
        template_id: Int,
        total_pot_value: String,
        tournament_id: Int,
        tournament_name: String,
        tournament_type: String,
        updated_at: String,
        updated_by: String,
        winning_amount: String,
        new_amount: String,
        playersPlaying: Int,
    )

}
