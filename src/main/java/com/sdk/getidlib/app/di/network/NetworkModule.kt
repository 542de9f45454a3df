/*
 * Supplies the SDK's network services by delegating both requests to one RetrofitFactory, built
 * from storage and bot detection.
 */
package com.sdk.getidlib.app.di.network

import com.sdk.getidlib.app.di.storage.StorageComponent
import com.sdk.getidlib.model.data.network.RetrofitFactory
import com.sdk.getidlib.model.data.repository.botdetection.BotDetectionRepository
import com.sdk.getidlib.model.data.service.AppService
import com.sdk.getidlib.model.data.service.JwtService

internal class NetworkModule(
    private val storage: StorageComponent,
    private val botDetectionRepository: BotDetectionRepository,
) : NetworkComponent {

    /**
     * The lazy delegate builds the factory on the first service request and reuses it for every
     * later one.
     */
    private val retrofitFactory: RetrofitFactory by lazy {
        RetrofitFactory(storage, botDetectionRepository)
    }

    override fun appService(): AppService = retrofitFactory.appService()
    override fun appJwtService(): JwtService = retrofitFactory.appJwtService()
}
