/*
 * Fetches data checks through the app service, which it looks up from the network component on
 * each call. The raw Retrofit response is returned, so callers handle HTTP errors and a null body.
 */
package com.sdk.getidlib.model.data.repository.data_check

import com.sdk.getidlib.app.di.network.NetworkComponent
import com.sdk.getidlib.model.data.cache.runtime.DataCheckState
import com.sdk.getidlib.model.entity.data_checks.DataCheckResponse

import retrofit2.Response

class DataCheckRepositoryImpl(
    private val networkComponent: NetworkComponent,
    private val dataCheckState: DataCheckState
) : DataCheckRepository {

    override suspend fun getDataChecks(): Response<DataCheckResponse> {
        val appService = networkComponent.appService()
        return appService.getDataChecks()
    }

}
