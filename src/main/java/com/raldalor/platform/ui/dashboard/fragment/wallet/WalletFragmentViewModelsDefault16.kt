/*
 * Returns the fragment passed to the constructor, the same instance on every call, wherever a
 * fragment-returning function is needed.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class WalletFragmentViewModelsDefault16(private val thisViewModels: Fragment) : Lambda<Fragment>(0), kotlin.jvm.functions.Function0<Fragment> {
    override fun invoke(): Fragment {
        return this.thisViewModels
    }
}
