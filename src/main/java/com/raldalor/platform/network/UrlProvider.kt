package com.raldalor.platform.network

object UrlProvider {
    /**
     * Retrofit needs the trailing slash so relative paths like users/profile resolve under
     * api/v2/.
     */
    private const val BASE_URL="https://prodapi.platform.example/api/v2/"

    val baseUrl:String
    get() = url(BASE_URL)

    /**
     * The system property platform.server (e.g. http://127.0.0.1:8080) sends every host the app
     * names to that local server; without it each URL stays as written.
     */
    fun url(url: String): String =
        System.getProperty("platform.server")?.let { url.replace(Regex("^https?://[^/]+"), it.trimEnd('/')) } ?: url

    /** The host to ping: platform.server's host when set, else the given one. */
    fun host(host: String): String = System.getProperty("platform.server")?.let { java.net.URI(it).host } ?: host

}
