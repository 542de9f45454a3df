/*
 * Returns the host activity's ViewModelStore, so any view model obtained through it is scoped to
 * the activity.
 */
package com.raldalor.platform.ui.dashboard.fragment.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
