/*
 * Wraps the playing history entries with an error flag and a message.
 */
package com.raldalor.platform.data.responsemodel.getplayinghistorymodel

data class GetPlayingHistoryModel(
    val data: List<GetPlayingHistoryData>,
    val error: Boolean,
    val message: String
)
