/*
 * A single stateless callback that does nothing when invoked and returns Unit.
 */
package com.raldalor.platform.ui.gameresult

internal object InitialNoOpAction : () -> Unit {
    override fun invoke(): Unit = Unit
}
