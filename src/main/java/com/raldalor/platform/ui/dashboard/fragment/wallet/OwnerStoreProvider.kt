/*
 * Returns the lazily resolved owner's ViewModelStore; the first invocation triggers the lazy
 * initialisation.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class OwnerStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>):  Function0<ViewModelStore>
{
    override fun invoke(): ViewModelStore
    {
        return ownerDelegate.value.viewModelStore
    }
}
