/*
 * Holds form field definitions keyed by form id, along with a list of profile fields. formFields
 * starts empty. clean() fills it with a single preset form keyed "Form", whose five fields take
 * their titles from string resources through the stored context. getFormById then looks up one
 * field within a given form.
 */
package com.sdk.getidlib.model.data.cache.runtime

import android.content.Context
import com.sdk.getidlib.R
import com.sdk.getidlib.model.app.form.CategoryType
import com.sdk.getidlib.model.app.form.FormField
import com.sdk.getidlib.model.app.form.FormValueType
import com.sdk.getidlib.model.entity.configuration.Fields

class FormState(
    private val context: Context
) {

    var formFields: HashMap<String, ArrayList<FormField>> = hashMapOf()
        set(value) {
            field = value
        }
    var profileDataList: ArrayList<Fields> = arrayListOf()
        set(value) {
            field = value
        }

    /**
     * Scans the form's fields in order and returns the first one whose id matches, or null if none
     * does. The !! throws when formId is not a key, for example before clean() has filled
     * formFields.
     */
    fun getFormById(formId: String, fieldId: String): FormField? {
        formFields[formId]!!.forEach {
            if (it.id == fieldId) {
                return it
            }
        }
        return null
    }

    private fun preConfigMapsFields(): HashMap<String, ArrayList<FormField>> {
        return hashMapOf(
            "Form" to preConfigFields()
        )
    }

    /**
     * Builds a new list on every call, so each clean() gets fresh FormField instances. The sex
     * field passes no category, so it keeps whatever default FormField gives.
     */
    private fun preConfigFields(): ArrayList<FormField> {
        return arrayListOf(
            FormField(
                title = context.getString(R.string.first_name),
                valueType = FormValueType.TEXT,
                category = CategoryType.FIRST_NAME
            ),
            FormField(
                title = context.getString(R.string.last_name),
                valueType = FormValueType.TEXT,
                category = CategoryType.LAST_NAME
            ),
            FormField(
                title = context.getString(R.string.email),
                valueType = FormValueType.TEXT,
                category = CategoryType.EMAIL
            ),
            FormField(
                title = context.getString(R.string.date_of_birth),
                valueType = FormValueType.DATE,
                category = CategoryType.DATE_OF_BIRTH
            ),
            FormField(
                title = context.getString(R.string.sex),
                valueType = FormValueType.SEX,
            )
        )
    }

    /**
     * Replaces the whole formFields map with the preset one; profileDataList is left unchanged.
     */
    fun clean() {
        formFields = preConfigMapsFields()
    }
}
