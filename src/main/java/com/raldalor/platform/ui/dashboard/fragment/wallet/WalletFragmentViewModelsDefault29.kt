/*
 * Produces the CreationExtras for view model creation: extras from the optional producer if
 * available, else the owner's default extras, else CreationExtras.Empty.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class WalletFragmentViewModelsDefault29(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = this.extrasProducer
        var extras: CreationExtras? = null
        // A null producer, or a producer returning null, leaves extras unset so the owner path
        // runs.
        if (extrasProducer != null) {
            val invoke = extrasProducer.invoke()
            if (invoke != null) {
                extras = invoke
            }
        }
        if (extras != null) {
            return extras
        }
        // The owner's Lazy is resolved here only when no explicit extras were produced.
        val owner = this.ownerDelegate.value
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        if (hasDefaultViewModelProviderFactory != null) {
            val defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras
            return defaultViewModelCreationExtras
        }
        // An owner without HasDefaultViewModelProviderFactory receives empty extras.
        return CreationExtras.Empty
    }
}
