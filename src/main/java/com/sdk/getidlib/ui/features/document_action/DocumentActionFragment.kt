/*
 * Base screen for choosing how to capture one side of a document. It shows an SVG illustration, a
 * title and two buttons, one to upload a photo from the gallery and one to take a picture.
 * Subclasses provide the presenter, the asset name, the title and the button actions. setup builds
 * the views from those hooks before registering with the presenter and starting it.
 */
package com.sdk.getidlib.ui.features.document_action

import android.os.Bundle
import android.view.View

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.databinding.FragmentDocumentActionBinding
import com.sdk.getidlib.helpers.BitmapUtil
import com.sdk.getidlib.presentation.features.document_action.DocumentActionContract
import com.sdk.getidlib.ui.global.BaseFragment

internal abstract class DocumentActionFragment : BaseFragment<FragmentDocumentActionBinding, DocumentActionContract.Presenter>(), DocumentActionContract.View {

    override fun setup() {
        // Runs the abstract hooks getSvg and getTitle, so subclasses must be able to answer them
        // as soon as the binding exists.
        setViews()
        presenter.setView(this)
        presenter.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setViews() {
        // A null result from loadSvg becomes an empty string, so the WebView loads a blank
        // document instead of failing.
        val svgImage = BitmapUtil.loadSvg(getSvg(), binding.webView.context) ?: ""


        // The markup is loaded directly as SVG in UTF-8, with no base URL or history URL.
        binding.webView.loadDataWithBaseURL(
            null,
            svgImage,
            "image/svg+xml",
            "utf-8",
            null
        )

        // Fully transparent ARGB, so the illustration shows over the fragment's own background
        // instead of the WebView's default fill.
        binding.webView.setBackgroundColor(0x00000000)

        binding.btnUploadPhoto.setOnClickListener { uploadPhoto() }
        binding.btnUploadPhoto.text = Localization.translation(TranslationKey.DOCUMENT_SOURCECHOICE_GALLERYOPTION_MOBILE)

        binding.btnTakePicture.setOnClickListener { takePicture() }
        binding.btnTakePicture.text = Localization.translation(TranslationKey.GLOBAL_SHARED_MAKEPHOTO)

        binding.tvTitle.text = getTitle()
    }

    abstract fun uploadPhoto()
    abstract fun takePicture()
    abstract fun getSvg(): String
    abstract fun getTitle(): String

    override fun setTranslation() {

    }
}
