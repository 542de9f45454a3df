/*
 * Builds one-check InputValidator arrays for form fields, each pairing a predicate with the
 * caller's error message. The predicates are also public, so callers can run email, name, number,
 * phone, mask, sex, date and country checks directly without building a validator.
 */
package com.sdk.getidlib.helpers

import com.sdk.getidlib.utils.FormatUtils
import java.util.regex.Pattern

class ValidationHelper {
    companion object {
        /**
         * Trims first, so input made only of whitespace fails.
         */
        fun notEmptyValidator(invalidErrorMessage: String): Array<InputValidator> = arrayOf(InputValidator(
            {str -> str.trim().isNotEmpty()},
            invalidErrorMessage
        ))

        fun getEmailFieldValidators(invalidErrorMessage: String): Array<InputValidator> = arrayOf(InputValidator(
            { str -> isValidEmail(str) },
            invalidErrorMessage
        ))

        /**
         * Only the name check runs on trimmed text; the email, number and phone checks see the raw
         * input.
         */
        fun getNameFieldValidators(invalidErrorMessage: String): Array<InputValidator> = arrayOf(InputValidator(
            { str -> isValidName(str.trim()) },
            invalidErrorMessage
        ))

        fun getNumberFieldValidators(invalidErrorMessage: String): Array<InputValidator> = arrayOf(InputValidator(
            { str -> isValidNumber(str) },
            invalidErrorMessage
        ))

        fun getPhoneNumberFieldValidators(invalidErrorMessage: String): Array<InputValidator> = arrayOf(InputValidator(
            { str -> isValidPhoneNumber(str) },
            invalidErrorMessage
        ))

        fun getMaskValidators(maskRegexp: String?, invalidErrorMessage: String): Array<InputValidator> = arrayOf(InputValidator(
            { str -> isValidValueWithMask(str, maskRegexp)},
            invalidErrorMessage
        ))

        fun isValidEmail(email: String): Boolean =
            EmailValidator.isValidEmail(email)

        fun isValidName(name: String): Boolean =
            NameValidator.isValidName(name)

        /**
         * Accepts one or more ASCII letters, digits or hyphens, so "AB-12" passes while "" and "A
         * 1" fail; the pattern is compiled on every call.
         */
        fun isValidNumber(name: String): Boolean =
            Pattern.compile("[a-zA-Z0-9-]+").matcher(name).matches()

        /**
         * matches() needs the whole string to fit, e.g. "+1 555 123 4567" passes as code 1, then
         * groups 555, 123 and 4567.
         */
        fun isValidPhoneNumber(phoneNumber: String): Boolean =
            Pattern.compile("^\\+?\\(?[0-9]{1,3}\\)? ?-?[0-9]{1,3} ?-?[0-9]{3,5} ?-?[0-9]{4}( ?-?[0-9]{3})?")
                .matcher(phoneNumber).matches()

        // A missing mask accepts any value
        fun isValidValueWithMask(value: String, maskRegexp: String?): Boolean = maskRegexp?.let {
            // String.matches needs the whole value to fit the mask, and a malformed mask throws
            // from toRegex.
            value.matches(maskRegexp.toRegex())
        } ?: true

        /**
         * Case-sensitive: only lowercase "male" or "female" pass, and null fails.
         */
        fun isValidSex(value: String?) =
            value == "male" || value == "female"

        /**
         * Valid when FormatUtils.parse returns non-null for the value.
         */
        fun isValidDate(value: String?) =
            value != null && FormatUtils.parse(value) != null

        /**
         * Checks length only, so any three-character string such as "abc" passes.
         */
        fun isValidCountry(value: String?) =
            value != null && value.length == 3
    }
}
