/*
 * Builds the no-internet dialog. networkStatus is read once to choose the message or to return at
 * once when connected, and read again on every Try Again tap. A tap closes the dialog only when
 * the status is Connected, and otherwise calls onRetry while the dialog stays up. onDismiss is
 * wired to the dialog's dismiss listener.
 */
package com.raldalor.platform.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.TextView
import com.raldalor.platform.R
import com.raldalor.platform.sealed.NetworkStatus
import com.google.android.material.card.MaterialCardView

class NoInternetDialogUtil {
    companion object {
        fun showNoInternetDialog(
            context: Context,
            networkStatus: () -> NetworkStatus,
            onRetry: () -> Unit = {},
            onDismiss: () -> Unit = {}
        ): Dialog {
            // The light theme is a full-screen style, so the dialog covers the screen rather than
            // floating.
            val noInternetDialog = Dialog(context, android.R.style.Theme_Light)
            // requestFeature must run before setContentView, because a window rejects feature
            // requests once its content is set.
            noInternetDialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            noInternetDialog.setContentView(R.layout.nointernetdialog)
            noInternetDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            noInternetDialog.setCanceledOnTouchOutside(false) // Ensure it is not dismissed by touching outside


            // Back press can still cancel the dialog even though outside taps cannot, and
            // cancelling goes through dismiss.
            noInternetDialog.setCancelable(true)
            noInternetDialog.setOnDismissListener { onDismiss() }

            // The safe cast yields null if the view is missing or is not a MaterialCardView, and
            // that sends the code to the else branch.
            val tryAgain = noInternetDialog.findViewById<View>(R.id.tryagain) as? MaterialCardView
            val nointernettext = noInternetDialog.findViewById<TextView>(R.id.nointernettext)
            val chktext = noInternetDialog.findViewById<TextView>(R.id.chktext)

            if (tryAgain != null && nointernettext != null && chktext != null) {
                when (val status = networkStatus()) {
                    is NetworkStatus.Slow -> {
                        nointernettext.text = context.getString(R.string.slow_internet_connection)
                        chktext.text = context.getString(R.string.slow_internet_connection_detected_please_try_again)
                        tryAgain.isEnabled = true
                    }
                    is NetworkStatus.Disconnected -> {
                        nointernettext.text = context.getString(R.string.no_internet)
                        chktext.text = context.getString(R.string.please_check_your_internet_connection)
                        tryAgain.isEnabled = true
                    }
                    is NetworkStatus.Connected -> {
                        // If connected, just dismiss the dialog
                        noInternetDialog.dismiss()
                        return noInternetDialog
                    }
                }

                // Showing happens only after the texts are set, so the first drawn frame already
                // has the right message.
                noInternetDialog.show() // Show the dialog after setting the content
                tryAgain.setOnClickListener {
                    // Recheck network status
                    if (networkStatus() is NetworkStatus.Connected) {
                        noInternetDialog.dismiss() // Dismiss if connected
                    } else {
                        // The dialog's texts are not refreshed here, so onRetry owns any follow-up
                        // such as rechecking or rebuilding.
                        onRetry() // Re-check status
                    }
                }
            } else {
                println("Dialog dismissed: Missing views")
                noInternetDialog.dismiss() // Dismiss dialog if views are null
            }

            // The caller gets the dialog on every path, whether it is showing, already dismissed
            // or never shown.
            return noInternetDialog
        }
    }
}
