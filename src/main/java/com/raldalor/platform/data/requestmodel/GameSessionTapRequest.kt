/*
 * Reports one tap within a session: the session token and the coin number.
 */
package com.raldalor.platform.data.requestmodel

import com.google.gson.annotations.SerializedName

data class GameSessionTapRequest(
    @SerializedName("session_token")
    val session_token : String,
    @SerializedName("coin_number")
    val coin_number : Int
)
