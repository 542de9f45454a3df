/*
 * Casts the producer's result to ViewModelStoreOwner, throwing when the produced object is not
 * one.
 */
package com.raldalor.platform.ui.playwithfriends

import androidx.lifecycle.ViewModelStoreOwner

class PlayAgainDialogViewModelsDefault5(private val ownerProducer: () -> Any?) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
