/*
 * Holds one leaderboard row, where rank1 and score are integers but amount_won and score_time are
 * strings.
 */
package com.raldalor.platform.data.responsemodel.tournamenthistorymodel

data class Leaderboard(
    val name: String,
    val profile_picture: String,
    val rank1: Int,
    val score: Int,
    val user_id: Int,
    val full_name: String,
    val amount_won: String,
    val score_time: String
)
