/*
 * Pairs a tournament id with a wallet type, both sent as strings.
 */
package com.raldalor.platform.data.requestmodel

import com.google.gson.annotations.SerializedName

data class GamePlayRequestModel(
    @SerializedName("tournament_id")
    val tournament_id : String,
    @SerializedName("wallet_type")
    val wallet_type : String)
