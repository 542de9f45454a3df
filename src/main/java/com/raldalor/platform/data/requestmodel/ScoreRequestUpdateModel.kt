/*
 * Request body for a score update keyed by tournament and game ids; Gson sends score and
 * score_time as strings.
 */
package com.raldalor.platform.data.requestmodel

import com.google.gson.annotations.SerializedName

data class ScoreRequestUpdateModel(
    @SerializedName("tournament_id")
    val tournament_id: Int,
    @SerializedName("game_id")
    val game_id: Int,
    @SerializedName("score")
    val score: String,
    @SerializedName("score_time")
    val score_time: String
)
