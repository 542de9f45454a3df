/*
 * Picks the ViewModelProvider.Factory for a lazily resolved view model owner, with the fragment's
 * default factory as the fallback.
 */
package com.raldalor.platform.ui.playwithfriends

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class PlayAgainDialogViewModelsDefault4(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value may resolve the owner now. A null factory from the owner also
        // falls through to the fragment's default.
        val owner = ownerDelegate.value
        // Use the owner's default factory when it has one; otherwise this fragment's default
        // factory.
        return if (owner is HasDefaultViewModelProviderFactory)
            (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        else
            fragment.defaultViewModelProviderFactory
    }
}
