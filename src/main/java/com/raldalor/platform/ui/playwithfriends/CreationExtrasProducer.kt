/*
 * Supplies the CreationExtras used to create a ViewModel. An explicit producer wins; otherwise the
 * lazily held owner's default extras are used, and if there is no owner default, the extras are
 * empty.
 */
package com.raldalor.platform.ui.playwithfriends

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The Lazy owner is read only when no explicit producer was passed, so it is never
        // resolved otherwise.
        return extrasProducer?.invoke() ?: run {
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
