/*
 * Wraps a list of add-on entries together with an error flag and a message.
 */
package com.raldalor.platform.data.responsemodel.getwalletaddonlistresponsemodel

data class GetWalletResponseModel(
    val data: List<GetWalletResponseData>,
    val error: Boolean,
    val message: String
)
