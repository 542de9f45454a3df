/*
 * Builds the SDK's object graph from one Context. Storage, network, services and repositories are
 * built at once, each receiving the modules built before it. The presentation module and the
 * navigation are built lazily, on first use. A single bot detection repository is shared by the
 * network and repository modules.
 */
package com.sdk.getidlib.app.di

import android.app.Application
import android.content.Context
import com.sdk.getidlib.app.di.network.NetworkComponent
import com.sdk.getidlib.app.di.network.NetworkModule
import com.sdk.getidlib.app.di.presentation.PresentationComponent
import com.sdk.getidlib.app.di.presentation.PresentationModule
import com.sdk.getidlib.app.di.repository.RepositoryComponent
import com.sdk.getidlib.app.di.repository.RepositoryModule
import com.sdk.getidlib.app.di.service.ServiceComponent
import com.sdk.getidlib.app.di.service.ServiceModule
import com.sdk.getidlib.app.di.storage.StorageComponent
import com.sdk.getidlib.app.di.storage.StorageModule
import com.sdk.getidlib.app.navigation.CiceroneNavigation
import com.sdk.getidlib.model.data.repository.botdetection.BotDetectionRepository
import com.sdk.getidlib.model.data.repository.botdetection.BotDetectionRepositoryImpl

class DI(context: Context) {
    /**
     * applicationContext is cast to Application, so a context whose application context is not an
     * Application throws here.
     */
    private val botDetectionRepository = BotDetectionRepositoryImpl(context.applicationContext as Application)

    /**
     * Initialisers run top to bottom, so each module below receives the modules built above it;
     * keep this order when adding modules.
     */
    private val storage: StorageComponent = StorageModule(context)
    private val network: NetworkComponent = NetworkModule(storage, botDetectionRepository as BotDetectionRepository)
    private val service: ServiceComponent = ServiceModule(context)
    internal val repository: RepositoryComponent = RepositoryModule(storage, network, service, botDetectionRepository)

    /**
     * Built on the first read of presentation. Only then does it ask the repository component for
     * each repository it needs.
     */
    private val presentationDelegate = lazy {
        PresentationModule(
            repository.setupRepository(),
            repository.flowRepository(),
            repository.loadingRepository(),
            repository.consentRepository(),
            repository.formRepository(),
            repository.documentTypeRepository(),
            repository.photoRepository(),
            repository.videoRecordingRepository(),
            repository.livenessRepository(),
            repository.dataCheckRepository(),
            repository.signatureRepository(),
            repository.documentActionRepository(),
            repository.thankYouRepository(),
            storage.preferences
        )
    }

    /**
     * Each read returns the same PresentationModule once it has been built.
     */
    internal val presentation: PresentationComponent
        get() = presentationDelegate.value

    /**
     * One CiceroneNavigation per DI, created on first access and reused after that.
     */
    internal val ciceroneNavigation: CiceroneNavigation by lazy {
        CiceroneNavigation()
    }

    /**
     * Only clears storage; the modules already built, including presentation and navigation, keep
     * their instances.
     */
    fun clean() {
        storage.clean()
    }
}
