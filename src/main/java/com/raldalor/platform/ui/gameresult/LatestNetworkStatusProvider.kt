/*
 * Reads the room's latest network status on each call; onNoInternetRetry returns that value
 * without changing any state.
 */
package com.raldalor.platform.ui.gameresult

import com.raldalor.platform.sealed.NetworkStatus

class LatestNetworkStatusProvider(private val room: BattlePlaySuccessFromRoom) : (() -> NetworkStatus) {
    override fun invoke(): NetworkStatus = room.latestNetworkStatus
}
internal fun onNoInternetRetry(room: BattlePlaySuccessFromRoom) = LatestNetworkStatusProvider(room)()
