package com.raldalor.platform.util

import android.app.Activity
import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * In-app update check through Play's app-update library: on creation it asks Play for an update
 * and, when one is available, starts the immediate flow (flexible where immediate is not allowed);
 * the activity hands the flow's result to handleUpdateResult.
 */
class UpdateManager(private val activity: Activity, private val requestCode: Int) {
    private val appUpdateManager by lazy { AppUpdateManagerFactory.create(activity) }

    init { checkForUpdate() }

    fun checkForUpdate() {
        runCatching {
            appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
                if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) return@addOnSuccessListener
                val type = if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
                if (info.isUpdateTypeAllowed(type)) appUpdateManager.startUpdateFlowForResult(info, type, activity, requestCode)
            }.addOnFailureListener { Log.d("UpdateManager", "update check failed: ${it.message}") }
        }.onFailure { Log.d("UpdateManager", "update check failed: ${it.message}") }
    }

    /** A declined or failed update is logged; the next check asks again. */
    fun handleUpdateResult(requestCode: Int, resultCode: Int) {
        if (requestCode == this.requestCode && resultCode != Activity.RESULT_OK) Log.d("UpdateManager", "update flow ended: $resultCode")
    }
}
