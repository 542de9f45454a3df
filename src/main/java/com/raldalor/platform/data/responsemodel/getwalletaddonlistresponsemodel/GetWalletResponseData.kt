/*
 * Holds one wallet add-on entry: its price as text, a numeric id and a name.
 */
package com.raldalor.platform.data.responsemodel.getwalletaddonlistresponsemodel

data class GetWalletResponseData(
    val add_price: String,
    val addon_id: Int,
    val addon_name: String
)
