package com.raldalor.platform.ui.viewallrealmoneygames

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the ViewModelStoreOwner for a ViewModel.
 *
 * @param ownerProducer Function to retrieve the ViewModelStoreOwner.
 */
class ViewModelOwnerProvider(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // Calls the producer on every invoke; nothing is cached here.
        return ownerProducer()
    }
}
