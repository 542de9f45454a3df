/*
 * Supplies view model creation extras from an optional producer, with the activity's defaults as
 * fallback.
 */
package com.raldalor.platform.ui.editprofile

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class EditProfileExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Each call runs the producer again, so nothing is cached between calls.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
