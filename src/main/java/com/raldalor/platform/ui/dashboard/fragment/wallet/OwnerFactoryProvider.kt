/*
 * Chooses the ViewModel factory for a lazily resolved ViewModelStoreOwner. It prefers the owner's
 * own default factory and falls back to the fragment's default.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class OwnerFactoryProvider(
    private val accountFragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>)
    : Function0<ViewModelProvider.Factory>
{
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner on the first call; later calls reuse that same
        // owner.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            // Reached when the owner does not implement HasDefaultViewModelProviderFactory and so
            // supplies no default factory.
            accountFragment.defaultViewModelProviderFactory
        }
    }
}
