/*
 * Gathers the server address and the socket event-name strings as compile-time constants, so
 * emitting and listening code can refer to one spelling of each name.
 */
package com.raldalor.platform.socket

object SocketConstant {
    const val BASE_URL = "https://api.tossgame.example/wsio"
    const val roomdetails = "room-details"
    const val createroomdetails = "create-room-details"
    const val joinroomdetails = "join-room-details"
    const val startbattle = "start-battle"
    const val updatescore = "update-score"

    const val updatetimer = "update-timer"
    const val battlestart = "battle-start"
    const val scoreboard = "score-board"

    const val updateroom = "update-room"
    const val createprivateroom = "create-private-room"
    const val joinprivateroom = "join-private-room"
    const val updateprivateroom = "update-private-room"
    const val privateRoomupdatescore = "privateRoom-update-score"

    /**
     * Names must match the server's event strings exactly, including case.
     */
    const val opponentdisconnect = "opponent-disconnect"

    const val hostNewRoomDetail = "hostNewRoomDetail"
    const val joinroom = "join-room"
    const val payjoinroom = "pay-join-room"

    /**
     * The play-again names use camelCase, while most names above are hyphenated.
     */
    const val playAgainPopup = "playAgainPopup"
    const val playAgainRequest = "playAgainRequest"
    const val playAgainResponse = "playAgainResponse"
    const val playAgainResponseReject = "playAgainResponseReject"

}
