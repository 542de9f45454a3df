/*
 * Returns the fragment given to the constructor, the same instance on every call, for use as a
 * fragment-returning function.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class WalletFragmentViewModelsDefault31(private val thisViewModels: Fragment) : Lambda<Fragment>(0), kotlin.jvm.functions.Function0<Fragment> {
    override fun invoke(): Fragment {
        return this.thisViewModels
    }
}
