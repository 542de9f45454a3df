/*
 * Holds one battle listing from the lobby response as a data class with read-only properties, so
 * equality and copy() cover all twenty-six fields.
 */
package com.raldalor.platform.data.responsemodel.lobbyresponsemodel

/**
 * Money amounts and timestamps are strings, so they need parsing before any arithmetic or
 * comparison. The nullable fields may be absent.
 */
data class Battle(
    val battle_id: Int,
    val battle_name: String,
    val game_id: Int,
    val sub_game_id: Int,
    val battle_availibility: String,
    val start_time: String?,
    val end_time: String?,
    val entry_fee: String,
    val total_prize_value: String?,
    val platform_commission_percentage: Int,
    val winning_amount: String,
    val max_player: Int?,
    val min_player: Int?,
    val admin_earning: String?,
    val battle_image: String,
    val status: Int,
    val trending: String?,
    val battle_details: String?,
    val prize_distribution_note: String?,
    val jackpot_note: String?,
    val distribution_type: String?,
    val created_at: String,
    val updated_at: String?,
    val updated_by: String?,
    val active_users: Int,
    val active_players: Int
)
