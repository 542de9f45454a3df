/*
 * Repeats the Leaderboard fields in the same order, but as a separate type, so the two cannot be
 * swapped.
 */
package com.raldalor.platform.data.responsemodel.tournamenthistorymodel

data class MyRank(
    val name: String,
    val profile_picture: String,
    val rank1: Int,
    val score: Int,
    val user_id: Int,
    val full_name: String,
    val amount_won: String,
    val score_time: String
)
