package com.raldalor.platform.ui.gameresult

import com.raldalor.platform.util.Event

internal class PrizeUpdateObserver(private val success: BattlePlaySuccess) :
    androidx.lifecycle.Observer<Event<String>> {
    override fun onChanged(event: Event<String>) {
        val prizeValue = event.contentIfNotHandled
        // Shows userwiningnew, not the event value; the event only triggers the refresh.
        if (prizeValue != null) {
            success.realmoneyresultBinding.prize.text = "€ ${success.userwiningnew}"
        }
    }
}
