/*
 * Supplies the CreationExtras for view model creation, trying explicit extras from the optional
 * producer first, then the owner's default extras, and finally CreationExtras.Empty.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class WalletFragmentViewModelsDefault19(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = this.extrasProducer
        var extras: CreationExtras? = null
        // A missing producer or a null result leaves extras unset, so the lookup moves on to the
        // owner.
        if (extrasProducer != null) {
            val invoke = extrasProducer.invoke()
            if (invoke != null) {
                extras = invoke
            }
        }
        if (extras != null) {
            return extras
        }
        // The owner's Lazy is only resolved here when no explicit extras were returned above.
        val owner = this.ownerDelegate.value
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        if (hasDefaultViewModelProviderFactory != null) {
            val defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras
            return defaultViewModelCreationExtras
        }
        // An owner that lacks HasDefaultViewModelProviderFactory gets empty extras.
        return CreationExtras.Empty
    }
}
