/*
 * Acts as a function that returns the activity's default ViewModelProvider.Factory wherever a
 * factory producer lambda is expected.
 */
package com.raldalor.platform.ui.gameresult

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public  class ViewModelFactoryProducer(private val activity: ComponentActivity):
    () -> ViewModelProvider.Factory {
   override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }


}
