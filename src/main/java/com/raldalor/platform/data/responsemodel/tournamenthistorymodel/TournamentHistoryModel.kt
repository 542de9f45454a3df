/*
 * Wraps the tournament history data with an error flag and a message string.
 */
package com.raldalor.platform.data.responsemodel.tournamenthistorymodel

data class TournamentHistoryModel(
    val data: TournamenthistoryData,
    val error: Boolean,
    val msg: String
)
