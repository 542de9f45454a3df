/*
 * Forwards each invoke directly to the wrapped owner producer and returns its result, with no
 * caching, so the producer runs on every call.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class WalletFragmentViewModelsDefault22(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStoreOwner>(0), kotlin.jvm.functions.Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke()
    }
}
