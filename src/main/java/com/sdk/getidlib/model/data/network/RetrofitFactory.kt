/*
 * Builds Retrofit clients against the stored API URL and exposes AppService and JwtService proxies
 * from them. AppService calls pass through logging, a bearer-token header interceptor, bot
 * detection and a User-Agent interceptor, with 90-second timeouts. JwtService calls use an API-key
 * header interceptor instead, plus an RxJava2 call adapter. Header values come from storage each
 * time a request is intercepted, so a JWT saved after a service is created is still sent.
 */
package com.sdk.getidlib.model.data.network

import android.os.Build
import android.util.Log
import com.sdk.getidlib.app.di.storage.StorageComponent
import com.sdk.getidlib.model.data.repository.botdetection.BotDetectionRepository
import com.sdk.getidlib.model.data.service.AppService
import com.sdk.getidlib.model.data.service.JwtService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A factory class responsible for creating
 * instances of Retrofit for making network requests and for creating instances of the
 * [AppService] and [JwtService] interfaces defining the API endpoints.
 *
 * @param storage Contains user preferences, app config information.
 * @param botDetectionRepository Provides bot detection tokens for outgoing requests.
 * @constructor Create instance of RetrofitFactory
 */
internal class RetrofitFactory(
    private val storage: StorageComponent,
    private val botDetectionRepository: BotDetectionRepository
) {

    /**
     * Creates an instance of [AppService] interface for making default network requests.
     *
     * @return [AppService] AppService - an interface defining API endpoints
     */
    fun appService(): AppService {
        // A new Retrofit and OkHttpClient are built on every call, so callers should keep the
        // returned service rather than calling this per request.
        return initRetrofit().create(AppService::class.java)
    }

    /**
     * Creates an instance of [JwtService] interface for making network requests related to JWT token generation.
     *
     * @return [JwtService] JwtService - an interface defining JWT API endpoint
     */
    fun appJwtService(): JwtService {
        return initRetrofitJwt().create(JwtService::class.java)
    }

    private fun initRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(storage.setupState.apiUrl)
            .client(makeOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Unlike initRetrofit, this client has no explicit timeouts, so OkHttp's defaults apply, and
     * it can return RxJava2 types.
     */
    private fun initRetrofitJwt(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(storage.setupState.apiUrl)
            .client(makeOkHttpClientWithApiKey())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    private fun makeOkHttpClientWithApiKey(): OkHttpClient {
        // Interceptors run in the order they are added. The logging interceptor is first, so it
        // logs each request before the later interceptors add their headers.
        return OkHttpClient.Builder()
            .addInterceptor(makeLoggingInterceptor())
            .addInterceptor(makeApiKeyInterceptor())
            .addInterceptor(makeBotDetectionInterceptor())
            .build()
    }

    private fun makeOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(makeLoggingInterceptor())
            .addInterceptor(makeBaseInterceptor())
            .addInterceptor(makeBotDetectionInterceptor())
            .addInterceptor(makeUAInterceptor())
            .connectTimeout(90, TimeUnit.SECONDS) // Setting the timeout for connection establishment to 90 seconds.
            .readTimeout(90, TimeUnit.SECONDS) // Setting the timeout for read operations to 90 seconds.
            .writeTimeout(90, TimeUnit.SECONDS) // Setting the timeout for write operations to 90 seconds.
            .build()
    }

    /**
     * HEADERS level logs request and response lines and headers but no bodies; the redacted names
     * are masked wherever they appear.
     */
    private fun makeLoggingInterceptor() = HttpLoggingInterceptor()
        .apply {
            level = HttpLoggingInterceptor.Level.HEADERS
            // Keep credentials out of the logs
            redactHeader("x-sdk-key")
            redactHeader("Authorization")
            redactHeader("x-sdk-botlens-token")
        }

    private fun makeApiKeyInterceptor() = Interceptor { chain ->

        val requestBuilder = chain.request()
            .newBuilder()

        // Request.Builder.headers replaces every header already on the request, including any
        // declared on the JwtService method, with the API-key set.
        addHeadersWithApiKey(requestBuilder)
        val request = requestBuilder.build()
        chain.proceed(request)
    }

    private fun makeBaseInterceptor() = Interceptor { chain ->

        val requestBuilder = chain.request()
            .newBuilder()

        // As with the API-key interceptor, this replaces all existing request headers, not just
        // the ones it sets.
        addHeaders(requestBuilder)
        val request = requestBuilder.build()
        chain.proceed(request)
    }

    private fun makeUAInterceptor() = Interceptor { chain ->
        val requestBuilder = chain.request().newBuilder()
        // Falls back to an empty string when the system property is absent, and header() then
        // overwrites any User-Agent set earlier.
        val userAgent = System.getProperty("http.agent") ?: ""

        Log.d("User-Agent on token", userAgent)

        val newRequest = requestBuilder
            .header("User-Agent", userAgent)
            .build()
        chain.proceed(newRequest)
    }


    private fun getUserAgent(): String {
        val appName = "GetId"
        val appVersion = "1.0.0"
        val osName = "Android"
        val osVersion = Build.VERSION.RELEASE
        val device = Build.MODEL
        val model = Build.MANUFACTURER
        val manufacturer = Build.DEVICE
        val formattedUserAgent = "$appName/$appVersion ($osName $osVersion; $manufacturer; $device; $model)"
        return formattedUserAgent
    }

    private fun makeBotDetectionInterceptor() = Interceptor { chain ->
        val requestBuilder = chain.request().newBuilder()
        // runBlocking holds the OkHttp call thread until the bot check finishes. The await keeps
        // the header from being added before the token is assigned.
        runBlocking {
            // Bot detection headers are not added to the `event` endpoint
            if (isEventEndpoint(chain).not()) {
                var token = ""
                val action = ("/sdk/v2" + actionPath(chain)).substringBefore("?")
                withContext(Dispatchers.IO) { async { token = botDetectionRepository.executeBotCheck(action) } }.await()
                // An empty token means the check produced nothing, and the request is sent without
                // bot-detection headers.
                if (token.isNotEmpty()) {
                    addBotDetectionHeader(requestBuilder, token, action)
                    Log.d("", "BOT DETECTION HEADER ADDED: action: $action")
                }
            }
        }
        val request = requestBuilder.build()
        chain.proceed(request)
    }

    private fun isEventEndpoint(chain: Interceptor.Chain): Boolean {
        // Matches against the full URL string, so ".../event?x=1" or ".../events" do not count as
        // the event endpoint.
        val isEventRequest = chain.request().url.toString().endsWith("event")
        return isEventRequest
    }

    private fun actionPath(chain: Interceptor.Chain): String {
        val actionPath = chain.request().url.toString().substringAfter("sdk/v2")
        return actionPath
    }

    private fun addHeadersWithApiKey(builder: Request.Builder) = builder
        .headers(getHeadersWithApiKey())

    private fun addHeaders(builder: Request.Builder) = builder
        .headers(getHeaders())

    private fun getHeadersWithApiKey() = Headers.Builder().run {
        // Headers.Builder.set replaces earlier values with the same name, so each header ends up
        // with a single value.
        RequestUtilsOptions().getRequestHeadersWithApiKey(storage.setupState.apiKey).forEach {
            this.set(it.first, it.second)
        }
        set("x-schema-version", "2.0.0")
        set("x-sdk-version", "3.2.14")
        set("x-sdk-platform", "android")
        build()
    }

    private fun getHeaders() = Headers.Builder().run {
        RequestUtilsOptions().getRequestHeaders().forEach {
            this.set(it.first, it.second)
        }
        set("Authorization", "Bearer ${storage.preferences.jwt}")
        set("x-schema-version", "2.0.0")
        set("x-sdk-version", "3.2.14")
        set("x-sdk-platform", "android")
        build()
    }

    private fun addBotDetectionHeader(builder: Request.Builder, token: String, action: String) {
        // addHeader appends rather than replaces, so a request that already carries these names
        // would send both values.
        builder.addHeader("x-sdk-botlens-token", token)
        builder.addHeader("x-sdk-botlens-action", action)
    }
}
