/*
 * Configures the shared document-action screen for the back of an ID card. It supplies the
 * back-side presenter from the SDK container, the back illustration asset and the localized back
 * header. It forwards both button taps to that presenter.
 */
package com.sdk.getidlib.ui.features.document_action

import android.view.LayoutInflater
import android.view.ViewGroup

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.databinding.FragmentDocumentActionBinding
import com.sdk.getidlib.presentation.features.document_action.DocumentActionContract

internal class BackDocumentActionFragment: DocumentActionFragment() {
    /**
     * Lazy, so the container is read on first use; it throws if GetIDSDK.di is still null.
     */
    override val presenter: DocumentActionContract.Presenter by lazy { GetIDSDK.di!!.presentation.backDocumentAction() }
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDocumentActionBinding =
        FragmentDocumentActionBinding::inflate

    override fun uploadPhoto() {
        presenter.uploadPhoto()
    }

    override fun takePicture() {
        presenter.takePicture()
    }

    /**
     * Asset name that the base class passes to BitmapUtil.loadSvg when it builds the views.
     */
    override fun getSvg(): String {
        return "id-card-back-mobile.svg"
    }

    override fun getTitle(): String {
        return Localization.translation(TranslationKey.DOCUMENT_SHARED_BACKHEADER_MOBILE)
    }
}
