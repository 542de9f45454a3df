/*
 * Runs the create-room wait timeout, ticking every 5 ms. Each tick raises the fragment's progress
 * bar as time runs out. On finish, it clears the fragment's countDownTimer, fills the bar, stops
 * the waiting icon and leaves the screen, disconnecting the socket first when it is connected.
 */
package com.raldalor.platform.ui.playwithfriends

import android.os.CountDownTimer
import android.util.Log
import com.raldalor.platform.socket.SocketManager

class RoomCountDownTimer(private val totalTime: Int,private val fragment: CreateRoomFragment,millisInFuture: Long): CountDownTimer(millisInFuture, 5) {

    override fun onTick(millisUntilFinished: Long) {
        // Calculate progress percentage (elapsed / total * 100)
        val progressPercentage =
            100 - ((millisUntilFinished.toFloat() / totalTime) * 100).toInt()

        // Update the ProgressBar
        fragment.createroomBinding.progressBar.progress = progressPercentage

        // Remaining time in seconds
        val secondsRemaining = (millisUntilFinished / 1000) % 60
        val timeRemaining = String.format("%02d seconds remaining", secondsRemaining)

        // Log the progress and remaining time
        Log.v("ProgressBar", "Progress: $progressPercentage%, Time: $timeRemaining")
    }

    override fun onFinish() {
        // Whatever timer the fragment holds is cancelled and dropped, so the fragment keeps no
        // reference to it after finishing.
        fragment.countDownTimer?.cancel()
        fragment.countDownTimer = null
        fragment.createroomBinding.progressBar.progress = 100

        fragment.createroomBinding.waitingIcon.clearAnimation()
        try {
            if (SocketManager.getInstance()?.isConnected() == true) {
                SocketManager.getInstance()?.disconnect()
                fragment.navController.popBackStack()
            } else {
                fragment.navController.popBackStack()
            }

        } catch (e: Exception) {
            Log.v("exception",e.toString())
        }

        Log.v("timercancel","timercancel")


    }
}
