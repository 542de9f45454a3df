/*
 * Handles the opponent-disconnect socket event on CreateRoomFragment by showing the disconnect
 * panel with the opponent-left text and wiring its try-again button. When tapped while the socket
 * is connected, the button disconnects it and stops SocketService before navigating back.
 * Otherwise it only navigates back. opponentdisconnectJob forwards the event arguments to the
 * fragment.
 */
package com.raldalor.platform.ui.playwithfriends

import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import com.raldalor.platform.R
import com.raldalor.platform.socket.SocketManager
import com.raldalor.platform.util.SocketService
import java.util.Arrays

fun CreateRoomFragment.handleOpponentDisconnect(args: Array<Any>) {
    try {
        // The arguments are turned into a string only for logging; nothing else reads them.
        val response = Arrays.toString(args)
        Log.v("oppoenetdisconecctresponse", response)
        createroomBinding.opponentdisconnectlay.visibility = View.VISIBLE
        createroomBinding.nointernettext.text=requireContext().getString(R.string.opponet_left)
        createroomBinding.tryagain.setOnClickListener {
            try {
                // A null SocketManager instance does not equal true, so it takes the else branch
                // and only pops the back stack.
                if (SocketManager.getInstance()?.isConnected() == true) {
                    SocketManager.getInstance()?.disconnect()
                    val intent = Intent(requireActivity(), SocketService::class.java)
                    intent.putExtra("auth_token", authToken)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        requireActivity().stopService(intent)
                    } else {
                        requireActivity().stopService(intent)
                    }
                    navController.popBackStack()
                } else {
                    navController.popBackStack()
                }
            } catch (e: Exception) {
                Log.v("Exception", e.toString())
            }
        }
    } catch (e: NullPointerException) {
    }
}
internal fun opponentdisconnectJob(args: Array<Any>, fragment: CreateRoomFragment) = fragment.handleOpponentDisconnect(args)
