/*
 * Returns the wrapped fragment itself each time it is invoked.
 */
package com.raldalor.platform.ui.prizebreakupleaderboard

import androidx.fragment.app.Fragment

class FragmentViewModelOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
