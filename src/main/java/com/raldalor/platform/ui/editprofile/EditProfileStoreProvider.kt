/*
 * Exposes the activity's view model store as a no-argument function.
 */
package com.raldalor.platform.ui.editprofile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class EditProfileStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    /**
     * The store is read on each call rather than captured at construction.
     */
    override fun invoke() = activity.viewModelStore
}
