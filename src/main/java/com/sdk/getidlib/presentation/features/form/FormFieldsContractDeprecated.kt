/*
 * Declares the calls between the older form screen and its presenter: the presenter fills the
 * view's field list and its sex and country drop-downs, and drives the consent mark and the accept
 * button, while the view passes edited fields and consent taps back.
 */
package com.sdk.getidlib.presentation.features.form

import com.sdk.getidlib.model.app.form.FormField
import com.sdk.getidlib.presentation.global.BaseContract
import java.util.Locale

/**
 * The earlier form screen's contract: like [FormFieldsContract], with the consent box on the form itself.
 */
interface FormFieldsContractDeprecated {

    interface View : BaseContract.View {
        fun showFields(fields: ArrayList<FormField>)
        fun preLoadSexListToDropDown(sexList: ArrayList<String>)
        fun preLoadCountriesToDropDown(countryList: List<String?>)
        fun changeConsentCheckMarkVisibility(isVisible: Boolean)
        fun changeConsentStateIcon(isChecked: Boolean)
        fun changeAcceptButtonState(isEnabled: Boolean)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getLocale(): Locale
        fun formFieldsUpdated(itemList: ArrayList<FormField>)
        /**
         * Takes no argument, so the presenter itself keeps the consent state it changes.
         */
        fun changeConsentState()
        fun setFormTitle(title: String)
        fun isRTL(): Boolean
    }
}
