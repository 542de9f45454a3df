/*
 * Validates the API URL, checks that the server supports the requested schema version, gets a
 * token using the key credentials, then fetches the named flow's configuration with that token.
 * Each step returns a Failure with its own InitializationError at the first problem, so later
 * requests run only after earlier ones succeed. The class holds only its constructor values and no
 * mutable state.
 */
package com.sdk.getidlib.internal

import android.annotation.SuppressLint
import androidx.core.util.PatternsCompat
import com.sdk.getidlib.model.app.auth.AuthInterface
import com.sdk.getidlib.model.app.auth.Key

@SuppressLint("RestrictedApi")
internal class SDKInitializer(
    val apiUrl: String,
    val auth: AuthInterface,
    val flowName: String,
    val locale: String?,
) {
    /**
     * Pairs the token with the configuration it fetched, both from one successful run.
     */
    class Output(val token: Token, val configuration: Configuration)

    /**
     * The contains check is an exact string match, so the default "2.0.0" would not match a listed
     * "2.0".
     */
    suspend fun initializeSDK(
        apiClient: InitializationAPIClient,
        schemaVersion: String = "2.0.0",
    ): Result<Output, InitializationError> {
        /**
         * The URL is checked before any network call, so a malformed one fails fast.
         */
        if (!PatternsCompat.WEB_URL.matcher(apiUrl).matches()) {
            return Failure(InitializationError.InvalidUrl)
        }

        val supportedSchemaVersionsResponse = apiClient.getSupportedSchemaVersions()
        /**
         * A failed version request is reported as UnsupportedSchemaVersion, the same as a missing
         * version, so callers cannot tell the two apart.
         */
        val supportedSchemaVersions = when (supportedSchemaVersionsResponse) {
            is Success -> supportedSchemaVersionsResponse.value
            is Failure -> return Failure(InitializationError.UnsupportedSchemaVersion)
        }
        if (supportedSchemaVersions.contains(schemaVersion).not()) {
            return Failure(InitializationError.UnsupportedSchemaVersion)
        }

        /**
         * This cast throws ClassCastException if auth is any AuthInterface other than Key.
         */
        val key = auth as Key
        val tokenResponse = apiClient.getToken(
            sdkKey = key.sdkKey,
            customerId = key.customerId,
        )
        val token = when (tokenResponse) {
            is Success -> tokenResponse.value
            is Failure -> {
                // Only two token errors keep their identity; every other reason becomes
                // InvalidToken.
                return when (tokenResponse.reason) {
                    GetTokenError.InvalidKey -> Failure(InitializationError.InvalidKey)
                    GetTokenError.ApplicationWithThisCustomerIdAlreadyExists ->
                        Failure(InitializationError.ApplicationWithThisCustomerIdAlreadyExists)
                    else -> Failure(InitializationError.InvalidToken)
                }
            }
        }

        /**
         * The configuration request needs the token, so it must follow getToken.
         */
        val configurationResponse = apiClient.getConfiguration(
            flowName = flowName,
            token = token,
        )
        /**
         * Any configuration failure, whatever its reason, becomes ConfigurationNotFound.
         */
        val configuration = when (configurationResponse) {
            is Success -> configurationResponse.value
            is Failure -> return Failure(InitializationError.ConfigurationNotFound)
        }

        /**
         * Reached only when all three requests have succeeded.
         */
        return Success(
            Output(
                token = token,
                configuration = configuration,
            ),
        )
    }
}
