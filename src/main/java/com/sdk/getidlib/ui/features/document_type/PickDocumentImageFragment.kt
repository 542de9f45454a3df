/*
 * Shows the screen for choosing where the document's pictures come from. The camera button and the
 * gallery link each pass the choice straight to the presenter, and the presenter comes lazily from
 * the SDK's dependency holder. setup shows the powered-by logo, wires both clicks, then gives the
 * presenter this view before starting it, while setTranslation fills the description and both
 * labels with translated text.
 */
package com.sdk.getidlib.ui.features.document_type

import android.view.LayoutInflater
import android.view.ViewGroup
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.databinding.FragmentPickDocumentImageBinding
import com.sdk.getidlib.presentation.features.document_type.PickDocumentImageContract
import com.sdk.getidlib.ui.global.BaseFragment

/**
 * Where the document's pictures come from: the camera or the gallery.
 */
class PickDocumentImageFragment : BaseFragment<FragmentPickDocumentImageBinding, PickDocumentImageContract.Presenter>(),
    PickDocumentImageContract.View {

    /**
     * Created on first use, so GetIDSDK.di must already be set by then, or the !! throws.
     */
    override val presenter: PickDocumentImageContract.Presenter by lazy { GetIDSDK.di!!.presentation.pickDocumentImage() }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPickDocumentImageBinding =
        FragmentPickDocumentImageBinding::inflate

    override fun setup() {
        setLogoImageView(binding.ivPoweredby)
        binding.btnPickDocumentFromCamera.setOnClickListener { presenter.showDocumentImageCamera() }
        binding.tvPickDocumentFromGallery.setOnClickListener { presenter.showDocumentImageLibrary() }
        // The view is set before onStart, because a presenter built on the base presenter calls
        // the view while it starts.
        presenter.setView(this)
        presenter.onStart()
    }

    override fun setTranslation() {
        binding.tvPickDocumentImageDescription.text = Localization.translation(TranslationKey.DOCUMENT_FROMGALLERY_DESCRIPTION)
        binding.btnPickDocumentFromCamera.text = Localization.translation(TranslationKey.GLOBAL_SHARED_MAKEPHOTO)
        binding.tvPickDocumentFromGallery.text = Localization.translation(TranslationKey.DOCUMENT_SOURCECHOICE_GALLERYOPTION_MOBILE)
    }
}
