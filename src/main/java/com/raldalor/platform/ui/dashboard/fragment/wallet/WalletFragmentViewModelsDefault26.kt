/*
 * Returns the fragment supplied at construction, identical on every call, wherever a function
 * returning a fragment is expected.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class WalletFragmentViewModelsDefault26(private val thisViewModels: Fragment) : Lambda<Fragment>(0), kotlin.jvm.functions.Function0<Fragment> {
    override fun invoke(): Fragment {
        return this.thisViewModels
    }
}
