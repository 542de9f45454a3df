/*
 * Wraps a fragment in a no-argument function that returns that same fragment on every call.
 */
package com.raldalor.platform.ui.viewallrealmoneygames

import androidx.fragment.app.Fragment

class ViewAllRealMoneyGamesFragmentProducer(
    val viewModelsFragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return viewModelsFragment
    }
}
