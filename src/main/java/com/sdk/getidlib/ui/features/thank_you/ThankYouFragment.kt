/*
 * The final screen of the flow. Its presenter comes from the SDK's DI on first use. setup wires
 * the continue button to finishSdk, attaches the view, starts the presenter and then colours the
 * screen from the current theme. setTranslation takes its texts from a fresh ThankYouConfig and
 * runs after setup, because the base class calls it in that order.
 */
package com.sdk.getidlib.ui.features.thank_you

import android.view.LayoutInflater
import android.view.ViewGroup
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.databinding.FragmentThankYouBinding
import com.sdk.getidlib.model.app.thank_you.ThankYouConfig
import com.sdk.getidlib.presentation.features.thank_you.ThankYouContract
import com.sdk.getidlib.ui.global.BaseFragment
import com.sdk.getidlib.ui.listener.OnBackPressedListener
import com.sdk.getidlib.utils.ColorUtils

/**
 * The last step: the flow is done; its button ends the SDK.
 */
class ThankYouFragment : BaseFragment<FragmentThankYouBinding, ThankYouContract.Presenter>(), ThankYouContract.View,
    OnBackPressedListener {

    /**
     * Lazy, so the DI is read only when the presenter is first touched; the !! throws if the SDK's
     * DI is unset at that moment.
     */
    override val presenter: ThankYouContract.Presenter by lazy { GetIDSDK.di!!.presentation.thankYou() }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentThankYouBinding =
        FragmentThankYouBinding::inflate

    override fun setup() {
        binding.buttonContinue.setOnClickListener { presenter.finishSdk() }
        // setView comes before onStart, so the presenter already has a view to drive when it
        // starts.
        presenter.setView(this)
        presenter.onStart()
        with(ThemeInstance.theme) {
            binding.rootLayout.setBackgroundColor(ColorUtils.parse(primaryBackgroundColor))
            binding.pageTitleView.setTextColor(ColorUtils.parse(primaryTextColor))
            binding.pageSubTitleView.setTextColor(ColorUtils.parse(secondaryTextColor))
            // If the button has no background drawable, the tint is skipped while the text colour
            // is still applied.
            binding.buttonContinue.background?.setTint(ColorUtils.parse(primaryButtonBackgroundColor))
            binding.buttonContinue.setTextColor(ColorUtils.parse(primaryButtonTextColor))
        }
    }

    override fun setTranslation() {
        val config = ThankYouConfig()
        binding.pageTitleView.text = config.title
        binding.pageSubTitleView.text = config.detailsText
        binding.buttonContinue.text = config.buttonTitle
    }

    /** Back does nothing here: the flow is over. */
    override fun onBackPressed() {
    }
}
