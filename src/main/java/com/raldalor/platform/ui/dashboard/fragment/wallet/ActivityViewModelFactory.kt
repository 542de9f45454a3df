/*
 * Returns the host activity's default ViewModelProvider.Factory each time it is invoked;
 * requireActivity throws IllegalStateException if the fragment is detached.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(private val accountFragment: Fragment) : Function0<ViewModelProvider.Factory>
{
    override fun invoke(): ViewModelProvider.Factory
    {
        return accountFragment.requireActivity().defaultViewModelProviderFactory
    }
}
