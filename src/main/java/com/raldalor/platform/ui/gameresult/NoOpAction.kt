package com.raldalor.platform.ui.gameresult

/**
 * Shared () -> Unit for callers that need an action doing nothing.
 */
private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
