/*
 * Casts the result of an untyped producer to ViewModelStoreOwner; any other result type makes
 * invoke throw ClassCastException.
 */
package com.raldalor.platform.ui.viewallrealmoneygames

import androidx.lifecycle.ViewModelStoreOwner

class ViewAllRealMoneyGamesOwnerProducer(
    private val ownerProducer: Function0<Any>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {

        return ownerProducer() as ViewModelStoreOwner
    }
}
