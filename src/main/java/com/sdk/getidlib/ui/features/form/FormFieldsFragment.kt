package com.sdk.getidlib.ui.features.form

/**
 * Makes the form step's screen for a form of the flow.
 */
internal object FormFieldsFragment {
    fun create(title: String): FormFieldsFragmentMain = FormFieldsFragmentMain.create(title)
}
