/*
 * Returns the given activity's viewModelStore, reading the property afresh each time it is
 * invoked.
 */
package com.raldalor.platform.ui.gameresult

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class StoreProvider2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
