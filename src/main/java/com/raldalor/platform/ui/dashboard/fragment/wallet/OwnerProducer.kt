/*
 * Forwards each call to the wrapped producer and returns the owner it yields.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner>
{
    override fun invoke(): ViewModelStoreOwner
    {
        return ownerProducer()
    }
}
