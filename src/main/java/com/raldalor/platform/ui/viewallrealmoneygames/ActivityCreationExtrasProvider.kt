package com.raldalor.platform.ui.viewallrealmoneygames

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides the default ViewModel creation extras from the host activity.
 *
 * @param fragment The fragment whose activity provides the creation extras.
 * @param extrasProducer Optional producer for custom creation extras.
 */
class ActivityCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A supplied producer always wins; the activity's default extras are used only when none
        // was given.
        val creationExtrasProducer = { extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras }
        return creationExtrasProducer()
    }
}
