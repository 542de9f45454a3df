/*
 * Defines a fixed set of personal and document fields, each paired with a hyphenated lowercase
 * string, plus a lookup from that string back to its constant.
 */
package com.sdk.getidlib.internal

enum class FieldType(val rawValue: String) {
    FIRST_NAME("first-name"),
    LAST_NAME("last-name"),
    PERSONAL_NUMBER("personal-number"),
    DOCUMENT_NUMBER("document-number"),
    PHONE_NUMBER("phone-number"),
    ADDRESS("address"),
    EMAIL("email"),
    CITY_OF_RESIDENCE("city-of-residence"),
    NATIONALITY("nationality"),
    COUNTRY_OF_RESIDENCE("country-of-residence"),
    DATE_OF_BIRTH("date-of-birth"),
    DATE_OF_ISSUE("date-of-issue"),
    DATE_OF_EXPIRY("date-of-expiry"),
    /**
     * The semicolon ends the constant list, which Kotlin requires before the companion object can
     * follow.
     */
    GENDER("gender");

    companion object {
        /**
         * Exact, case-sensitive match on rawValue. An unknown string returns null instead of
         * throwing.
         */
        fun getFieldType(rawValue: String) = values().firstOrNull { it.rawValue == rawValue }
    }
}
