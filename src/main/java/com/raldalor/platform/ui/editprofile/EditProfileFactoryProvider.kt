/*
 * Exposes the activity's default view model factory as a no-argument function.
 */
package com.raldalor.platform.ui.editprofile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class EditProfileFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    /**
     * The factory is read on each call, not captured at construction.
     */
    override fun invoke() = activity.defaultViewModelProviderFactory
}
