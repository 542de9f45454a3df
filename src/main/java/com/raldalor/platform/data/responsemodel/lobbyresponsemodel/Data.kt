/*
 * Groups the lobby's battle and tournament lists with one shared game link.
 */
package com.raldalor.platform.data.responsemodel.lobbyresponsemodel

data class Data(
    val battle: List<Battle>,
    val tournament: List<Tournament>,
    val game_link: String
)
