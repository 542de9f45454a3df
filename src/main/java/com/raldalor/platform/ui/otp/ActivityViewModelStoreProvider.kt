/*
 * Returns the activity's ViewModelStore on every call, so callers can take the store as a plain
 * function.
 */
package com.raldalor.platform.ui.otp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activity: ComponentActivity)
    : () -> ViewModelStore {
    override fun invoke(
    ): ViewModelStore {
       return activity.viewModelStore
    }
}
