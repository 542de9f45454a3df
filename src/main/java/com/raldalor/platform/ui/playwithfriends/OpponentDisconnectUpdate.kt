/*
 * Shows the opponent-left panel on the dialog's binding and sets the retry button to stop the
 * countdown, delete the saved opponent name and picture, and close the dialog.
 */
package com.raldalor.platform.ui.playwithfriends

import android.view.View
import com.raldalor.platform.R

class OpponentDisconnectUpdate(private val dialog: PlayAgainDialog) {
    operator fun invoke() {
        dialog.playagainpageBinding.apply {
            opponentdisconnectlay.visibility = View.VISIBLE
            nointernettext.text = dialog.getString(R.string.opponet_left)
            tryagain.setOnClickListener {
                dialog.stopCountdown()
                // If default_pre is null, editor stays null and the removals and apply below do
                // nothing.
                dialog.editor = dialog.default_pre?.edit()
                dialog.editor?.remove("opponenetusername")
                dialog.editor?.remove("opponenetprofilepic")
                dialog.editor?.apply()
                // Exits only after apply has queued the removals.
                dialog.dismissDialogAndExit()
            }
        }
    }
}
internal fun onOpponentDisconnect(dialog: PlayAgainDialog) = OpponentDisconnectUpdate(dialog)()
