/*
 * Describes one participant record in a battle room, covering user and bot identity, deposited and
 * won amounts, status, and score details.
 */
package com.raldalor.platform.data.responsemodel.privatebattlehistorymodel

/**
 * botID (Int) and bot_id (Any) are separate properties, and battle_name and battle_type are typed
 * Any, so their values have no fixed type here.
 */
data class RoomData(
    val amount_deposited: String,
    val amount_won: String,
    val battle_id: Int,
    val battle_name: Any,
    val battle_type: Any,
    val botID: Int,
    val bot_id: Any,
    val bot_image: String,
    val bot_name: String,
    val created_at: String,
    val game_id: Int,
    val id: Int,
    val room_id: String,
    val score: Int,
    val status: Int,
    val user_id: Int,
    val user_image: String,
    val user_name: String,
    val score_time: String
)
