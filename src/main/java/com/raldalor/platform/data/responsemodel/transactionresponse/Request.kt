/*
 * Holds a request result string plus an error id and message, both nullable.
 */
package com.raldalor.platform.data.responsemodel.transactionresponse

data class Request(
    val result: String,
    val errorId: String?,
    val errorMessage: String?
)
