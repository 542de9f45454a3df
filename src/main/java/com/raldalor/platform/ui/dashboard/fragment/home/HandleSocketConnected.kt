/*
 * Handles the socket's connected event for HomeFragment. When SocketManager reports a live
 * connection, it calls hideDialogBar. It then either navigates to the play-with-friend screen or
 * starts SearchingOpponet with the fragment's battle fields as extras. playWithfriendCLicked
 * decides which.
 */
package com.raldalor.platform.ui.dashboard.fragment.home

import android.content.Intent
import android.util.Log
import androidx.navigation.Navigation
import com.raldalor.platform.R
import com.raldalor.platform.socket.SocketManager
import com.raldalor.platform.ui.searchingopponet.SearchingOpponet

fun handleSocketConnected(args: Array<Any?>, fragment: HomeFragment) {
    Log.v("Socket", "${args.contentToString()}")
    // A null instance counts as not connected, because the safe call gives null and null == true
    // is false.
    if (SocketManager.getInstance()?.isConnected == true) {
        Log.v("Socket", "Socket is connected")
        fragment.hideDialogBar()
        // Only the exact string "1" picks navigation. Any other value starts SearchingOpponet,
        // including the "2" that showCountryAccessResult sets before connecting.
        if (fragment.playWithfriendCLicked == "1") {
            val navController = Navigation.findNavController(fragment.requireActivity(), R.id.nav_host_fragment)
            try {
                navController.navigate(R.id.action_viewalltounamentFragment_to_playwithFriendFragment)
            } catch (e: Exception) {

            }
        } else {
            val intent = Intent(fragment.requireActivity(), SearchingOpponet::class.java)
            // The extras are read from the fragment at this moment, so those fields must already
            // be set when the connected event arrives.
            intent.putExtra("battle_id", fragment.battleId)
            intent.putExtra("entryfees", fragment.entryfees)
            intent.putExtra("gameid", fragment.gameid)
            intent.putExtra("gamelink", fragment.gameLink)
            intent.putExtra("wallettype", fragment.wallettype)
            fragment.startActivity(intent)
        }
    } else {
        Log.v("Socket", "Socket is not connected")
    }
}
