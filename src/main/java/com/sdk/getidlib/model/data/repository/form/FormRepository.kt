/*
 * Keeps form fields grouped in lists under string keys, plus a separate list of profile data
 * fields; onUpdateForm and addFormFields take the same map shape, and getFormById's result is
 * nullable.
 */
package com.sdk.getidlib.model.data.repository.form

import com.sdk.getidlib.model.app.form.FormField
import com.sdk.getidlib.model.entity.configuration.Fields

interface FormRepository {
    fun onUpdateForm(formFields: Map<String, ArrayList<FormField>>)
    fun createOrUpdateFormField(formField: FormField)
    fun getFormFields(): HashMap<String, ArrayList<FormField>>
    fun getFormById(formId: String): FormField?
    fun addFormFields(formFields: Map<String, ArrayList<FormField>>)
    fun setProfileData(profileDataList: ArrayList<Fields>)
    fun getProfileData(): ArrayList<Fields>
}
