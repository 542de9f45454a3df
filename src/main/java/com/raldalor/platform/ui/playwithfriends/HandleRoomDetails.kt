/*
 * Turns the room-details socket response into screen state. A known error message hides the room
 * panel, shows the placeholder image and a snackbar. Otherwise the room id is filled in, the
 * waiting state with a spinning icon is shown, the start time is stored and startTimerLoop is
 * called. Failures inside the try end in the same error layout, with the exception message.
 */
package com.raldalor.platform.ui.playwithfriends

import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.raldalor.platform.util.snackBarForRelativeLayout
import org.json.JSONObject

/**
 * Handles the room details response: shows the error in a snackbar, or shows the
 * created room and starts waiting for an opponent.
 * */
fun CreateRoomFragment.handleRoomDetails(args: Array<Any>) {
    // Parsing sits outside the try, so an empty args array or a non-JSON first argument throws out
    // of this function instead of reaching the error layout.
    val data = JSONObject(args[0].toString())
    Log.v("Scoketresponse", data.toString())
    try {
        // optString does not throw when message is absent, so a response without it falls through
        // to the success branch.
        val errorMessage = data.optString("message")
        if (errorMessage == "Player doesn't have sufficient balance") {
            createroomBinding.crearoomLay.visibility = View.GONE
            createroomBinding.relayoutimage.visibility = View.VISIBLE
            snackBarForRelativeLayout(errorMessage, "",createroomBinding.r1)
        } else if (errorMessage == "You are already in a Room!") {
            createroomBinding.crearoomLay.visibility = View.GONE
            createroomBinding.relayoutimage.visibility = View.VISIBLE
            snackBarForRelativeLayout(errorMessage, "", createroomBinding.r1)
        } else {
            // If room_id is absent, getString throws before any view changes, and the catch below
            // logs the error and shows it instead of the room.
            room_id = data.getString("room_id")
            // game_coordinates is read with optString, so a missing value does not send the
            // response to the error layout.
            game_coordinates = data.optString("game_coordinates")
            createroomBinding.crearoomLay.visibility = View.VISIBLE
            createroomBinding.edjoinroom.setText(room_id)
            createroomBinding.waitingtext.visibility = View.VISIBLE
            createroomBinding.opponenetname.visibility = View.GONE
            createroomBinding.waitingtext.text = "Waiting for Opponent to join"
            createroomBinding.progressBar.visibility=View.VISIBLE
            createroomBinding.ivProfile.visibility=View.GONE
            // Pivots of 0.5 relative to the icon itself spin it about its centre. With 5000 ms per
            // turn and INFINITE repeats, it turns 72 degrees a second until the animation is
            // cleared.
            val rotate = RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            rotate.duration = 5000
            rotate.repeatCount = Animation.INFINITE
            rotate.interpolator = LinearInterpolator()
            createroomBinding.waitingIcon.visibility = View.VISIBLE
            createroomBinding.waitingIcon.startAnimation(rotate)
            // elapsedRealtime is a monotonic clock, so the stored start is unaffected by
            // wall-clock changes. It is set before startTimerLoop runs.
            startTimeMillis = SystemClock.elapsedRealtime()

            startTimerLoop()
        }
    } catch (e: Exception) {
        Log.e("Scoketresponse", "Room details handling failed", e)
        createroomBinding.crearoomLay.visibility = View.GONE
        createroomBinding.relayoutimage.visibility = View.VISIBLE
        snackBarForRelativeLayout(e.message ?: "Could not load room details", "", createroomBinding.r1)
    }
}
internal fun roomdetailsJob(args: Array<Any>, fragment: CreateRoomFragment) = fragment.handleRoomDetails(args)
