/*
 * Groups the leaderboard rows, one MyRank entry and a leaderBoardCount kept apart from the list's
 * size.
 */
package com.raldalor.platform.data.responsemodel.tournamenthistorymodel

data class TournamenthistoryData(
    val leaderBoardCount: Int,
    val leaderboard: List<Leaderboard>,
    val myRank: MyRank
)
