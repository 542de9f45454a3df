/*
 * Supplies the activity's view model store through a zero-argument function, reading it from the
 * activity on each invocation.
 */
package com.raldalor.platform.ui.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class MainHomeViewModelStore(private val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.activity.viewModelStore
    }
}
