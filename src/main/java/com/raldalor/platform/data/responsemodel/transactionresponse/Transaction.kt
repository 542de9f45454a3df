/*
 * Groups a transaction's id, payment URL, popup flag and payment reference, all as strings.
 */
package com.raldalor.platform.data.responsemodel.transactionresponse

data class Transaction(
    val transactionId: String,
    val paymentURL: String,
    val popupAllowed: String,
    val paymentReference: String
)
