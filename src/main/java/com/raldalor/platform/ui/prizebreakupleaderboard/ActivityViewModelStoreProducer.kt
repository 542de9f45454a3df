/*
 * Returns the hosting activity's ViewModelStore, so ViewModels resolved through it are shared with
 * that activity.
 */
package com.raldalor.platform.ui.prizebreakupleaderboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
