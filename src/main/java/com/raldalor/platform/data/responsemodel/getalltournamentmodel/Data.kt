/*
 * Groups one page of Tournament records with its Pagination counters and a game_link string.
 */
package com.raldalor.platform.data.responsemodel.getalltournamentmodel

data class Data(
    val pagination: Pagination,
    val tournaments: List<Tournament>,
    val game_link: String

)
