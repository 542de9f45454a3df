package com.sdk.getidlib.helpers

/**
 * Name Validator to validate names
 */
object NameValidator {
    // Rejects listed symbols, currency and trademark signs, digits and line breaks
    private val nameRegex = Regex("[^\u00f7:@#\$%&_+*=~^`\u201c\u2018,;!?|/\\\\(){}\\[\\]<>\\.\u20ac\u00a5\u00a2\u00a3\u20bd\u20a8\u20a9\u0e3f\u20ba\u20ae\u20b1\u20ad\u20b4\u20b9\ufdfc\u0bf9\u0af1\u09f3\u09f2\u20a6\u20b2\u20aa\u20a1\u20ab\u17db\u20b5\u20a2\u20b0\u20a3\u20a0\u20a5\u20b3\u20a4\u20b8\u20a7\u20af\u20b6\u00ae\u00a9\u2117\u2122\u2120\u2116\u00aa\u2103\u2109\u2100\u2101\u2105\u2106\u00a7\\d\\r\\n]*")
    /**
     * Rejects two spaces in a row, two dashes in a row, or any "other symbol" character such as an
     * emoji.
     */
    private val spaceAndDashRegex = Regex("^(?!.*  |.*--|.*[\\p{So}]).*\$")

    /**
     * Length is measured before trimming, while every other check uses the trimmed name. An empty
     * string is always valid.
     */
    fun isValidName(name: String): Boolean {
        val trimmedName = name.trim()
        return (name.length in 2..32 // name length must be between 2 and 32
                && nameRegex.matches(trimmedName) // Test against the character restrictions
                && spaceAndDashRegex.matches(trimmedName) // Test for multiple spaces or dashes in a row
                && !trimmedName.startsWith("'")   // Exclude leading apostrophes
                && !trimmedName.startsWith("-")
                && !trimmedName.endsWith("-")) || // No leading or trailing dash
                name.isEmpty()
    }
}
