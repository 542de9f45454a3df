/*
 * Handles a private-room acceptance by recording the opponent's id, name and picture, then shows
 * an acceptance message and enables the start card, whose click starts the battle for the current
 * room.
 */
package com.raldalor.platform.ui.playwithfriends

import com.raldalor.platform.R
import org.json.JSONObject

internal fun PlayAgainDialog.handlePrivateRoomResponse(args: Array<Any>) {
    // The first argument's string form must be a JSON object, and optString gives an empty string
    // for any missing key.
    val data = JSONObject(args[0].toString())
    opponentuserid = data.optString("user_id")
    val fullName = data.optString("full_name")
    val profilePic = data.optString("profile_picture")
    // When default_pre is null, the name and picture are not saved.
    default_pre?.edit()?.putString("opponenetusername", fullName)?.apply()
    default_pre?.edit()?.putString("opponenetprofilepic", profilePic)?.apply()
    playagainpageBinding.waitingtext.text="$fullName has accepted your request"
    playagainpageBinding.waitingtext.setTextColor(requireContext().getColor(R.color.bluenew))
    playagainpageBinding.startplayingCard.apply{
        isEnabled = true

        setCardBackgroundColor(requireContext().getColor(R.color.blue))
        strokeColor = requireContext().getColor(R.color.blue)

        // The click stops the countdown before sending the start-battle request for roomid in
        // "deposit" mode.
        setOnClickListener {
            attachView()
            stopCountdown()
            createjosnfrstartbattle(roomid, "deposit")

        }
    }
}
/**
 * Offers the same handling as a plain function that takes the dialog as a parameter.
 */
internal fun onUpdatePrivateRoom(args: Array<Any>, dialog: PlayAgainDialog) = dialog.handlePrivateRoomResponse(args)
