package com.raldalor.platform.ui.playwithfriends

import androidx.lifecycle.ViewModelStoreOwner

// Supplies the ViewModelStoreOwner produced by the given producer.
class OwnerStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * Calls the producer on every invocation, with no caching between calls.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
