/*
 * Supplies CreationExtras for a view model: the producer's extras when it returns some, otherwise
 * the host activity's defaults.
 */
package com.raldalor.platform.ui.dashboard.fragment.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A missing producer and a producer that returns null both fall through to the activity.
        var creationExtras = extrasProducer?.invoke()
        return if (creationExtras != null) {
            creationExtras
        } else {
            fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
