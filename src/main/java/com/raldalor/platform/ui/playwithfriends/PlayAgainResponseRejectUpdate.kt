/*
 * Handles a declined play-again request: shows the decline text on the waiting label and in a
 * non-cancelable alert, whose OK button stops the countdown, deletes the saved opponent details
 * and closes the dialog.
 */
package com.raldalor.platform.ui.playwithfriends

import android.app.AlertDialog
import org.json.JSONObject

class PlayAgainResponseRejectUpdate(
    private val args: Array<out Any>,
    private val dialog: PlayAgainDialog
) {
    operator fun invoke() {
        // Throws if the payload is not valid JSON
        JSONObject(args[0].toString())
        dialog.playagainpageBinding.apply {
            waitingtext.text = dialog.opponenetusername + " has declined your request."
            val message = dialog.opponenetusername + " has declined your request."
            // requireContext throws if the dialog is no longer attached; because the alert cannot
            // be cancelled, OK is its only way out.
            AlertDialog.Builder(dialog.requireContext())
                .setMessage(message).setCancelable(false)
                .setPositiveButton("OK") { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    dialog.stopCountdown()
                    // With no default_pre, nothing is removed, but the dialog still exits.
                    dialog.editor = dialog.default_pre?.edit()
                    dialog.editor?.remove("opponenetusername")
                    dialog.editor?.remove("opponenetprofilepic")
                    dialog.editor?.apply()
                    dialog.dismissDialogAndExit()
                }.show()
        }
    }
}
internal fun onPlayAgainResponseReject(args: Array<out Any>, dialog: PlayAgainDialog) = PlayAgainResponseRejectUpdate(args, dialog)()
