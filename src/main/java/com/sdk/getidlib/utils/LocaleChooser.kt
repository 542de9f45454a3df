/*
 * Picks which supported locale tag to use for a preferred one. It tries an exact match after
 * normalizing dashes and case, then a Chinese script or region match, then any tag with the same
 * first two letters, and falls back to "en". Returned tags keep their original spelling from the
 * supported list.
 */
package com.sdk.getidlib.utils

import java.util.Locale

object LocaleChooser {

    fun getBestMatch(preferred: String, supported: List<String>): String {
        if (preferred.length < 2)
            return "en"

        val filteredSupported = supported.filter { it.length >= 2 }

        if (filteredSupported.isEmpty())
            return "en"

        val preferredNorm = preferred.normalized()

        val exactLocale = filteredSupported.find { it.normalized() == preferredNorm }
        if (exactLocale != null)
            return exactLocale

        val preferredLanguage = preferredNorm.take(2)

        // For example, "zh-HK" with ["zh-Hans", "zh-Hant"] finds no exact match, counts as
        // Traditional through its "hk" component, and returns "zh-Hant"; a bare "zh" is neither
        // script, so it falls through to the prefix match.
        if (preferredLanguage == "zh")
            getChineseBestMatch(preferredNorm, filteredSupported)?.let {
                return it
            }

        val languageMatch = filteredSupported.find { it.normalized().startsWith(preferredLanguage) }
        if (languageMatch != null)
            return languageMatch

        return "en"
    }

    private fun String.normalized() = replace("-", "_").lowercase(Locale.ROOT)

    private fun getChineseBestMatch(locale: String, supported: List<String>): String? = when {
        isTraditionalChinese(locale) -> supported.find { isTraditionalChinese(it) }
        isSimplifiedChinese(locale) -> supported.find { isSimplifiedChinese(it) }
        else -> null
    }

    private fun isTraditionalChinese(locale: String): Boolean {
        // An explicit Hans marker overrides region markers, so "zh_Hans_HK" is not Traditional.
        if (locale.normalized().contains("Hans".normalized())) return false
        return locale.isLocaleContainsOneOf(listOf("Hant", "TW", "HK", "MO"))
    }

    private fun isSimplifiedChinese(locale: String): Boolean {
        if (locale.normalized().contains("Hant".normalized())) return false
        return locale.isLocaleContainsOneOf(listOf("Hans", "CN", "SG", "MY"))
    }

    // True if any "_"-separated component of the locale equals one of the markers
    private fun String.isLocaleContainsOneOf(markers: List<String>) =
        markers.map { it.normalized() }.intersect(normalized().split("_")).any()
}
