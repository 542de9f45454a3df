/*
 * Holds one battle entry with its name, id, entry fee, room id, creation time and a list of
 * RoomData records for that room.
 */
package com.raldalor.platform.data.responsemodel.privatebattlehistorymodel

import java.util.ArrayList

data class BattleHistoryData(
    val battle_id: Int,
    val battle_name: String,
    val created_at: String,
    val entry_fee: Int,
    val room_data: ArrayList<RoomData>,
    val room_id: String
)
