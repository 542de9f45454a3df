/*
 * Parcelable form settings: a consent flag and fields grouped under section names. By default
 * there is one section keyed "Form" with five fields, and Sex is the only one without an explicit
 * category.
 */
package com.sdk.getidlib.model.app.form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties.
 */
@Parcelize
data class FormConfig(
    var isNeedToShowConsentOnForm: Boolean = false,
    var formFields: Map<String, ArrayList<FormField>> = hashMapOf(
        "Form" to arrayListOf(
            FormField("First name", FormValueType.TEXT, CategoryType.FIRST_NAME),
            FormField("Last name", FormValueType.TEXT, CategoryType.LAST_NAME),
            FormField("Email", FormValueType.TEXT, CategoryType.EMAIL),
            FormField("Date of birth", FormValueType.DATE, CategoryType.DATE_OF_BIRTH),
            FormField("Sex", FormValueType.SEX)
        )
    ),
) : Parcelable
