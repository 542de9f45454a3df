package com.raldalor.platform.ui.dashboard.fragment.result

/**
 * Holds no state, so calling run any number of times changes nothing.
 */
internal class EmptyTask {

    // Runs on the coroutine without doing any work.
    fun run() {
    }
}
