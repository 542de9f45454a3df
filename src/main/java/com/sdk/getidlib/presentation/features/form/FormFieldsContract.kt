/*
 * Declares the view and presenter for a form screen. The view shows fields, sex and country
 * dropdowns, validation and the accept button state. The presenter receives edited fields, consent
 * toggles and the title, and answers questions about locale, text direction, prefill and the
 * consent hint.
 */
package com.sdk.getidlib.presentation.features.form

import com.sdk.getidlib.model.app.form.FormField
import com.sdk.getidlib.presentation.global.BaseContract
import java.util.Locale

interface FormFieldsContract {

    interface View : BaseContract.View {
        fun showFields(fields: ArrayList<FormField>)
        fun doValidation()
        fun preLoadSexListToDropDown(sexList: ArrayList<String>)
        fun preLoadCountriesToDropDown(countryList: List<String>)
        fun changeAcceptButtonState(isChecked: Boolean)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getLocale(): Locale
        fun formFieldsUpdated(itemList: ArrayList<FormField>)
        fun changeConsentState()
        fun setFormTitle(title: String)
        fun isRTL(): Boolean
        fun isPrefillRequired(): Boolean
        fun isConsentHintRequired(): Boolean
    }
}
