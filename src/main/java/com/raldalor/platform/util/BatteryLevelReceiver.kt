/*
 * Passes the broadcast battery level to the view model only when it is 0 to 3, ignoring a missing
 * extra (read as -1), and then calls the supplied unregister callback.
 */
package com.raldalor.platform.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.raldalor.platform.viewmodel.BatteryViewModel

class BatteryLevelReceiver(
    private val context: Context,
    private val batteryViewModel: BatteryViewModel,
    private val unregisterCallback: () -> Unit
) : BroadcastReceiver() {
    override fun onReceive(ctx: Context?, intent: Intent?) {
        val batteryLevel = intent?.getIntExtra("level", -1)
        if (batteryLevel != null && batteryLevel >= 0 && batteryLevel < 4) {
            batteryViewModel.updateBatteryLevel(batteryLevel)
            unregisterCallback()
        }
    }
}
