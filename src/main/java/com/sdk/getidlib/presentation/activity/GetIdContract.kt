/*
 * Declares the view and presenter contracts for the main SDK activity: the presenter takes session
 * settings, metadata, profile data, an external id and the client's acceptable documents, and
 * drives the view by switching toolbar modes, clearing its fragment manager and applying base
 * colors.
 */
package com.sdk.getidlib.presentation.activity

import android.content.Context
import com.sdk.getidlib.model.app.auth.AcceptableDocuments
import com.sdk.getidlib.model.app.auth.Label
import com.sdk.getidlib.model.app.auth.ProfileData
import com.sdk.getidlib.presentation.global.BaseContract
import com.sdk.getidlib.ui.common.ActionBarMode
import java.util.Locale

internal interface GetIdContract {

    interface View : BaseContract.View {
        fun clearFragmentManager()
        fun onClickActionMenu()
        fun hideToolbarMode()
        fun goneToolbarMode()
        fun plusToolbarMode()
        fun backToolbarMode()
        fun doneToolbarMode()
        /**
         * All four colors are passed as strings; converting them is left to the implementing view.
         */
        fun setBaseColors(
            primaryBackgroundColor: String,
            primaryTextColor: String,
            accentColor: String,
            primaryButtonBackgroundColor: String
        )
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun init(context: Context)
        /**
         * The caller passes the current fragment count, so the back decision can depend on how
         * deep the stack is.
         */
        fun backPressed(countOfFragments: Int)
        fun changeToolbarMode(toolbarMode: ActionBarMode)
        fun setFirstActionBarMode()
        fun onClickActionMenu()
        /**
         * Only url is non-nullable; every other setting may be null.
         */
        fun setData(
            token: String?, apiKey: String?, customerId: String?,
            url: String, flowName: String?, locales: String?, dictionary: String?
        )

        fun addMetadata(version: String?, locale: Locale?, deviceId: String?)
        fun setProfileData(profileData: ProfileData)
        fun setMetadataLabel(metadata: Label)
        fun setExternalId(externalId: String?)
        fun setAcceptableDocumentsByClient(acceptableDocuments: AcceptableDocuments)
    }
}
