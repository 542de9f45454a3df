/*
 * Returns latestNetworkStatus from the held LeaguePlaySuccess as read at each call, not captured
 * once.
 */
package com.raldalor.platform.ui.gameresult

import com.raldalor.platform.sealed.NetworkStatus

internal class RecheckNetworkStatusGetter(
    private val success: LeaguePlaySuccess
) : () -> NetworkStatus {
    override fun invoke(): NetworkStatus = success.latestNetworkStatus
}
