package com.raldalor.platform.ui.viewallrealmoneygames

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Provides the default ViewModel factory from the host activity.
 *
 * @param fragment The fragment whose activity provides the ViewModel factory.
 */
class ActivityViewModelFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Uses the activity's default factory rather than the fragment's; throws if the fragment
        // is detached.
        val factoryProducer = { fragment.requireActivity().defaultViewModelProviderFactory }
        return factoryProducer()
    }
}
