package com.raldalor.platform.ui.viewallrealmoneygames

import android.content.Intent
import android.util.Log
import androidx.navigation.Navigation
import com.raldalor.platform.R
import com.raldalor.platform.socket.SocketManager
import com.raldalor.platform.ui.searchingopponet.SearchingOpponet
import java.util.Arrays

/**
 * Handles the socket connection event.
 * Navigates to the appropriate fragment or activity based on whether the play-with-friend option is clicked.
 *
 * @param args Varargs array containing the event details.
 */
internal fun ViewAllRealMoneyGamesFragment.OnConnected(args: Array<out Any?>) {
    Log.v("Socket", Arrays.toString(args))

    // getInstance may return null, and a null manager is treated the same as a disconnected
    // socket.
    if (SocketManager.getInstance()?.isConnected == true) {
        Log.v("Socket", "Socket is connected")
        // The dialog is hidden only after a confirmed connection; on the not-connected path it
        // stays visible.
        hideDialogBar()

        // String comparison: any value other than exactly "1", including null, takes the
        // opponent-search path.
        if (playWithfriendCLicked == "1") {
            // Navigate to the PlayWithFriendFragment
            val navHostFragment = Navigation.findNavController(
                requireActivity(),
                R.id.nav_host_fragment,
            )
            navHostFragment.navigate(R.id.action_viewalltounamentFragment_to_playwithFriendFragment)
        } else {
            // Start the SearchingOpponet activity with necessary data
            val intent = Intent(requireActivity(), SearchingOpponet::class.java).apply {
                // These key strings are the only link to the started activity, so renaming one
                // breaks that handoff.
                putExtra("battle_id", battleId)
                putExtra("entryfees", entryfees)
                putExtra("gameid", gameid)
                putExtra("gamelink", gameLink)
                putExtra("wallettype", wallettype)
            }
            startActivity(intent)
        }
    } else {
        Log.v("Socket", "Socket is not connected")
    }
}
