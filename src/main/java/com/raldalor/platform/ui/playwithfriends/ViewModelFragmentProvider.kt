/*
 * Returns the same Fragment instance it was built with on every call.
 */
package com.raldalor.platform.ui.playwithfriends

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke() = thisViewModels
}
