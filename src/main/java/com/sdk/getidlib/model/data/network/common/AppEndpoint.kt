/*
 * Holds the relative request paths of the SDK's v2 network API as compile-time constants. Every
 * path except SDK_VERSION sits under the same sdk/v2 prefix.
 */
package com.sdk.getidlib.model.data.network.common

object AppEndpoint {
    const val SDK_VERSION = "sdk/v2"
    const val TOKEN = "sdk/v2/token"
    const val LOCALES = "sdk/v2/locales"
    const val TRANSLATIONS = "sdk/v2/translations"
    const val CONFIGURATION = "sdk/v2/configuration"
    /**
     * DATA_CHECK points at the application path.
     */
    const val DATA_CHECK = "sdk/v2/application"
    const val SUPPORTED_DOCUMENTS = "sdk/v2/supported-documents"
    const val EVENT = "sdk/v2/event"
    const val UPLOAD = "sdk/v2/upload"
    const val VERIFY_DATA = "sdk/v2/verify"
    const val DOCUMENT: String = "sdk/v2/document"
    const val SELFIE: String = "sdk/v2/selfie"
}
