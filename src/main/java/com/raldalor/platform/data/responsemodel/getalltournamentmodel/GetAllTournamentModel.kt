/*
 * Pairs a Data payload with an error flag and a message string; nothing here ties the flag to the
 * message.
 */
package com.raldalor.platform.data.responsemodel.getalltournamentmodel

data class GetAllTournamentModel(
    val `data`: Data,
    val error: Boolean,
    val message: String
)
