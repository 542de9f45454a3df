/*
 * Produces CreationExtras by calling extrasProducer when present; with a null producer it uses the
 * activity's defaultViewModelCreationExtras, looked up on each invoke.
 */
package com.raldalor.platform.ui.setusername

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ProfileImageViewModelsDefault9(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
