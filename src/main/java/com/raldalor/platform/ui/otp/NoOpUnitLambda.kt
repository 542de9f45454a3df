/*
 * Singleton () -> Unit that does nothing when invoked.
 */
package com.raldalor.platform.ui.otp

object NoOpUnitLambda : () -> Unit {
    override fun invoke() {
    }
}
