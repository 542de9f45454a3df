/*
 * Provides two dismiss callbacks that both do nothing, one backed by an object and one by a
 * lambda.
 */
package com.raldalor.platform.ui.gameresult

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}

private val noopAction: () -> Unit = {}
internal fun internetCheckingDismiss() = NoOpAction()
internal fun onNoInternetDismiss() = noopAction()
