/*
 * Sends the enveloped application and returns the raw verify-data Retrofit response.
 */
package com.sdk.getidlib.model.data.repository.loading

import com.sdk.getidlib.model.entity.ea.VerifyDataResponse
import retrofit2.Response

interface LoadingRepository {
    suspend fun sendEnvelopedApp(): Response<VerifyDataResponse>
}
