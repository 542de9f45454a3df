/*
 * Starts a session for a game id; tournament and league ids are optional and default to null.
 */
package com.raldalor.platform.data.requestmodel

import com.google.gson.annotations.SerializedName

data class GameSessionStartRequest(
    @SerializedName("game_id")
    val game_id : Int,
    @SerializedName("tournament_id")
    val tournament_id : Int? = null,
    @SerializedName("league_id")
    val league_id : Int? = null
)
