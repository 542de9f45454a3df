/*
 * Request body sending a single integer entry_fees value for a winnings calculation.
 */
package com.raldalor.platform.data.requestmodel

import com.google.gson.annotations.SerializedName

data class WinningCalculationRequest(
    @SerializedName("entry_fees")
    val entry_fees: Int
)
