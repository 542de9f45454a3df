package com.raldalor.platform.ui.gameresult

/**
 * Callback that does nothing, for places that require an action value.
 */
private val noopAction: () -> Unit = {}
