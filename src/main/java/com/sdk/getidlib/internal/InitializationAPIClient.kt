package com.sdk.getidlib.internal

/**
 * The server calls the SDK's initialisation makes: the schema versions the server supports, a token for an SDK key,
 * and the flow's configuration.
 */
internal interface InitializationAPIClient {
    suspend fun getSupportedSchemaVersions(): Result<List<String>, APIClientError>

    suspend fun getToken(sdkKey: String, customerId: String?): Result<Token, GetTokenError>

    suspend fun getConfiguration(flowName: String, token: Token): Result<Configuration, GetConfigurationError>
}
