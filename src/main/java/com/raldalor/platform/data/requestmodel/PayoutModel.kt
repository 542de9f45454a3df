/*
 * Payout of an integer amount; number and holder go out as iBan and iBan_holder.
 */
package com.raldalor.platform.data.requestmodel

import com.google.gson.annotations.SerializedName

data class PayoutModel(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("iBan")
    val number: String,
    @SerializedName("iBan_holder")
    val holder: String
)
