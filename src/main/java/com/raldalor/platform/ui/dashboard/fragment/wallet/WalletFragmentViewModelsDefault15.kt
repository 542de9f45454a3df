/*
 * Picks the ViewModelProvider.Factory used to create a view model: the lazily resolved owner's
 * default factory if it has a non-null one, else the fragment's own default factory.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class WalletFragmentViewModelsDefault15(private val thisViewModels: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelProvider.Factory>(0), kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = this.ownerDelegate.value
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        if (hasDefaultViewModelProviderFactory != null) {
            val defaultFactory = hasDefaultViewModelProviderFactory.defaultViewModelProviderFactory
            // A null factory from the owner is not returned, so control falls through to the
            // fragment's factory.
            if (defaultFactory != null) {
                return defaultFactory
            }
        }
        // Also reached when the owner is not a HasDefaultViewModelProviderFactory.
        return this.thisViewModels.defaultViewModelProviderFactory
    }
}
