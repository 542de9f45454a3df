/*
 * Resolves the CreationExtras used to create a view model, in priority order: extras from the
 * optional producer, then the owner's default extras, then CreationExtras.Empty.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class WalletFragmentViewModelsDefault14(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = this.extrasProducer
        var extras: CreationExtras? = null
        // A null producer, or one that returns null, leaves extras unset, and the method falls
        // through to the owner.
        if (extrasProducer != null) {
            val invoke = extrasProducer.invoke()
            if (invoke != null) {
                extras = invoke
            }
        }
        if (extras != null) {
            return extras
        }
        // The owner's Lazy is forced only when no explicit extras were found.
        val owner = this.ownerDelegate.value
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        if (hasDefaultViewModelProviderFactory != null) {
            val defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras
            return defaultViewModelCreationExtras
        }
        // An owner without HasDefaultViewModelProviderFactory gets empty extras.
        return CreationExtras.Empty
    }
}
