/*
 * Default error display for the document photo steps' views. Every specific error call ends in
 * either showBottomSheetError or showErrorDialog, and those two convert between an ErrorUiModel
 * and a header-plus-description pair. Typed errors such as an expired, too young, too old or
 * unacceptable document become a localized header built from a string resource, with an empty
 * description. Generic errors keep the title and message they were given.
 */
package com.sdk.getidlib.ui.features.photo_document

import com.sdk.getidlib.R
import com.sdk.getidlib.helpers.empty
import com.sdk.getidlib.presentation.global.BaseContract
import com.sdk.getidlib.ui.features.ErrorUiModel
import com.sdk.getidlib.ui.features.photo_document.model.PhotoDocumentErrorUiModel

/**
 * How the document steps show the analysis errors. A screen shows them either as bottom sheets or as a dialog;
 * it overrides one of the two and the other passes to it.
 */
interface PhotoDocumentShowErrorHelper {

    interface View : BaseContract.View {
        /**
         * Unpacks the model's title and description into the dialog form.
         */
        fun showBottomSheetError(dialogError: ErrorUiModel): Unit =
            showErrorDialog(dialogError.title, dialogError.description)

        /**
         * Wraps the header and description in a GeneralError, so a screen that only shows sheets
         * can still take a dialog call.
         */
        fun showErrorDialog(header: String, description: String): Unit =
            showBottomSheetError(PhotoDocumentErrorUiModel.GeneralError(header, description))

        fun showDocumentError(error: ErrorUiModel): Unit = showBottomSheetError(error)

        /**
         * A null title becomes an empty header, and the message becomes the description.
         */
        fun showError(title: String?, message: String, allowSkip: Boolean): Unit =
            showErrorDialog(title ?: String.empty, message)

        fun showExpiredError(allowSkip: Boolean): Unit = showStringError(R.string.document_expired_error)

        fun showTooYoungError(min: Int?, allowSkip: Boolean): Unit = showStringError(R.string.document_too_young_error, min)

        fun showTooOldError(max: Int?, allowSkip: Boolean): Unit = showStringError(R.string.document_too_old_error, max)

        fun showUnacceptableCountryError(allowSkip: Boolean): Unit = showStringError(R.string.unacceptable_country_error)

        fun showUnacceptableDocumentsError(allowSkip: Boolean): Unit = showStringError(R.string.unacceptable_document_error)

        /**
         * Formats the resource with args through the view's context and shows the result as the
         * header, with an empty description. For example, showTooOldError(65, …) shows
         * document_too_old_error formatted with 65.
         */
        private fun showStringError(id: Int, vararg args: Any?): Unit =
            showErrorDialog(viewContext.getString(id, *args), String.empty)
    }
}
