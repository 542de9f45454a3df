/*
 * Wraps a list of leaderboard entries with an entry count and a numeric status.
 */
package com.raldalor.platform.data.responsemodel.leaderboardmodel

data class LeaderboardModel(
    val count: Int,
    val `data`: List<LeaderboardModelData>,
    val status: Int
)
