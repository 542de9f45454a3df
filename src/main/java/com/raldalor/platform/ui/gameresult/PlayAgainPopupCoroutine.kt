/*
 * Reacts to a play-again payload. It reads the roomDetails object from the first argument, then
 * either shows its message as a snackbar or, for any other message, opens the play-again request
 * screen with the offered room's details plus the current match's entry and opponent data.
 */
package com.raldalor.platform.ui.gameresult

import android.content.Intent
import android.util.Log

import com.raldalor.platform.ui.playwithfriends.PlayAgainPageRequest
import com.raldalor.platform.util.snackBarForRelativeLayout

import org.json.JSONObject

class PlayAgainPopupCoroutine(
    private val args: Array<Any>,
    private val room: BattlePlaySuccessFromRoom
) {
    suspend operator fun invoke() {
        val data = JSONObject(args[0].toString())
        Log.v("playAgainPopUpdetails", data.toString())
        
        // roomDetails must be present; a missing object makes the !! below throw before any UI
        // change.
        val jdata = data.optJSONObject("roomDetails")
        val roomdetailsmsg = jdata!!.optString("message")
        
        // Only these three exact strings are treated as refusals and shown on r1; any other text,
        // including a differently worded refusal, falls through to the request screen.
        if (roomdetailsmsg == "Player doesn't have sufficient balance") {
            snackBarForRelativeLayout(roomdetailsmsg, "", room.realmoneyresultBinding.r1)
        } else if (roomdetailsmsg == "You are already in a Room!") {
            snackBarForRelativeLayout(roomdetailsmsg, "", room.realmoneyresultBinding.r1)
        } else if (roomdetailsmsg == "Opponent rejected your request!") {
            snackBarForRelativeLayout(roomdetailsmsg, "", room.realmoneyresultBinding.r1)
        } else {
            val user_idnew = jdata.optString("user_id")
            val full_namenew = jdata.optString("full_name")
            val usernamenew = jdata.optString("name")
            val profilepicnew = jdata.optString("profile_picture")
            val room_idddddddddddddnew = jdata.optString("room_id")
            val game_coordinatesnew = jdata.optString("game_coordinates")
            
            // Values from roomDetails describe the offered room, while the entry fee, prize and
            // opponent extras come from this activity's current fields; this activity stays open
            // after launching.
            val intent = Intent(room, PlayAgainPageRequest::class.java)
            intent.putExtra("user_id", user_idnew)
            intent.putExtra("full_name", full_namenew)
            intent.putExtra("profile_picture", profilepicnew)
            intent.putExtra("room_id", room_idddddddddddddnew)
            intent.putExtra("game_coordinates", game_coordinatesnew)
            intent.putExtra("entryfees", room.entryfees)
            intent.putExtra("winPrizeForCreateRoom", room.winPrizeForCreateRoom)
            intent.putExtra("opponentuserid", room.opponentuserid)
            intent.putExtra("opponenetusername", room.opponenetusername)
            intent.putExtra("opponenetprofilepic", room.opponenetprofilepic)
            room.startActivity(intent)
        }
    }
}
internal suspend fun handlePlayAgainPopUp(args: Array<Any>, room: BattlePlaySuccessFromRoom) = PlayAgainPopupCoroutine(args, room)()
