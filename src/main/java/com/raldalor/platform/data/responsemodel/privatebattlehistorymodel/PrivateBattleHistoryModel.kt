/*
 * Wraps a list of battle entries together with an error flag and a message.
 */
package com.raldalor.platform.data.responsemodel.privatebattlehistorymodel

import java.util.ArrayList

data class PrivateBattleHistoryModel(
    val `data`: ArrayList<BattleHistoryData>,
    val error: Boolean,
    val message: String
)
