/*
 * Builds the CreationExtras for view model creation. It prefers the caller's producer, then the
 * owner's default extras when the owner implements HasDefaultViewModelProviderFactory, then
 * CreationExtras.Empty. The lazy owner is read only when the producer is null or returns null.
 */
package com.raldalor.platform.ui.viewallrealmoneygames

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ViewAllRealMoneyGamesExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
