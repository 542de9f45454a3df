/*
 * Writes prize updates into the result screen: each Event's text is shown in the prize view after
 * a euro sign, but only while the event still reports unhandled content, so a redelivered event
 * changes nothing.
 */
package com.raldalor.platform.ui.gameresult

import com.raldalor.platform.util.Event

class ScoreboardPrizeObserver(private val room: BattlePlaySuccessFromRoom) : ((Event<String>) -> Unit) {
    override fun invoke(it: Event<String>) {
        // Get unhandled content
        it.getContentIfNotHandled()?.let { msg: String ->
            room.realmoneyresultBinding.prize.setText("\u20AC " + msg)
        }
    }
}
internal fun scoreboardWinnerObserver1(room: BattlePlaySuccessFromRoom, event: Event<String>) = ScoreboardPrizeObserver(room)(event)
