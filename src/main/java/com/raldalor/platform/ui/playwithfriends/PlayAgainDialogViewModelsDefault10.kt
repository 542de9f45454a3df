/*
 * Supplies the ViewModelStore of a lazily resolved owner; reading the Lazy value creates that
 * owner on first use.
 */
package com.raldalor.platform.ui.playwithfriends

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PlayAgainDialogViewModelsDefault10(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val owner = ownerDelegate.value
        return owner.viewModelStore
    }
}
