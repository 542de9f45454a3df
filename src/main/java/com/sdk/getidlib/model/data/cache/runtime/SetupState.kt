package com.sdk.getidlib.model.data.cache.runtime

import com.sdk.getidlib.helpers.empty
import com.sdk.getidlib.model.entity.configuration.Logo

/**
 * Stores the setup state during the SDK flow.
 *
 * @property apiUrl The API URL used to make requests to the SDK server.
 * @property apiKey The API key used to authenticate requests to the SDK server.
 * @property configurationName The name of the configuration used by the SDK.
 * @property isThankYouScreen Whether the SDK should display the "thank you" screen.
 * @property selectedLocale The selected locale for the SDK.
 * @property deviceId The device ID.
 * @property logo The logo to display on the SDK screens.
 * @property metadataExtensions The metadata extensions.
 * @property externalId The external id.
 * @property applicationId The application id.
 * @property sdkVersion The version of the SDK.
 */
class SetupState {
    /**
     * This class has no clean(), so the URL, key and the other fields keep their values for the
     * life of the instance.
     */
    var apiUrl: String = setDefaultDomain()
    var apiKey: String = setupDefaultApiKey()
    var configurationName: String = String.empty

    var isThankYouScreen: Boolean = false

    var selectedLocale: String? = null
    /**
     * Kept apart from selectedLocale; neither field is derived from the other here.
     */
    var locale: String? = null
    var deviceId: String? = null

    var logo: Logo? = null

    var metadataExtensions: Map<String, String>? = null
    var externalId: String? = null
    var applicationId: String = String.empty
    var sdkVersion: String? = null

    /**
     * Only returns a fixed value; despite the name, it assigns nothing.
     */
    private fun setDefaultDomain(): String {
        val default = "..."

        return default
    }

    private fun setupDefaultApiKey(): String {
        val default = "..."

        return default
    }
}
