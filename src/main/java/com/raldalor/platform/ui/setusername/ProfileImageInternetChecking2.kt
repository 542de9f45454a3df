/*
 * A Function0 that does nothing when invoked and returns Unit.
 */
package com.raldalor.platform.ui.setusername

internal object ProfileImageInternetChecking2 : Function0<Unit> {
    override fun invoke() { /* no-op */ }
}
