package com.raldalor.platform.ui.viewallrealmoneygames

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the ViewModelStore based on the owner associated with the fragment.
 *
 * @param ownerDelegate Delegate to the owner of the ViewModel.
 */
class OwnerViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The lazy owner is resolved on first read and reused after that.
        val owner by ownerDelegate
        return owner.viewModelStore
    }
}
