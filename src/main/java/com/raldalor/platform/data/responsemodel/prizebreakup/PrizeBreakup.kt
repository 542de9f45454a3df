/*
 * Describes one prize breakup entry as a rank label, a count and a prize amount.
 */
package com.raldalor.platform.data.responsemodel.prizebreakup

data class PrizeBreakup(
    val count: Int,
    val prize_amt: Double,
    val rank: String
)
