package com.raldalor.platform.ui.viewallrealmoneygames

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the ViewModel factory based on the owner associated with the fragment.
 *
 * @param ownerDelegate Delegate to the owner of the ViewModel.
 * @param fragment The fragment to fallback to for the ViewModel factory.
 */
class OwnerFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading owner resolves the lazy once; later calls reuse the same owner.
        val owner by ownerDelegate
        // Owners without a default factory fall back to the fragment's own default factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
