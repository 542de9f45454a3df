package com.raldalor.platform.ui.viewallrealmoneygames

import androidx.fragment.app.Fragment

/**
 * Provides the fragment itself.
 *
 * @param fragment The fragment to be provided.
 */
class SelfFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        // Returns the captured fragment itself, never its activity.
        return fragment
    }
}
