/*
 * Hilt bindings for the HTTP client. Every request passes through an interceptor that adds a
 * client key, a Unix-seconds timestamp and an RSA signature over that timestamp, then, in
 * debuggable builds only, through a body-level logger. Both providers are unscoped, so Dagger runs
 * them again for each injection that asks for them.
 */
package com.raldalor.platform.network

import android.content.Context
import android.content.pm.ApplicationInfo

import com.raldalor.platform.R
import com.raldalor.platform.util.RSAUtils

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    fun provideHeaderInterceptor(@ApplicationContext context: Context): Interceptor {
        // Read once, when the interceptor is built, and captured by the lambda below for every
        // request.
        val clientKey = context.getString(R.string.x_app_client_key)

        return Interceptor { chain ->
            val originalRequest = chain.request()
            // Whole seconds since the epoch, truncated by integer division: 12,345 ms gives "12".
            val timestamp = (System.currentTimeMillis() / 1000).toString()
            // The signed text is exactly "timestamp:" plus the header value, so the receiver can
            // rebuild it from X-App-Timestamp alone; changing this format breaks verification.
            val stringToSign = "timestamp:$timestamp"
            // The key is loaded from the asset inside the lambda, so the load and the signing run
            // on every request.
            val privateKey = RSAUtils.loadPrivateKeyFromAsset(context)
            val signature = RSAUtils.signMessage(stringToSign, privateKey)

            // addHeader appends instead of replacing, so a request that already carries one of
            // these names ends up sending it twice.
            val signedRequest = originalRequest.newBuilder()
                .addHeader("X-App-Client", clientKey)
                .addHeader("X-App-Timestamp", timestamp)
                .addHeader("X-App-Signature", signature)
                .build()
            chain.proceed(signedRequest)
        }
    }

    @Provides
    fun provideOkHttpClient(
        headerInterceptor: Interceptor,
        @ApplicationContext context: Context,
    ): OkHttpClient {
        // Connect, read and write each time out after 15 seconds.
        val builder = OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)

        //  Logging Interceptor only in Debug
        if (isDebuggable(context)) {
            // Added after the signing interceptor; OkHttp runs application interceptors in the
            // order they were added, so the log shows the signed headers.
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(logging)
        }

        return builder.build()
    }

    private fun isDebuggable(context: Context): Boolean {
        // Tests the FLAG_DEBUGGABLE bit in the installed app's flags, which is set for debug
        // builds.
        return (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }
}
