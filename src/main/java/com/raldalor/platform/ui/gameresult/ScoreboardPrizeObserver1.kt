/*
 * Supplies a LiveData observer that writes each not-yet-handled prize value into the prize text
 * with a euro prefix; handled events leave the text unchanged.
 */
package com.raldalor.platform.ui.gameresult

import com.raldalor.platform.util.Event

private class ScoreboardPrizeObserver1(private val success: BattlePlaySuccess) :
    androidx.lifecycle.Observer<Event<String>> {
    override fun onChanged(event: Event<String>) {
        val prizeValue = event.contentIfNotHandled
        if (prizeValue != null) {
            success.realmoneyresultBinding.prize.text = "€ $prizeValue"
        }
    }
}
internal fun winingResultHandler(success: BattlePlaySuccess): androidx.lifecycle.Observer<Event<String>> = ScoreboardPrizeObserver1(success)
