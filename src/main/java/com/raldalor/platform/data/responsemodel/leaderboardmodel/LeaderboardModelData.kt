/*
 * Holds one leaderboard entry: user id, two name fields, picture, rank, score, and the score time
 * as text.
 */
package com.raldalor.platform.data.responsemodel.leaderboardmodel

data class LeaderboardModelData(
    val name: String,
    val profile_picture: String,
    val user_rank: Int,
    val score: Int,
    val user_id: Int,
    val full_name: String,
    val score_time: String
)
