/*
 * Holds one game room plan. isSelected is the only mutable field, defaults to false, and is part
 * of equals and hashCode.
 */
package com.raldalor.platform.data.responsemodel.getgameroomplanmodel

data class GetGameRoomPlanData(
    val created_at: String,
    val entry_price: String,
    val max_players: Int,
    val plan_id: Int,
    val plan_name: String,
    val win_prize: String,
    var isSelected : Boolean = false
)
