/*
 * Hilt bindings that build one Retrofit instance on the signed OkHttpClient and create
 * RetrofitService from it.
 */
package com.raldalor.platform.network

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object RetrofitModule {
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // Retrofit requires the base URL to end in "/" when it has a path, and every relative path
        // in RetrofitService resolves against it.
        return Retrofit.Builder()
            .baseUrl(UrlProvider.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    }

    /**
     * Retrofit generates the implementation at runtime from the interface's annotations.
     */
    @Provides
    fun provideRetrofitService(retrofit: Retrofit): RetrofitService =
        retrofit.create(RetrofitService::class.java)
}
