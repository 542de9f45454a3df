/*
 * Holds one past game entry: the player's rank out of the total players, the money won as a
 * string, and the join and score times.
 */
package com.raldalor.platform.data.responsemodel.getplayinghistorymodel

data class GetPlayingHistoryData(
    val id: Int,
    val joined_date: String,
    val name: String,
    val player_rank: Int,
    val total_players: Int,
    val type: String,
    val win_money: String,
    val unique_id: String,
    val score_time: String
)
