/*
 * Flat record of one tournament. Amount fields such as entry_fee, total_pot_value and
 * winning_amount are Strings, and only admin_earning is a Double, so callers must parse them
 * before doing arithmetic. start_time and end_time are bare Ints with no unit set here.
 */
package com.raldalor.platform.data.responsemodel.getalltournamentmodel

data class Tournament(
    val admin_earning: Double,
    val created_at: String,
    val distributed_prize_amount: String,
    val end_time: Int,
    val entry_fee: String,
    val game_id: Int,
    val max_player: Int,
    val platform_commission_percentage: String,
    val prize_breakup: String,
    val prize_distribution: String,
    val start_time: Int,
    val status: Int,
    val template_id: Int,
    val total_pot_value: String,
    val tournament_id: Int,
    val tournament_name: String,
    val tournament_type: String,
    val updated_at: String,
    val updated_by: String,
    val winning_amount: String,
    val new_amount: String,
    val active_players: Int,
    val total_players: Int
)
