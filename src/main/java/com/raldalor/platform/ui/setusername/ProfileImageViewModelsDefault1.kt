/*
 * Supplies the activity's defaultViewModelProviderFactory, read afresh from the activity on every
 * invoke rather than at construction.
 */
package com.raldalor.platform.ui.setusername

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ProfileImageViewModelsDefault1(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
