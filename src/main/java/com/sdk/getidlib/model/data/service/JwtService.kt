package com.sdk.getidlib.model.data.service

import com.sdk.getidlib.model.data.network.common.AppEndpoint
import com.sdk.getidlib.model.entity.jwt.JwtResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Trades the SDK key (sent as a header) and an optional customer id for the flow's JWT.
 */
interface JwtService {

    @POST(AppEndpoint.TOKEN)
    fun getJwt(@Body body: Map<String, String?>): Single<Response<JwtResponse>>
}
