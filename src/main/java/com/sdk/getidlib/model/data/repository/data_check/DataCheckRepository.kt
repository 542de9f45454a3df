/*
 * Fetches the server's data checks, returning the raw Retrofit response.
 */
package com.sdk.getidlib.model.data.repository.data_check

import com.sdk.getidlib.model.entity.data_checks.DataCheckResponse
import retrofit2.Response

interface DataCheckRepository {
    suspend fun getDataChecks(): Response<DataCheckResponse>
}
