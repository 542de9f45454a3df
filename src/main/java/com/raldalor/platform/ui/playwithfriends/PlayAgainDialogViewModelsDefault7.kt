/*
 * Supplies the CreationExtras for a view model owner that is resolved lazily, preferring extras
 * from an optional producer.
 */
package com.raldalor.platform.ui.playwithfriends

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class PlayAgainDialogViewModelsDefault7(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Caller-supplied extras win; otherwise the owner's default extras, or empty extras when
        // the owner offers none.
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // Only reached when the producer is absent or returns null, so the lazy owner is never
        // resolved while caller extras are in use.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) (owner as HasDefaultViewModelProviderFactory)
            .defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
