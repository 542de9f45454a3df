/*
 * Retrofit service interface in which each method is a suspend call to an AppEndpoint path,
 * returning Response so the HTTP status and body can be inspected. GET calls pass parameters as
 * query strings, uploads send multipart parts, and the verify-data and event calls send request
 * bodies serialized by Retrofit's converter.
 */
package com.sdk.getidlib.model.data.service

import com.sdk.getidlib.model.data.network.common.AppEndpoint
import com.sdk.getidlib.model.entity.base.BaseResponse
import com.sdk.getidlib.model.entity.configuration.ConfigurationResponse
import com.sdk.getidlib.model.entity.data_checks.DataCheckResponse
import com.sdk.getidlib.model.entity.documents.DocumentData
import com.sdk.getidlib.model.entity.ea.EnvelopedAppRequest
import com.sdk.getidlib.model.entity.ea.VerifyDataResponse
import com.sdk.getidlib.model.entity.events.FlowEventRequest
import com.sdk.getidlib.model.entity.files.UploadResponse
import com.sdk.getidlib.model.entity.localization.LocalesResponse
import com.sdk.getidlib.model.entity.localization.LocalizationResponse
import com.sdk.getidlib.model.entity.selfie.SelfieData
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The SDK server's API (authorised by the flow's JWT).
 */
interface AppService {

    @GET(AppEndpoint.CONFIGURATION)
    suspend fun getConfiguration(@Query("flowName") flowName: String?): Response<ConfigurationResponse>

    @GET(AppEndpoint.LOCALES)
    suspend fun getLocales(): Response<LocalesResponse>

    /**
     * The same holds for a null dictionary; locale is always sent.
     */
    @GET(AppEndpoint.TRANSLATIONS)
    suspend fun getTranslations(
        @Query("locale") locale: String,
        @Query("dictionary") dictionary: String?
    ): Response<LocalizationResponse>

    @Multipart
    @POST(AppEndpoint.DOCUMENT)
    suspend fun sendDocumentPhoto(@Part front: MultipartBody.Part?, @Part back: MultipartBody.Part?): Response<DocumentData>

    /**
     * The body type is nullable, so a successful response may carry no SelfieData.
     */
    @Multipart
    @POST(AppEndpoint.SELFIE)
    suspend fun checkSelfie(@Part selfie: MultipartBody.Part): Response<SelfieData?>

    @Multipart
    @POST(AppEndpoint.UPLOAD)
    suspend fun uploadFile(@Part file: MultipartBody.Part): Response<UploadResponse>

    @POST(AppEndpoint.VERIFY_DATA)
    suspend fun sendEA(@Body request: EnvelopedAppRequest): Response<VerifyDataResponse>

    @GET(AppEndpoint.DATA_CHECK)
    suspend fun getDataChecks(): Response<DataCheckResponse>

    @POST(AppEndpoint.EVENT)
    suspend fun sendIntermediateStatus(@Body request: FlowEventRequest): Response<BaseResponse>
}
