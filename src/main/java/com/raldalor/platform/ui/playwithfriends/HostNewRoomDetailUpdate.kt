/*
 * Reads the first argument as JSON and copies the room id and game coordinates from its
 * roomDetails object onto the dialog.
 */
package com.raldalor.platform.ui.playwithfriends

import org.json.JSONObject

class HostNewRoomDetailUpdate(
    private val args: Array<out Any>,
    private val dialog: PlayAgainDialog
) {
    operator fun invoke() {
        val data = JSONObject(args[0].toString())
        val roomDetails = data.optJSONObject("roomDetails")
        // Throws if roomDetails is missing; a missing key inside it gives an empty string.
        dialog.roomid = roomDetails!!.optString("room_id")
        dialog.gamecoordinate = roomDetails.optString("game_coordinates")
    }
}
internal fun onHostNewRoomDetail(args: Array<out Any>, dialog: PlayAgainDialog) = HostNewRoomDetailUpdate(args, dialog)()
