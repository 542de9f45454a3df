/*
 * The screen where the user accepts data processing before continuing. It renders the localized
 * consent statement and turns its terms-of-use and privacy-policy phrases into tappable links.
 * Taps on the checkbox, check mark, agree button and links go to the presenter. The presenter
 * calls back through changeConsentStateIcon and changeAcceptButtonState to redraw the checkbox and
 * to enable or disable the agree button. All colours come from the shared ThemeInstance theme.
 */
package com.sdk.getidlib.ui.features.consent

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.ColorTransparentUtils
import com.sdk.getidlib.app.utils.addTint
import com.sdk.getidlib.app.utils.setVisibility
import com.sdk.getidlib.databinding.FragmentDataProcessingConsentBinding
import com.sdk.getidlib.presentation.features.consent.ConsentContract
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.ui.global.BaseFragment
import com.sdk.getidlib.utils.ColorUtils
import java.util.Locale

internal class ConsentFragment :
    BaseFragment<FragmentDataProcessingConsentBinding, ConsentContract.Presenter>(),
    ConsentContract.View {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDataProcessingConsentBinding =
        FragmentDataProcessingConsentBinding::inflate

    /**
     * Listeners are wired before the presenter gets the view and starts. The layout direction and
     * theme colours are applied after onStart, once the presenter has run.
     */
    override fun setup() {
        setLogoImageView(binding.ivPoweredby)

        setViews()
        presenter.setView(this)
        presenter.onStart()
        // The presenter decides the direction, and this sets it on the root background view.
        if (presenter.isRTL())
            binding.consentBackground.layoutDirection = View.LAYOUT_DIRECTION_RTL
        else
            binding.consentBackground.layoutDirection = View.LAYOUT_DIRECTION_LTR
        setDesign()
    }

    override fun setAgreeButtonTitle(title: String) {
        binding.btnAgree.text = title
    }

    override fun setTranslation() {
        binding.tvScreen.text = Localization.translation(TranslationKey.CONSENT__TITLE)
        binding.tvShortDescription.text = Localization.translation(TranslationKey.CONSENT__DETAILS)
        binding.tvConsent.text =
            Localization.translation(TranslationKey.CONSENT__CONSENTSTATEMENT)

        // The statement set just above is replaced here by a spannable copy of the same
        // translation that carries the link spans.
        setupClickableTextView()
    }

    /**
     * Redraws the checkbox for the given state: an active or inactive drawable, tinted with the
     * primary button colour and told whether the box is checked, plus the check mark shown only
     * when checked.
     */
    override fun changeConsentStateIcon(isChecked: Boolean) {

        /**
         * Set correct icon
         */
        val drawableResId =
            if (isChecked) R.drawable.ic_cb_main_active else R.drawable.ic_cb_main_inactive
        val drawable = AppCompatResources.getDrawable(requireContext(), drawableResId)


        /**
         * Set correct icon color
         */
        drawable.addTint(ColorUtils.getHex(ThemeInstance.theme.primaryButtonBackgroundColor), isChecked)
        binding.ivConsent.setImageDrawable(drawable)

        binding.ivConsentCheckMark.setVisibility(isChecked)
    }


    /**
     * Background, text colour and enabled flag all follow the same flag, so an unchecked consent
     * gives a dimmed button that cannot be tapped.
     */
    override fun changeAcceptButtonState(isChecked: Boolean) {
        changeAcceptBackground(isChecked)
        setBtnAcceptTextColor(isChecked)
        binding.btnAgree.isEnabled = isChecked
    }

    private fun setDesign() {
        binding.consentBackground.setBackgroundColor(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
        binding.tvScreen.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
        binding.tvShortDescription.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
        binding.tvConsent.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
    }

    private fun setViews() {
        binding.btnAgree.setOnClickListener {
            presenter.onClickAgree()
        }

        // The box and its check mark share the same handler, so tapping either one toggles consent
        // through the presenter.
        binding.ivConsent.setOnClickListener {
            presenter.changeConsentState()
        }
        binding.ivConsentCheckMark.setOnClickListener {
            presenter.changeConsentState()
        }
    }

    /**
     * Picks the full or the alpha variant of the button gradient, then tints it with the primary
     * button colour.
     */
    private fun changeAcceptBackground(isChecked: Boolean) {
        val drawableResId =
            if (isChecked) R.drawable.ic_btn_main_gradient else R.drawable.ic_btn_main_gradient_alpha
        val drawable = AppCompatResources.getDrawable(requireContext(), drawableResId)

        drawable.addTint(ColorUtils.getHex(ThemeInstance.theme.primaryButtonBackgroundColor), isChecked)
        binding.btnAgree.background = drawable
    }

    private fun setBtnAcceptTextColor(isChecked: Boolean) {
        // When unchecked, the button text colour is passed as hex through transparentColor60
        // instead of being parsed directly.
        val color = if (isChecked) ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor) else
            ColorTransparentUtils.transparentColor60(ColorUtils.getHex(ThemeInstance.theme.primaryButtonTextColor))
        // The colour is set only while the fragment has a context.
        context?.run {
            binding.btnAgree.setTextColor(color)
        }
    }

    /**
     * Pairs each link phrase with its span by array position: terms of use at index 0, privacy
     * policy at index 1.
     */
    private fun setupClickableTextView() {
        val clickableSpanTermsOfUse = initClickableSpan { presenter.onClickTermsOfUse() }
        val clickableSpanPrivacyPolicy = initClickableSpan { presenter.onClickPrivacyPolicy() }

        val text = Localization.translation(TranslationKey.CONSENT__CONSENTSTATEMENT)
        val textLinks = arrayOf(
            Localization.translation(TranslationKey.CONSENT__TERMSOFUSE),
            Localization.translation(TranslationKey.CONSENT__PRIVACYPOLICY)
        )
        val links = arrayOf(clickableSpanTermsOfUse, clickableSpanPrivacyPolicy)

        makeLinks(text, textLinks, links)
    }

    /**
     * A null action yields a span that is styled as a link but does nothing when tapped.
     */
    private fun initClickableSpan(action: (() -> Unit)? = null): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(view: View) {
                action?.invoke()
            }

            /**
             * Every link span is drawn underlined in the theme's link text colour, overriding the
             * default link styling.
             */
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ColorUtils.parse(ThemeInstance.theme.linkButtonTextColor)
                ds.isUnderlineText = true
            }
        }
    }

    private fun makeLinks(text: String, textLinks: Array<String>, clickableSpans: Array<ClickableSpan>) {
        val spannableString = lookForAnEntry(text, textLinks, clickableSpans)
        setSpannableText(spannableString)
    }

    // Attaches each span to the first case-insensitive occurrence of its link text
    private fun lookForAnEntry(
        text: String,
        textLinks: Array<String>,
        clickableSpans: Array<ClickableSpan>
    ): SpannableString {
        val spannableString = SpannableString(text)

        // The loop runs over textLinks, so clickableSpans needs at least as many entries, matched
        // by index.
        for (i in textLinks.indices) {
            val clickableSpan = clickableSpans[i]
            val textLink = textLinks[i]

            val startIndexOfLink = text.lowercase(Locale.ROOT).indexOf(textLink.lowercase(Locale.ROOT))
            // A phrase missing from the statement (index -1) gets no span and simply stays plain
            // text.
            if (startIndexOfLink >= 0) {
                spannableString.setSpan(
                    clickableSpan,
                    startIndexOfLink,
                    startIndexOfLink + textLink.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableString
    }

    private fun setSpannableText(spannableString: SpannableString): AppCompatTextView {
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        binding.tvConsent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvConsent.setText(spannableString, TextView.BufferType.SPANNABLE)
        return binding.tvConsent
    }

    /**
     * Resolved from the SDK's DI container on first access, which happens in setup.
     */
    override val presenter: ConsentContract.Presenter by lazy { GetIDSDK.di!!.presentation.contract() }
}
