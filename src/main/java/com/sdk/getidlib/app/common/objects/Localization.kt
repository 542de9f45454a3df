/*
 * Holds process-wide translation maps in a companion object. One holds UI strings matched
 * case-insensitively by a TranslationKey name, and one holds country names by key, with lookups in
 * both directions.
 */
package com.sdk.getidlib.app.common.objects

import java.util.HashMap

class Localization {
    companion object {
        var translations: Map<String, String> = HashMap()
        private var countriesTranslations: Map<String, String> = HashMap()

        fun getCountries(): Map<String, String> = countriesTranslations
        fun setCountries(countries: Map<String, String>) {
            countriesTranslations = countries
        }

        /**
         * Scans every key and compares lowercased forms, so a key in any letter case matches; with
         * no match or a null value it returns key.value.
         */
        fun translation(key: TranslationKey): String {
            for (k: String in translations.keys) {
                if (k.lowercase().equals(key.name.lowercase())) {
                    return translations.get(k) ?: key.value
                }
            }
            return key.value
        }

        fun translatedCountry(key: String): String? = countriesTranslations.get(key)

        /**
         * Returns the first key whose value equals the name exactly; duplicate names resolve by
         * map iteration order.
         */
        fun keyFromCountry(translatedName: String): String? {
            countriesTranslations.entries.forEach {
                val (key, value) = it

                if (translatedName == value) {
                    return key
                }
            }

            return null
        }
    }
}
