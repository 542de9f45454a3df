/*
 * Updates the result screen's prize text when a prize event arrives, for either BattlePlaySuccess
 * or BattlePlaySuccessFromRoom. Each public constructor fills exactly one screen and leaves the
 * other null. Both paths show the screen's stored userwiningnew, not the event content, which only
 * gates the update.
 */
package com.raldalor.platform.ui.gameresult

import com.raldalor.platform.util.Event

internal class PrizeUpdateObserver private constructor(private val success: BattlePlaySuccess?, private val room: BattlePlaySuccessFromRoom?) :
    androidx.lifecycle.Observer<Event<String>>, ((Event<String>) -> Unit) {
    constructor(success: BattlePlaySuccess) : this(success, null)
    constructor(room: BattlePlaySuccessFromRoom) : this(null, room)
    override fun onChanged(event: Event<String>) {
        // A room-built observer has a null success, so LiveData callbacks fall through to invoke.
        if (success == null) return invoke(event)
        val prizeValue = event.contentIfNotHandled
        if (prizeValue != null) {
            success.realmoneyresultBinding.prize.text = "€ ${success.userwiningnew}"
        }
    }
    override fun invoke(it: Event<String>) {
        // Get unhandled content
        val msg = it.getContentIfNotHandled()

        // Update prize text
        if (msg != null) {
            // Relies on room being set, which holds for observers built with the room constructor.
            room!!.realmoneyresultBinding.prize.setText("\u20AC " + room.userwiningnew)
        }
    }
}
internal fun scoreboardWinnerObserver3(room: BattlePlaySuccessFromRoom, event: Event<String>) = PrizeUpdateObserver(room)(event)
