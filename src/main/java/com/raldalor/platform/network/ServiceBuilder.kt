package com.raldalor.platform.network

import javax.inject.Inject

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds its own Retrofit on the injected client. Services made here share the base URL and
 * signing headers with RetrofitModule, but not its instance.
 */
class ServiceBuilder @Inject constructor(private val okHttpClient: OkHttpClient) {
    private val URL = UrlProvider.baseUrl

    //    Create the Retrofit instance
    private val builder = Retrofit.Builder()
        .baseUrl(URL)
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build()

    //    Generic function that creates a service object from an API interface
    fun <T> buildService(serviceType: Class<T>): T {
        return builder.create(serviceType)
    }
}
