/*
 * Yields the producer's CreationExtras when a producer exists and returns non-null, otherwise
 * falls back to the activity's default view-model creation extras.
 */
package com.raldalor.platform.ui.gameresult

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ExtrasProvider12(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
