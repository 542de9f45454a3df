/*
 * Returns the fragment it was built with, as a Function0 producer.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import androidx.fragment.app.Fragment

class FragmentProvider(private val accountFragment: Fragment) : Function0<Fragment>
{
    override fun invoke(): Fragment
    {
        return accountFragment
    }
}
