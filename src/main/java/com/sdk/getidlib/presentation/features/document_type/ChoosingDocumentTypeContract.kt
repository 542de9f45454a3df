/*
 * Contract for choosing a country and a document type. The presenter gives the view the country
 * dropdown, the selected country label, the document list with the current pick and the accept
 * button state. The view reports picks back by name.
 */
package com.sdk.getidlib.presentation.features.document_type

import com.sdk.getidlib.model.entity.countries.Document
import com.sdk.getidlib.presentation.global.BaseContract

internal interface ChoosingDocumentTypeContract {
    interface View : BaseContract.View {
        fun showDocumentList(documentList: ArrayList<Document>, selectedDocument: Document?)
        fun changeAcceptButtonState(isActive: Boolean)
        fun showDropDownView(currentCountry: String?)
        fun setCountriesDropDown(countryList: List<String>)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun selectedCountry(countryName: String)
        fun selectedDocument(documentName: String)
        fun isRTL(): Boolean
    }
}
