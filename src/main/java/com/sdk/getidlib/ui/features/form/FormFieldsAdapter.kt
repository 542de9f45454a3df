package com.sdk.getidlib.ui.features.form

/**
 * The form's field list.
 */
internal class FormFieldsAdapter(isRTL: Boolean) : FormFieldsAdapterMain(isRTL)
