package com.raldalor.platform.network

object UrlProvider {
    /**
     * Retrofit needs the trailing slash so relative paths like users/profile resolve under
     * api/v2/.
     */
    private const val BASE_URL="https://prodapi.platform.example/api/v2/"

    val baseUrl:String
    get() = BASE_URL

}
