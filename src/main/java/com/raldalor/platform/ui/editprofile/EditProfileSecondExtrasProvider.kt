/*
 * Yields view model creation extras from an optional producer, or else from the activity's
 * defaults.
 */
package com.raldalor.platform.ui.editprofile

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class EditProfileSecondExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // When a producer is given, the activity's default extras are never consulted.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
