/*
 * Returns the ViewModelStore of the lazily resolved owner. The first call resolves ownerDelegate,
 * and later calls reuse that owner.
 */
package com.raldalor.platform.ui.playwithfriends

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
