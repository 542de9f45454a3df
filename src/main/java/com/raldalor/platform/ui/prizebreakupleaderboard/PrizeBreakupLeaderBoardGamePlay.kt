/*
 * Waits 200 ms, then passes the fragment's stored game and tournament fields to openjsgame.
 */
package com.raldalor.platform.ui.prizebreakupleaderboard

import kotlinx.coroutines.delay

suspend fun PrizeBreakupLeaderBoard.openGameAfterDelay() {


    delay(200)
    openjsgame(gamelink,tournament_id,"leage",game_id,wallettype!!,entry_fee)
}
