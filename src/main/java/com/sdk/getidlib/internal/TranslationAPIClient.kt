/*
 * Declares suspending calls that take a Token and fetch a locale's translations or the supported
 * locales, failing with GetTranslationsError.
 */
package com.sdk.getidlib.internal

import com.sdk.getidlib.app.common.objects.TranslationKey

interface TranslationAPIClient {
    suspend fun getTranslations(locale: String, token: Token): Result<Pair<Map<TranslationKey, String>, String>, GetTranslationsError>

    suspend fun getLocales(token: Token): Result<List<SupportedLocale>, GetTranslationsError>
}
