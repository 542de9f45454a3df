/*
 * Returns the ViewModelStore of the lazily held owner; the first call forces the Lazy to create
 * the owner, and later calls reuse it and reread its store.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class WalletFragmentViewModelsDefault18(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val viewModelStore = this.ownerDelegate.value.viewModelStore
        return viewModelStore
    }
}
