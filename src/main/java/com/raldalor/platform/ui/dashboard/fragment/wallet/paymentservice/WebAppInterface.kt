package com.raldalor.platform.ui.dashboard.fragment.wallet.paymentservice

import android.app.Activity
import android.util.Log
import android.webkit.JavascriptInterface
import android.widget.Toast

class WebAppInterface(private val activity: Activity) {

    /**
     * Only methods carrying this annotation can be called from page script.
     */
    @JavascriptInterface
    fun onQuitGameEvent(eventData: String) {
        // Called from the WebView's JavaScript when the game is quit
        Log.d("WebView", "Quit Game Event Data: $eventData")

        // Script calls arrive off the main thread, so the toast and finish() must be posted to the
        // UI thread.
        activity.runOnUiThread {
            // Show the event data and finish the activity
            Toast.makeText(activity, "Quit Game Event: $eventData", Toast.LENGTH_LONG).show()

            activity.finish()
        }
    }
}
