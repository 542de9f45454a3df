/*
 * Turns the hyphenated identifiers of profile data fields into localized display labels by looking
 * up one translation key per identifier in Localization.
 */
package com.sdk.getidlib.utils

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.TranslationKey

object FieldTranslationHelper {
    /**
     * Both "gender" and "sex" resolve to the same sex label, and any identifier without a case
     * here is returned unchanged rather than failing.
     */
    fun getTranslatedField(field: String): String {
        // Matching is exact and case-sensitive, so "First-Name" falls through to the default
        // branch and is shown as written.
        return when (field) {
            "first-name" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_FIRSTNAME)
            "gender", "sex" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_SEX)
            "last-name" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_LASTNAME)
            "nationality" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_NATIONALITY)
            "address" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_ADDRESS)
            "date-of-birth" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DATEOFBIRTH)
            "date-of-expiry" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DATEOFEXPIRY)
            "date-of-issue" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DATEOFISSUE)
            "document-number" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DOCUMENTNUMBER)
            "personal-number" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_PERSONALNUMBER)
            "email" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_EMAIL)
            "city-of-residence" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_CITYOFRESIDENCE)
            "country-of-residence" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_COUNTRYOFRESIDENCE)
            "phone-number" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_PHONE)
            "signature" -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_SIGNATURE)
            else -> field
        }
    }
}
