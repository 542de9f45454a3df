/*
 * Suspending wrapper that hands the screen and token to StorePreference.saveToken.
 */
package com.raldalor.platform.ui.otp

import com.raldalor.platform.util.StorePreference

internal suspend fun saveOtpToken(
    screen: OtpScreen,
    token: String
) {
    StorePreference.saveToken (screen, token)
}
