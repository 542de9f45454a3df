/*
 * Compares total_game_played with max_player and restyles the join controls to either a full state
 * or an open state. In the full branch, entrycard and contactsupportCard are disabled and joinnow
 * shows the tournament-full string. Otherwise both are enabled and tinted blue, and
 * contactsupportCard gets a click listener that checks totalDeposit against entry_fee before
 * calling gameplayrequest. Both branches end with hideDialogBar, pairing it with the showDiaogBar
 * call at the start. Because it touches views, it must run in a coroutine on the main thread.
 */
package com.raldalor.platform.ui.prizebreakupleaderboard

import android.util.Log
import com.raldalor.platform.R
import com.raldalor.platform.util.prettyCount
import com.raldalor.platform.util.snackBarForRelativeLayout
import kotlinx.coroutines.delay

/**
 * Shows whether the tournament is full and enables or disables joining accordingly.
 */
suspend fun PrizeBreakupLeaderBoard.updateTournamentStatus() {

    showDiaogBar()
    // The fields are read only after this pause, so values set during the 200 ms are the ones
    // compared.
    delay(200)


    Log.v("maxplayercon", max_player.toString())
    Log.v("total_game_playedcon", total_game_played!!.toString())
    // Equal counts count as full: with max_player 50, a total of 50 takes this branch and 49 takes
    // the open branch.
    if (total_game_played!! >= max_player!!)
    {
        Log.v("total_game_playedcondtion",total_game_played!!.toString())
        Log.v("max_playercondition",max_player!!.toString())
        prizebreakupleaderboardBinding.playersplaying.setTextColor(requireContext().getColor(R.color.grey))

        prizebreakupleaderboardBinding.maxplayer.setTextColor(requireContext().getColor(R.color.green))


        // entrycard and entryCard are separate binding fields, and both are tinted with
        // disablecolor in this branch.
        prizebreakupleaderboardBinding.entrycard.isEnabled = false
        prizebreakupleaderboardBinding.contactsupportCard.isEnabled = false
        prizebreakupleaderboardBinding.entryCard.setCardBackgroundColor(
            requireContext().getColor(
                R.color.disablecolor
            )
        )
        prizebreakupleaderboardBinding.joinnow.text = getString(R.string.tournament_is_full)
        prizebreakupleaderboardBinding.joinnow.setTextColor(requireContext().getColor(R.color.blue))


        prizebreakupleaderboardBinding.entrycard.setCardBackgroundColor(
            requireContext().getColor(
                R.color.disablecolor
            )
        )
        hideDialogBar()

    }
    else{
        Log.v("not working","not working")
        prizebreakupleaderboardBinding.playersplaying.setTextColor(requireContext().getColor(R.color.grey))

        prizebreakupleaderboardBinding.maxplayer.setTextColor(requireContext().getColor(R.color.green))

        prizebreakupleaderboardBinding.entrycard.isEnabled = true
        prizebreakupleaderboardBinding.joinnow.setTextColor(requireContext().getColor(R.color.white))


        prizebreakupleaderboardBinding.entrycard.setCardBackgroundColor(
            requireContext().getColor(
                R.color.blue
            )
        )
        prizebreakupleaderboardBinding.contactsupportCard.isEnabled = true
        // The lambda reads totalDeposit and entry_fee when clicked, not when registered, and each
        // call replaces the previous listener.
        prizebreakupleaderboardBinding.contactsupportCard.setOnClickListener {
            // A balance that has not arrived counts as 0.
            val totaldeposit:Double =totalDeposit ?: 0.0
            // With totalDeposit 4.5 and entry_fee 5, the snackbar is shown; a null deposit becomes
            // 0.0, so any positive fee blocks the request.
            if (totaldeposit <entry_fee!!.toDouble()){
                snackBarForRelativeLayout(
                    getString(R.string.you_have_not_enough_balance),
                    "",
                    prizebreakupleaderboardBinding.r1
                )
            }
            else {
                // wallettype stays "deposit" after this call, and openGameAfterDelay later reads
                // it.
                wallettype = "deposit"
                gameplayrequest(tournament_id, wallettype!!)
            }
        }

        prizebreakupleaderboardBinding.joinnow.text =
            "JOIN NOW \u20ac ${prettyCount(entry_fee!!.toDouble())}"
        prizebreakupleaderboardBinding.entryCard.setCardBackgroundColor(
            requireContext().getColor(
                R.color.blue
            )
        )
        hideDialogBar()
    }


}
