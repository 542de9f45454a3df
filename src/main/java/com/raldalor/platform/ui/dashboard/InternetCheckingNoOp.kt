/*
 * Zero-argument callback whose invoke does nothing, usable wherever a () -> Unit is expected.
 */
package com.raldalor.platform.ui.dashboard

object InternetCheckingNoOp : () -> Unit {
    override operator fun invoke() {
    }
}
