package com.raldalor.platform.ui.setusername

import com.raldalor.platform.sealed.NetworkStatus

/**
 * Supplies the latest network status known to [ProfileImage].
 */
internal class ProfileImageInternetChecking1(
    private val image: ProfileImage
) : Function0<NetworkStatus> {
    /**
     * Reads the field on every call, so callers get the current value.
     */
    override fun invoke(): NetworkStatus = image.latestNetworkStatus
}
