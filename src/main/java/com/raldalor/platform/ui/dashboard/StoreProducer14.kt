/*
 * Supplies the activity's own ViewModelStore, so view models fetched through it are scoped to that
 * activity.
 */
package com.raldalor.platform.ui.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class StoreProducer14(private val thisViewModels: ComponentActivity) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
