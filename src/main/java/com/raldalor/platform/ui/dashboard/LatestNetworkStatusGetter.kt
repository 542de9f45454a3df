/*
 * Returns MainHome's latestNetworkStatus, read fresh from the home screen on every invoke.
 */
package com.raldalor.platform.ui.dashboard

import com.raldalor.platform.sealed.NetworkStatus

class LatestNetworkStatusGetter(private val home: MainHome) : () -> NetworkStatus {
    override operator fun invoke() = home.latestNetworkStatus
}
