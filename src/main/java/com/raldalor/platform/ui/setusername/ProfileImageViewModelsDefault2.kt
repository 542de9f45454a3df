/*
 * Supplies the activity's viewModelStore, read from the activity on every invoke rather than
 * captured at construction.
 */
package com.raldalor.platform.ui.setusername

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ProfileImageViewModelsDefault2(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
