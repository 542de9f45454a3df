/*
 * The top-level lobby reply, which pairs the data payload with an error flag and a message.
 */
package com.raldalor.platform.data.responsemodel.lobbyresponsemodel

data class LobbyResponseModel(
    val data: Data,
    val error: Boolean,
    val message: String
)
