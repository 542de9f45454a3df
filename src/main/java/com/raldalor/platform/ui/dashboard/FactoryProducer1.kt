/*
 * Supplies the activity's default ViewModelProvider.Factory, read on each invoke rather than
 * captured when this producer is built.
 */
package com.raldalor.platform.ui.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FactoryProducer1(private val thisViewModels: ComponentActivity) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory =
                            thisViewModels.defaultViewModelProviderFactory
}
