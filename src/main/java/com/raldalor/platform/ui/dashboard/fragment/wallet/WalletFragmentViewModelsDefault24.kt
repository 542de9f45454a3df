/*
 * Returns the CreationExtras for building a view model, preferring extras from the optional
 * producer, then the owner's default extras, then CreationExtras.Empty.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class WalletFragmentViewModelsDefault24(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = this.extrasProducer
        var extras: CreationExtras? = null
        // If the producer is absent or yields null, extras stays null and the owner is consulted
        // instead.
        if (extrasProducer != null) {
            val invoke = extrasProducer.invoke()
            if (invoke != null) {
                extras = invoke
            }
        }
        if (extras != null) {
            return extras
        }
        // The owner's Lazy is forced only on this path, when no explicit extras were found.
        val owner = this.ownerDelegate.value
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        if (hasDefaultViewModelProviderFactory != null) {
            val defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras
            return defaultViewModelCreationExtras
        }
        // An owner that is not a HasDefaultViewModelProviderFactory results in empty extras.
        return CreationExtras.Empty
    }
}
