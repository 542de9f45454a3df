/*
 * Bundles the request, end-user and transaction parts, each declared as a non-null type.
 */
package com.raldalor.platform.data.responsemodel.transactionresponse

data class TransactionResponse(
    val request: Request,
    val endUser: EndUser,
    val transaction: Transaction
)
