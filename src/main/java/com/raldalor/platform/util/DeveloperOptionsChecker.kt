package com.raldalor.platform.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.ApplicationInfo
import android.provider.Settings
import android.view.WindowManager
import java.io.File

object DeveloperOptionsChecker {

    // Method to block screen capture
    fun blockScreenCapture(activity: Activity) {
        // FLAG_SECURE also blanks this window in the recent-apps view.
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    // Check if developer options are enabled
    private fun isDeveloperOptionsEnabled(context: Context): Boolean {
        // A missing setting reads as 0, meaning disabled.
        return Settings.Global.getInt(
            context.contentResolver,
            Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0
        ) != 0
    }

    // Check if USB Debugging is enabled
    private fun isUSBDebuggingEnabled(context: Context): Boolean {
        return Settings.Global.getInt(
            context.contentResolver,
            Settings.Global.ADB_ENABLED, 0
        ) != 0
    }

    // Check if the device is rooted
    private fun isDeviceRooted(): Boolean {
        val paths = arrayOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su"
        )
        // Only the existence of one of these su paths is tested, and any single match reports the
        // device as rooted.
        return paths.any { File(it).exists() }
    }

    // Check if the app is debuggable
    private fun isDebuggable(context: Context): Boolean {
        // A debuggable build makes checkAndShowDeveloperOptionsDialog skip every check, so the
        // dialog never shows.
        return (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    // Check for developer options, USB debugging, root access, and signed build
    fun checkAndShowDeveloperOptionsDialog(context: Context): Boolean {
        // Consider the app as a signed build if it's not debuggable
        if (isDebuggable(context)) {
            // If debuggable, skip the check
            return false // Assuming the app should continue running in debug mode
        }

        // Check for developer options, USB debugging, or root access
        if (isDeveloperOptionsEnabled(context) || isUSBDebuggingEnabled(context) || isDeviceRooted()) {
            // Show dialog and exit if developer options or USB debugging is enabled, or the device is rooted
            showDeveloperOptionsDialog(context)
            // Returns true only when the dialog was shown. InfoPage ignores the result.
            return true // Developer options, USB debugging, or root access is enabled, so the user was warned
        }
        return false // Neither developer options, USB debugging, nor root access is enabled
    }

    /**
     * The dialog cannot be cancelled, so back and outside taps do not close it. Exit finishes
     * every activity in the task, but if context is not an Activity it only dismisses the dialog.
     */
    private fun showDeveloperOptionsDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Security Risk Detected")
            .setMessage("This app cannot run on rooted devices or with Developer Options or USB Debugging enabled. Please disable them and try again.")
            .setCancelable(false) // Disabling cancel (back button) to enforce decision
            .setPositiveButton("Exit") { dialog, _ ->
                dialog.dismiss()
                (context as? Activity)?.finishAffinity() // Close all activities
            }
            .show()
    }
}
