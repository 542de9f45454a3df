/*
 * Keeps a single battery reading. updateBatteryLevel forwards only the first level it receives to
 * batteryLevel and drops every later call for the lifetime of the ViewModel.
 */
package com.raldalor.platform.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

@HiltViewModel
class BatteryViewModel @Inject constructor() : ViewModel() {

    private val _batteryLevel = MutableLiveData<Int>()
    val batteryLevel: LiveData<Int> = _batteryLevel


    /**
     * Set on the first call and never reset.
     */
    private var dialogShown = false

    // Only the first reported level is published
    fun updateBatteryLevel(level: Int) {
        if (!dialogShown) {
            dialogShown = true
            _batteryLevel.postValue(level)
        }
    }

}
