/*
 * Builds the CreationExtras used when a ViewModel is created. It follows the same fallback order
 * as ViewModelCreationExtrasProvider: the producer's result first, then the owner's default
 * extras, then an empty set.
 */
package com.raldalor.platform.ui.playwithfriends

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ViewModelCreationExtrasProviderAlt(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras //  Use extras from the producer
        }
        val owner = ownerDelegate.value
        // An owner that lacks a default factory contributes no extras, so Empty is returned.
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
