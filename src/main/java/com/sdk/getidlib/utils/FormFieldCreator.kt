/*
 * Turns configuration Fields into FormField objects for a profile-data form. createFormField maps
 * each field by its lowercased fieldType to one of two results: a built-in category with a
 * localized title, or a CUSTOM field titled from the field's own label. Some built-in categories
 * also get a DATE, SEX or COUNTRY value type. createFormFieldsList converts every field as is,
 * while validAndCreateFormFieldsList runs the same conversion and then drops each field whose
 * value fails the check chosen by its value type. The validate methods are plain predicates on the
 * string value and hold no state.
 */
package com.sdk.getidlib.utils

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.helpers.empty
import com.sdk.getidlib.model.app.form.CategoryType
import com.sdk.getidlib.model.app.form.FormField
import com.sdk.getidlib.model.app.form.FormValueType
import com.sdk.getidlib.model.entity.configuration.Fields
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object FormFieldCreator {

    /**
     * Keeps input order and yields one FormField per Fields entry, with no filtering; an empty
     * list gives an empty list.
     */
    fun createFormFieldsList(list: List<Fields>): List<FormField> {
        val result = arrayListOf<FormField>()
        list.map { field -> createFormField(field) }.forEach { formField -> result.add(formField) }
        return result
    }

    fun validAndCreateFormFieldsList(list: List<Fields>): List<FormField> {
        val result = arrayListOf<FormField>()
        list.map { field -> createFormField(field) }.forEach { formField ->
            val valid = when (formField.valueType) {
                FormValueType.DATE -> validateDate(formField.value)
                FormValueType.SEX -> validateGender(formField.value)
                FormValueType.COUNTRY -> validateCountry(formField.value)
                FormValueType.TEXT -> validateText(formField.value)
                else -> true
            }
            if (valid) {
                result.add(formField)
            }
        }
        return result
    }

    fun validateDate(value: String): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Strict parsing rejects out-of-range parts such as "2021-02-30" or "2021-13-01", which a
        // lenient parser would roll over into a later date.
        sdf.isLenient = false
        return try {
            sdf.parse(value)
            true
        } catch (exp: ParseException) {
            false
        }
    }

    fun validateGender(value: String): Boolean {
        // Case-sensitive exact match, so "Male" or "M" is rejected.
        return value == "female" || value == "male"
    }

    // Country codes are expected as three uppercase letters
    fun validateCountry(value: String): Boolean {
        // Non-letters count as not uppercase, so "DEU" passes while "deu" and "DE1" fail.
        return value.length == 3 && value.filter { it.isUpperCase() }.length == value.length
    }

    fun validateText(value: String): Boolean {
        // Accepts 1 to 256 characters; an empty value, for example from a missing content, fails.
        return value.isNotEmpty() && value.length <= 256
    }

    /**
     * Builds the FormField from the raw field, then fills in the title, the category and, for some
     * types, the valueType. A recognized fieldType returns early from its branch, and anything
     * else falls through to the custom handling at the end.
     */
    fun createFormField(field: Fields): FormField {
        val formField = FormField(
            fieldType = field.fieldType,
            value = field.content ?: String.empty,
            isRequired = field.required,
            displayHint = field.displayHint,
            hint = field.hint
        )

        // Lowercasing makes the match case-insensitive, so "Date-Of-Birth" hits the date branch;
        // only the spellings listed are accepted, so "last_name" is treated as custom.
        when (field.fieldType.lowercase()) {
            "last name", "last-name" -> {
                formField.title = Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_LASTNAME)
                formField.category = CategoryType.LAST_NAME
                return formField
            }
            "first name", "first-name" -> {
                formField.title = Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_FIRSTNAME)
                formField.category = CategoryType.FIRST_NAME
                return formField
            }
            "phone-number" -> {
                formField.title = Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_PHONE)
                formField.category = CategoryType.PHONE_NUMBER
                return formField
            }
            "personal-number" -> {
                formField.title = Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_PERSONALNUMBER)
                formField.category = CategoryType.PERSONAL_NUMBER
                return formField
            }

            "email" -> {
                formField.title = Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_EMAIL)
                formField.category = CategoryType.EMAIL
                return formField
            }

            "nationality" -> {
                formField.title = Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_NATIONALITY)
                // Nationality and country-of-residence values are later checked as three-letter
                // uppercase codes.
                formField.valueType = FormValueType.COUNTRY
                formField.category = CategoryType.NATIONALITY
                return formField
            }

            "sex", "gender" -> {
                formField.title = Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_SEX)
                formField.valueType = FormValueType.SEX
                formField.category = CategoryType.SEX
                return formField
            }

            "date-of-birth", "date of birth" -> {
                formField.title = Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DATEOFBIRTH)
                formField.valueType = FormValueType.DATE
                formField.category = CategoryType.DATE_OF_BIRTH
                return formField
            }

            "address" -> {
                formField.title = Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_ADDRESS)
                formField.category = CategoryType.ADDRESS
                return formField
            }

            "city-of-residence" -> {
                formField.title = Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_CITYOFRESIDENCE)
                formField.category = CategoryType.CITY_OF_RESIDENCE
                return formField
            }

            "country-of-residence" -> {
                formField.title = Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_COUNTRYOFRESIDENCE)
                formField.valueType = FormValueType.COUNTRY
                formField.category = CategoryType.COUNTRY_OF_RESIDENCE
                return formField
            }

            "document-number" -> {
                formField.title = Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DOCUMENTNUMBER)
                formField.category = CategoryType.DOCUMENT_NUMBER
                return formField
            }

            "date-of-issue" -> {
                formField.title = Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DATEOFISSUE)
                formField.valueType = FormValueType.DATE
                formField.category = CategoryType.DATE_OF_ISSUE
                return formField
            }

            "date-of-expiry" -> {
                formField.title = Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DATEOFEXPIRY)
                formField.valueType = FormValueType.DATE
                formField.category = CategoryType.DATE_OF_EXPIRY
                return formField
            }
        }

        // Exact, case-sensitive comparison: only contentType "boolean" yields a BOOLEAN field, and
        // any other or null content type yields TEXT, which validAndCreateFormFieldsList then
        // limits to 1 to 256 characters.
        if (field.contentType == "boolean") {
            // Title falls back from label to category to fieldType; for example, label null,
            // category "Interests" and fieldType "hobby" give the title "Interests".
            formField.title = field.label ?: field.category ?: field.fieldType
            formField.valueType = FormValueType.BOOLEAN
            formField.category = CategoryType.CUSTOM
        } else {
            formField.title = field.label ?: field.category ?: field.fieldType
            formField.valueType = FormValueType.TEXT
            formField.category = CategoryType.CUSTOM
        }

        return formField
    }

}
