/*
 * Implements SetupRepository over one shared SetupState: every getter reads a field of state and
 * every setter writes one, so values set here are seen by anything else holding the same
 * SetupState. The network calls go through NetworkComponent services; getJwt uses a separate JWT
 * service with a blocking call, while the others are Retrofit suspend functions.
 */
package com.sdk.getidlib.model.data.repository.setup

import com.sdk.getidlib.app.di.network.NetworkComponent
import com.sdk.getidlib.model.data.cache.runtime.SetupState
import com.sdk.getidlib.model.data.repository.botdetection.BotDetectionRepository
import com.sdk.getidlib.model.entity.configuration.Logo
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetupRepositoryImpl(
    private val networkComponent: NetworkComponent,
    private val state: SetupState,
    private val botDetectionRepository: BotDetectionRepository
) : SetupRepository {

    override val configurationName get() = state.configurationName
    override val locale get() = state.locale
    override val deviceId get() = state.deviceId
    override val externalId get() = state.externalId
    override val extensions get() = state.metadataExtensions

    override fun setApiKey(apiKey: String) {
        state.apiKey = apiKey
    }

    override fun setBaseUrl(url: String) {
        state.apiUrl = url
    }

    override fun addConfigurationName(name: String) {
        state.configurationName = name
    }

    /**
     * The locale is stored as a BCP 47 language tag via toLanguageTag, for example Locale("de",
     * "DE") becomes "de-DE"; a null locale stores null.
     */
    override fun addMetadata(version: String?, locale: Locale?, deviceId: String?) {
        state.sdkVersion = version
        state.locale = locale?.toLanguageTag()
        state.deviceId = deviceId
    }

    override fun addExtensions(extensions: Map<String, String>) {
        state.metadataExtensions = extensions
    }

    override fun setExternalId(externalId: String) {
        state.externalId = externalId
    }

    override fun getCustomLogo() = state.logo

    override fun setCustomLogo(logo: Logo) {
        state.logo = logo
    }

    override fun getSelectedLocale() = state.selectedLocale

    override fun setSelectedLocale(locale: String) {
        state.selectedLocale = locale
    }

    override fun setThankYouScreen(isThankYouScreen: Boolean) {
        state.isThankYouScreen = isThankYouScreen
    }

    override fun getApplicationId() = state.applicationId

    override fun setApplicationId(applicationId: String) {
        state.applicationId = applicationId
    }

    /**
     * blockingGet waits on the current thread until the single result arrives, so
     * withContext(Dispatchers.IO) keeps that wait off the caller's dispatcher; an error from the
     * call is rethrown by blockingGet.
     */
    override suspend fun getJwt(customerId: String?) = withContext(Dispatchers.IO) {
        networkComponent.appJwtService().getJwt(mapOf("customerId" to customerId)).blockingGet()
    }

    /**
     * These return the Retrofit suspend call directly, since Retrofit handles threading for
     * suspend functions itself.
     */
    override suspend fun getConfiguration(flowName: String?) = networkComponent.appService().getConfiguration(flowName)

    override suspend fun getLocales() = networkComponent.appService().getLocales()

    override suspend fun getTranslations(locale: String, dictionary: String?) =
        networkComponent.appService().getTranslations(locale, dictionary)
}
