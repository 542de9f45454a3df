/*
 * Supplies CreationExtras for a view-model lookup: the caller's extrasProducer result when one was
 * given, otherwise the activity's default creation extras.
 */
package com.raldalor.platform.ui.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProducer3(private val extrasProducer: (() -> CreationExtras)?, private val thisViewModels: ComponentActivity) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
}
