/*
 * Picks the ViewModelProvider.Factory for the fragment's view models. On each call it resolves the
 * lazy owner and uses that owner's default factory if the owner provides one, and otherwise the
 * fragment's own default factory.
 */
package com.raldalor.platform.ui.viewallrealmoneygames

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewAllRealMoneyGamesDefaultFactoryProducer(
    private val viewModelsFragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return when (val owner = ownerDelegate.value) {
            is HasDefaultViewModelProviderFactory ->
                owner.defaultViewModelProviderFactory
            else -> null
        } ?: viewModelsFragment.defaultViewModelProviderFactory
    }
}
