/*
 * Selects the ViewModelProvider.Factory for view model creation: the lazily resolved owner's
 * default factory if it is non-null, otherwise the fragment's own default factory.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class WalletFragmentViewModelsDefault25(private val thisViewModels: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelProvider.Factory>(0), kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = this.ownerDelegate.value
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        if (hasDefaultViewModelProviderFactory != null) {
            val defaultFactory = hasDefaultViewModelProviderFactory.defaultViewModelProviderFactory
            // A null factory from the owner is ignored, and control falls through to the
            // fragment's factory.
            if (defaultFactory != null) {
                return defaultFactory
            }
        }
        // Also used when the owner does not implement HasDefaultViewModelProviderFactory.
        return this.thisViewModels.defaultViewModelProviderFactory
    }
}
