/*
 * Reads contentIfNotHandled from each received event and discards the returned value.
 */
package com.raldalor.platform.ui.gameresult

import com.raldalor.platform.util.Event

internal object ScoreUpdateHandler : (Event<String>) -> Unit {
    override fun invoke(event: Event<String>) {
        event.contentIfNotHandled
    }
}
