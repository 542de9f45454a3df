/*
 * Returns the fragment passed at construction, as a Function0 producer.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import androidx.fragment.app.Fragment

class ParentFragmentProvider(private val accountFragment: Fragment) : Function0<Fragment>
{
    override fun invoke(): Fragment
    {
        return accountFragment
    }
}
