/*
 * Builds CreationExtras for an activity-scoped ViewModel. The optional producer's result is used
 * when it is non-null; otherwise the host activity's default extras are used.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtras(private val extrasProducer: Function0<CreationExtras?>?, private val accountFragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val result = extrasProducer?.invoke()
        if (result != null) {
            return result
        }
        return accountFragment.requireActivity().defaultViewModelCreationExtras
    }
}
