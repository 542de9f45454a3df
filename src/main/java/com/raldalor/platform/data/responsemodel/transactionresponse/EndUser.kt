/*
 * Carries a single end-user field, blacklist, held as a string.
 */
package com.raldalor.platform.data.responsemodel.transactionresponse

data class EndUser(
    val blacklist: String
)
