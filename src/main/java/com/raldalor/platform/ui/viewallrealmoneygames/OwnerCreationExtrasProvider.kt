package com.raldalor.platform.ui.viewallrealmoneygames

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides the creation extras for ViewModel based on the owner associated with the fragment.
 *
 * @param extrasProducer Optional producer for custom creation extras.
 * @param ownerDelegate Delegate to the owner of the ViewModel.
 */
class OwnerCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Order: supplied producer, then the owner's default extras if it has them, else
        // CreationExtras.Empty, so never null.
        return extrasProducer?.invoke()
            ?: (
                ownerDelegate.value as?
                    androidx.lifecycle.HasDefaultViewModelProviderFactory
                )?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
    }
}
