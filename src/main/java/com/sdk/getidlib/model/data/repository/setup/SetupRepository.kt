/*
 * Declares setters that store flow settings and getters that read them back, alongside suspend
 * calls that fetch the JWT, configuration, locales and translations as raw Retrofit responses.
 */
package com.sdk.getidlib.model.data.repository.setup

import com.sdk.getidlib.model.entity.configuration.ConfigurationResponse
import com.sdk.getidlib.model.entity.configuration.Logo
import com.sdk.getidlib.model.entity.jwt.JwtResponse
import com.sdk.getidlib.model.entity.localization.LocalesResponse
import com.sdk.getidlib.model.entity.localization.LocalizationResponse
import java.util.Locale
import retrofit2.Response

/**
 * The flow's setup: the server, the authorisation, the configuration and translations loaded at the start, and
 * the metadata the application is sent with.
 */
interface SetupRepository {
    /**
     * Read-only properties; an implementation can derive them from stored state instead of holding
     * its own copies.
     */
    val configurationName: String
    val locale: String?
    val deviceId: String?
    val externalId: String?
    val extensions: Map<String, String>?

    fun setApiKey(apiKey: String)
    fun setBaseUrl(url: String)
    fun addConfigurationName(name: String)
    /**
     * Takes the SDK version, locale and device id together; any of them may be null.
     */
    fun addMetadata(version: String?, locale: Locale?, deviceId: String?)
    fun addExtensions(extensions: Map<String, String>)
    fun setExternalId(externalId: String)
    fun getCustomLogo(): Logo?
    fun setCustomLogo(logo: Logo)
    fun getSelectedLocale(): String?
    fun setSelectedLocale(locale: String)
    fun setThankYouScreen(isThankYouScreen: Boolean)
    fun getApplicationId(): String
    fun setApplicationId(applicationId: String)

    /**
     * Each suspend call returns the Retrofit Response, so an HTTP error status arrives as a
     * Response to inspect rather than as a thrown exception.
     */
    suspend fun getJwt(customerId: String?): Response<JwtResponse>
    suspend fun getConfiguration(flowName: String?): Response<ConfigurationResponse>
    suspend fun getLocales(): Response<LocalesResponse>
    suspend fun getTranslations(locale: String, dictionary: String?): Response<LocalizationResponse>
}
