/*
 * Holds an integer status and a mutable list of prize breakup entries.
 */
package com.raldalor.platform.data.responsemodel.prizebreakup

import java.util.ArrayList

data class PrizeBreakModel(
    val prizebreakup: ArrayList<PrizeBreakup>,
    val status: Int
)
