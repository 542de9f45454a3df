/*
 * Holds one transaction-history entry as immutable values that the data class compares by content.
 */
package com.raldalor.platform.data.responsemodel.transactionhistory

/**
 * Amounts such as admin_cut stay strings, and sub_game_id is typed Any, so it accepts a value of
 * any type.
 */
data class TransactionData(

    val admin_cut: String,
    val battle_id: String,
    val created_at: String,
    val created_by: Int,
    val created_by_role: String,
    val id: Int,
    val league_id: Int,
    val status: Int,
    val sub_game_id: Any,
    val title: String,
    val transaction_id: String,
    val transaction_type: Int,
    val transaction_value: String,
    val user_id: Int,
    val wallet_type: String
)
