/*
 * Marks a session done by token, with an optional client completion time in milliseconds.
 */
package com.raldalor.platform.data.requestmodel

import com.google.gson.annotations.SerializedName

data class GameSessionCompleteRequest(
    @SerializedName("session_token")
    val session_token : String,
    @SerializedName("client_completion_time_ms")
    val client_completion_time_ms : Int? = null
)
