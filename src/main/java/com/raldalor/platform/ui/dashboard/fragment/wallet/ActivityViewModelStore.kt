/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there are shared with the
 * activity and outlive the fragment.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val accountFragment: Fragment) : Function0<ViewModelStore>
{
    override fun invoke(): ViewModelStore
    {
        return accountFragment.requireActivity().viewModelStore
    }
}
