/*
 * Exposes one fragment as a no-argument function that returns it on every call.
 */
package com.raldalor.platform.ui.playwithfriends

import androidx.fragment.app.Fragment

private class ViewModelFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
