/*
 * Supplies CreationExtras for a ViewModel lookup, using the given producer's result when it is
 * non-null and otherwise the hosting activity's defaults.
 */
package com.raldalor.platform.ui.prizebreakupleaderboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
