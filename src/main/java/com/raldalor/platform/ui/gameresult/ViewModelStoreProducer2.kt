/*
 * Returns the activity's ViewModelStore on each invoke, scoping any ViewModels fetched through it
 * to that activity.
 */
package com.raldalor.platform.ui.gameresult

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public  class ViewModelStoreProducer2(  private val activity: ComponentActivity
):
    () -> ViewModelStore {
   override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }


}
