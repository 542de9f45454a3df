/*
 * The opening screen. setup wires the start button to presenter.next, attaches the view, starts
 * the presenter and applies the theme colours. The presenter then hands setItemsList the flow's
 * screen keys, and each key that has an entry in stepTitles becomes a card. setTranslation, run
 * after setup, only sets the button's label.
 */
package com.sdk.getidlib.ui.features.welcome

import android.view.LayoutInflater
import android.view.ViewGroup
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.databinding.FragmentWelcomeBinding
import com.sdk.getidlib.helpers.empty
import com.sdk.getidlib.presentation.features.welcome.WelcomeContract
import com.sdk.getidlib.ui.global.BaseFragment
import com.sdk.getidlib.utils.ColorUtils

/**
 * The first step: a card for each step of the flow the user will go through, and a start button.
 */
class WelcomeFragment : BaseFragment<FragmentWelcomeBinding, WelcomeContract.Presenter>(), WelcomeContract.View {

    /**
     * Resolved lazily from the SDK's DI; the !! throws if the DI is unset when the presenter is
     * first used.
     */
    override val presenter: WelcomeContract.Presenter by lazy { GetIDSDK.di!!.presentation.welcome() }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWelcomeBinding =
        FragmentWelcomeBinding::inflate

    override fun setup() {
        binding.buttonGetStarted.setOnClickListener { presenter.next() }
        presenter.setView(this)
        presenter.onStart()
        with(ThemeInstance.theme) {
            binding.rootLayout.setBackgroundColor(ColorUtils.parse(primaryBackgroundColor))
            binding.pageTitleView.setTextColor(ColorUtils.parse(primaryTextColor))
            binding.buttonGetStarted.background?.setTint(ColorUtils.parse(primaryButtonBackgroundColor))
            binding.buttonGetStarted.setTextColor(ColorUtils.parse(primaryButtonTextColor))
        }
    }

    override fun setTranslation() {
        binding.buttonGetStarted.text = Localization.translation(TranslationKey.GLOBAL_SHARED_CONTINUE)
    }

    override fun setItemsList(items: List<String>) {
        // Old cards are removed first, so a repeated call replaces the list instead of appending
        // to it.
        binding.welcomeCardContainer.removeAllViews()
        // Keys without a title are dropped and card order follows items. For example, [Form key,
        // an unknown key, Selfie key] gives two cards: the form title, then the selfie header. A
        // duplicated key gives a duplicated card.
        items.mapNotNull { stepTitles[it] }.forEach { key ->
            binding.welcomeCardContainer.addView(WelcomeCardView(requireContext()).apply {
                // Every card gets its translated title, an empty second text and the camera icon,
                // whichever step it stands for.
                setData(Localization.translation(key), String.empty, R.drawable.ic_camera)
            })
        }
    }

    /**
     * Card order never depends on this map's order, since the cards follow the presenter's list.
     */
    private companion object {
        /** The steps that get a card, by screen key. */
        val stepTitles = mapOf(
            Screens.Form.screenKey to TranslationKey.PROFILEDATA_FORM_TITLE,
            Screens.FrontPhotoDocument.screenKey to TranslationKey.DOCUMENT_SHARED_DOCUMENTPHOTO,
            Screens.Selfie.screenKey to TranslationKey.SELFIE_SHARED_HEADER,
            Screens.LivenessCheck.screenKey to TranslationKey.LIVENESS_SHARED_HEADER,
            Screens.VideoRecording.screenKey to TranslationKey.VIDEO_SHARED_HEADER,
            Screens.Signature.screenKey to TranslationKey.DOCUMENT_SIGNATURE_PAD_TITLE,
        )
    }
}
