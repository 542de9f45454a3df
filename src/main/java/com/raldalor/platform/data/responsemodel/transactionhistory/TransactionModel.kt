/*
 * Wraps a list of TransactionData entries, which may be empty.
 */
package com.raldalor.platform.data.responsemodel.transactionhistory

data class TransactionModel(
    val data: ArrayList<TransactionData>
)
