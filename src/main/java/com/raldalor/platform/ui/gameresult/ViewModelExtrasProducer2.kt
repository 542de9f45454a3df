/*
 * Returns CreationExtras on invoke, using the supplied producer when it is not null and otherwise
 * the activity's default extras.
 */
package com.raldalor.platform.ui.gameresult

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public  class ViewModelExtrasProducer2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
):
    () -> CreationExtras {
   override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }


}
