/*
 * Calls the wrapped owner producer afresh on every invoke and returns its result; nothing is
 * cached, so each call runs the producer again.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class WalletFragmentViewModelsDefault17(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStoreOwner>(0), kotlin.jvm.functions.Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke()
    }
}
