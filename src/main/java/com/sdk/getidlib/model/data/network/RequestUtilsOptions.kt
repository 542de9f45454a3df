package com.sdk.getidlib.model.data.network

/**
 * A class containing utility methods for generating request headers.
 */
class RequestUtilsOptions {
    /**
     * Returns a list of request headers with the specified API key.
     *
     * @param apiKey String, the API key to be added as a header value.
     * @return ArrayList<Pair<String, String>>, a list of request headers.
     */
    fun getRequestHeadersWithApiKey(apiKey: String) = arrayListOf<Pair<String, String>>().apply {
        // A fresh list is built on every call, so callers may change it without affecting others.
        add(Pair(ACCEPT, APPLICATION_JSON))
        add(Pair(CONTENT_TYPE, APPLICATION_JSON))
        // This header name must stay in step with the name redacted by the logging interceptor in
        // RetrofitFactory.
        add(Pair("x-sdk-key", apiKey))
    }

    /**
     * Returns a list of request headers.
     *
     * @return ArrayList<Pair<String, String>>, a list of request headers.
     */
    fun getRequestHeaders() = arrayListOf<Pair<String, String>>().apply {
        add(Pair(ACCEPT, APPLICATION_JSON))
        add(Pair(CONTENT_TYPE, APPLICATION_JSON))
    }

    companion object {
        private const val APPLICATION_JSON = "application/json"
        private const val ACCEPT = "Accept"
        /**
         * HTTP header names are case-insensitive, so this still matches Content-Type.
         */
        private const val CONTENT_TYPE = "Content-type"
    }
}
