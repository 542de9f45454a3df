package com.raldalor.platform.ui.viewallrealmoneygames

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provides the ViewModelStore associated with the host activity of the fragment.
 *
 * @param fragment The fragment whose activity provides the ViewModelStore.
 */
class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // requireActivity throws if the fragment is detached; ViewModels from this store are
        // shared with the activity.
        val storeProducer = { fragment.requireActivity().viewModelStore }
        return storeProducer()
    }
}
