/*
 * Returns the ViewModelStore of the lazily resolved owner, so the first call creates the owner and
 * later calls reuse that same owner.
 */
package com.raldalor.platform.ui.viewallrealmoneygames

import androidx.lifecycle.ViewModelStore
import kotlin.Lazy
import androidx.lifecycle.ViewModelStoreOwner

class ViewAllRealMoneyGamesStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
