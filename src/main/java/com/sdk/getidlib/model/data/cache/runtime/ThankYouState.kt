package com.sdk.getidlib.model.data.cache.runtime

import com.sdk.getidlib.model.app.thank_you.ThankYouConfig

/**
 * Stores the thank you state during the SDK flow.
 *
 * @property thankYouConfig Configuration for the "thank you" screen.
 */
class ThankYouState {
    var thankYouConfig: ThankYouConfig = ThankYouConfig()

    private fun defaultThankYouConfig() = ThankYouConfig()

    /**
     * Cleans the [thankYouConfig] property by setting it to its default value.
     */
    fun clean() {
        // A new instance replaces the old one; references taken earlier still see the previous
        // config.
        thankYouConfig = defaultThankYouConfig()
    }
}
