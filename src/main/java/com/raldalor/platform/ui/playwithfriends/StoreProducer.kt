/*
 * Returns the owner's ViewModelStore. The Lazy owner is resolved at the first invoke, not when the
 * producer is built.
 */
package com.raldalor.platform.ui.playwithfriends

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class StoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner by ownerDelegate
        return owner.viewModelStore
    }
}
