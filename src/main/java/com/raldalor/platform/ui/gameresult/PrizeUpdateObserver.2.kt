package com.raldalor.platform.ui.gameresult

import com.raldalor.platform.util.Event

class PrizeUpdateObserver(private val room: BattlePlaySuccessFromRoom) : ((Event<String>) -> Unit) {
    override fun invoke(it: Event<String>) {
        // Get unhandled content
        val msg = it.getContentIfNotHandled()

        // Update prize text
        if (msg != null) {
            // Shows room.userwiningnew, not the message; the message only triggers the refresh.
            room.realmoneyresultBinding.prize.setText("\u20AC " + room.userwiningnew)
        }
    }
}
