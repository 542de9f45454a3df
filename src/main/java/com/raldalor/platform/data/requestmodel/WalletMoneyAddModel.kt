/*
 * Request body holding a coin amount as a nullable Long, null by default.
 */
package com.raldalor.platform.data.requestmodel

import com.google.gson.annotations.SerializedName

data class WalletMoneyAddModel(
    @SerializedName("coin")
    val coin: Long? = null
)
