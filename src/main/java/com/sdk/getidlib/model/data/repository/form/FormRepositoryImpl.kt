/*
 * Stores form fields, keyed by form name, and profile data in a shared FormState; getFormById
 * always looks inside the "Form" entry.
 */
package com.sdk.getidlib.model.data.repository.form

import com.sdk.getidlib.model.app.form.FormField
import com.sdk.getidlib.model.data.cache.runtime.FormState
import com.sdk.getidlib.model.entity.configuration.Fields

class FormRepositoryImpl(private val formState: FormState) : FormRepository {
    override fun onUpdateForm(formFields: Map<String, ArrayList<FormField>>) {
        // The cast throws ClassCastException unless the map passed in is actually a HashMap.
        formState.formFields = formFields as HashMap<String, ArrayList<FormField>>
    }

    override fun createOrUpdateFormField(formField: FormField) {
    }

    override fun getFormFields(): HashMap<String, ArrayList<FormField>> {
        return formState.formFields
    }

    override fun getFormById(formId: String) : FormField? {
        return formState.getFormById("Form", formId)
    }

    override fun addFormFields(formFields: Map<String, ArrayList<FormField>>) {
        // Clearing first means forms missing from the new map are dropped rather than kept
        // alongside it.
        formState.formFields.clear()
        formFields.forEach { (form: String, formFieldArray: ArrayList<FormField>) ->
            formState.formFields[form] = formFieldArray
        }
    }

    override fun setProfileData(profileDataList: ArrayList<Fields>) {
        formState.profileDataList = profileDataList
    }

    override fun getProfileData(): ArrayList<Fields> {
        return formState.profileDataList
    }
}
