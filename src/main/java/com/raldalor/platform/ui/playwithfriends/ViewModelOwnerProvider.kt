/*
 * Wraps an owner-producing function, so each call runs the producer again with no caching.
 */
package com.raldalor.platform.ui.playwithfriends

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
