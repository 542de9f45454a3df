/*
 * Wraps a list of room plans with an error flag and a message.
 */
package com.raldalor.platform.data.responsemodel.getgameroomplanmodel

data class GetGameRoomPlanResponseModel(
    val data: List<GetGameRoomPlanData>,
    val error: Boolean,
    val message: String
)
