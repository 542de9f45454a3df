/*
 * Reads the screen's latestNetworkStatus when invoked; the result can be null.
 */
package com.raldalor.platform.ui.otp

import com.raldalor.platform.sealed.NetworkStatus

class LatestNetworkStatusGetter(private val screen: OtpScreen)
    : () -> NetworkStatus?
{
    override fun invoke(
    ): NetworkStatus? {
        return screen.latestNetworkStatus
    }
}
