/*
 * Returns the activity's defaultViewModelProviderFactory, reading the property at each invocation
 * rather than capturing it at construction time.
 */
package com.raldalor.platform.ui.gameresult

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class FactoryProvider1(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
