/*
 * Reads the activity's latest network status through a one-shot supplier; each call builds a new
 * supplier and returns the current value.
 */
package com.raldalor.platform.ui.gameresult

import com.raldalor.platform.sealed.NetworkStatus

private class NetworkStatusSupplier(private val success: BattlePlaySuccess) : () -> NetworkStatus {
    override fun invoke(): NetworkStatus = success.latestNetworkStatus
}
internal fun internetCheckingRetry(success: BattlePlaySuccess) = NetworkStatusSupplier(success)()
