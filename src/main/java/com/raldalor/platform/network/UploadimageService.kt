/*
 * Builds a Retrofit client for a multipart profile upload. Calling UploadimageService(context)
 * signs a timestamp message with an RSA private key loaded from assets. It then builds an
 * interceptor that attaches the client key, that timestamp and the signature as headers on each
 * request. Full request and response bodies are logged only in debuggable builds, and all four
 * OkHttp timeouts are five minutes. The returned implementation's uploadImage sends the image, an
 * is_avatar part and an optional avatar_code part under an Authorization header.
 */
package com.raldalor.platform.network

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.core.content.ContextCompat
import com.raldalor.platform.R
import com.raldalor.platform.util.RSAUtils
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UploadimageService {


    @Multipart
    @POST("users/profile")

    fun uploadImage(

        @Header("Authorization") auth_token: String,
        @Part image: MultipartBody.Part,
        @Part("is_avatar") isAvatar: RequestBody,
        @Part("avatar_code") avatarCode: RequestBody? = null,
    ): Call<ResponseBody>



    companion object{

        operator fun invoke(context: Context): UploadimageService {

            // The signed timestamp is created once per service instance and sent with every request
            val clientKey = context.getString(R.string.x_app_client_key)
            // Whole seconds since the Unix epoch: 1700000000123 ms becomes "1700000000", so the
            // signed message is "timestamp:1700000000".
            val timestamp = (System.currentTimeMillis() / 1000).toString()
            val message = "timestamp:$timestamp"

            // Key loading and signing run before the client exists, so any exception they raise
            // comes out of invoke rather than out of a request.
            val pri = RSAUtils.loadPrivateKeyFromAsset(context)
            val signature = RSAUtils.signMessage(message, pri)

            // addHeader appends rather than replaces, so a request that already has one of these
            // names sends both values.
            val interceptor = Interceptor { chain ->
                val request: Request = chain.request()
                    .newBuilder()
                    .addHeader("X-App-Client", clientKey)
                    .addHeader("X-App-Timestamp", timestamp)
                    .addHeader("X-App-Signature", signature)
                    .build()
                chain.proceed(request)
            }

            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = if (context.isDebuggable()) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }

            // Interceptors run in the order added, so the logger sees each request after the
            // signing headers are on it.
            val okkHttpclient = OkHttpClient
                .Builder()
                .callTimeout(5, TimeUnit.MINUTES)
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .addInterceptor(interceptor)
                .addInterceptor(loggingInterceptor)
                .build()
            return Retrofit.Builder()
                .client(okkHttpclient)
                // The screens touch their views in the callbacks: deliver them on the main thread on any VM.
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .baseUrl(UrlProvider.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(UploadimageService::class.java)
        }

        private fun Context.isDebuggable(): Boolean {
            // Kotlin's infix and binds tighter than !=, so this reads (flags and FLAG_DEBUGGABLE)
            // != 0.
            return applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        }

    }
}
