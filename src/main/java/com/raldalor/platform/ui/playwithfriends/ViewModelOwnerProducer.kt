/*
 * Runs the wrapped producer on each invoke and casts the result to ViewModelStoreOwner, throwing
 * for any other type.
 */
package com.raldalor.platform.ui.playwithfriends

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
