/*
 * Holds an order request for one addon: its id, an integer amount, country code and language.
 */
package com.raldalor.platform.data.requestmodel

import com.google.gson.annotations.SerializedName

data class CreateOrderModel(
    @SerializedName("addon_id")
    val addon_id: Int,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("language")
    val language: String
)
