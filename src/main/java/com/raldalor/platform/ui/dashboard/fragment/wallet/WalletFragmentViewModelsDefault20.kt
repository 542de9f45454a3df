/*
 * Chooses the ViewModelProvider.Factory for view model creation: the lazily resolved owner's
 * default factory when it exposes a non-null one, otherwise the fragment's default factory.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class WalletFragmentViewModelsDefault20(private val thisViewModels: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelProvider.Factory>(0), kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = this.ownerDelegate.value
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        if (hasDefaultViewModelProviderFactory != null) {
            val defaultFactory = hasDefaultViewModelProviderFactory.defaultViewModelProviderFactory
            // When the owner reports a null factory, it is skipped and the fragment's factory is
            // used.
            if (defaultFactory != null) {
                return defaultFactory
            }
        }
        // Also the result when the owner does not implement HasDefaultViewModelProviderFactory.
        return this.thisViewModels.defaultViewModelProviderFactory
    }
}
