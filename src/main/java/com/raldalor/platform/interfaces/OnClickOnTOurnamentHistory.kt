/*
 * Listener callback reporting a picked tournament-history entry with its rank, player count,
 * winnings and ids.
 */
package com.raldalor.platform.interfaces

interface OnClickOnTOurnamentHistory {
    fun onTournamentHistoryClick(
        id: Int,
        joined_date: String,
        name: String,
        player_rank: Int,
        total_players: Int,
        type: String,
        win_money: String,
        unique_id: String,
    )
}
