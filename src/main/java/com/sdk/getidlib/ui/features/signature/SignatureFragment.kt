/*
 * Runs a signature-capture screen: a signature pad feeds finished signatures to the presenter, and
 * a small UI state machine shows the pad's progress. setup connects the presenter, applies theme
 * colors and wires the pad and button listeners. Every assignment to signatureState runs
 * updateSignatureState, which toggles the hint animation, the rotate prompt, the container border
 * and the guide text. The presenter gets signature data after each completed stroke and the pad
 * itself on submit, and may call showBottomSheetError, whose try-again button clears the pad and
 * resets the state to Empty.
 */
package com.sdk.getidlib.ui.features.signature

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.hide
import com.sdk.getidlib.app.utils.show
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.databinding.FragmentSignatureBinding
import com.sdk.getidlib.helpers.gone
import com.sdk.getidlib.helpers.visible
import com.sdk.getidlib.presentation.features.signature.SignatureContract
import com.sdk.getidlib.presentation.features.signature.SignatureUIState
import com.sdk.getidlib.ui.global.BaseFragment
import com.sdk.getidlib.ui.view.customViews.SignedListener
import com.sdk.getidlib.utils.ColorUtils

internal class SignatureFragment : BaseFragment<FragmentSignatureBinding, SignatureContract.Presenter>(),
    SignatureContract.View {

    /**
     * Resolved on first access, which happens in setup; the !! throws if the SDK's dependency
     * container is still null at that point.
     */
    override val presenter: SignatureContract.Presenter by lazy { GetIDSDK.di!!.presentation.signature() }
    override var bindingInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> FragmentSignatureBinding = FragmentSignatureBinding::inflate
    /**
     * The initializer writes the field directly, so the starting view comes from the layout until
     * the first assignment. After that, every assignment redraws, even when the value is
     * unchanged.
     */
    override var signatureState: SignatureUIState = SignatureUIState.Empty
        set(value) {
            field = value
            updateSignatureState(value)
        }

    private lateinit var slideUpAnimation: Animation
    private lateinit var slideDownAnimation: Animation

    /**
     * setView must come before onStart so the presenter already has a view to call back into when
     * it starts.
     */
    override fun setup() {
        presenter.setView(this)
        presenter.onStart()
        setDesign()
        setSignatureListeners()
    }

    override fun onResume() {
        super.onResume()
        // Rotation is unlocked only while the fragment is resumed; onPause locks the activity back
        // to portrait.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onPause() {
        super.onPause()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // After a rotation the state returns to Empty, which shows the hint animation again and
        // hides the rotate prompt.
        signatureState = SignatureUIState.Empty
    }

    /**
     * Both animations are lateinit and used only by showBottomSheetError, so that method must not
     * run before onStart has loaded them.
     */
    override fun onStart() {
        super.onStart()
        slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.sdk_slide_up)
        slideDownAnimation = AnimationUtils.loadAnimation(context, R.anim.sdk_slide_down)
    }

    private fun setDesign() {
        // The title views are nullable bindings, present only in some layout variants; the safe
        // calls skip them when absent.
        binding.tvPageTitle?.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
        binding.tvPageSubtitle?.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
    }

    override fun setTranslation() {
        binding.tvPageTitle?.text = Localization.translation(TranslationKey.DOCUMENT_SIGNATURE_PAD_TITLE)
        // The {fullName} placeholder is replaced with the presenter's name, or removed when that
        // is null; for example, "Sign as {fullName}" with a null name becomes "Sign as ".
        val subtitleText =
            Localization.translation(TranslationKey.DOCUMENT_SIGNATURE_PAD_DESCRIPTION)
                .replace("{fullName}", presenter.getFullName().orEmpty())
        binding.tvPageSubtitle?.text = subtitleText
        binding.btnLooksGood.text = Localization.translation(TranslationKey.DOCUMENT_SIGNATURE_PAD_NEXT)
        binding.btnClear.text = Localization.translation(TranslationKey.DOCUMENT_SIGNATURE_PAD_CLEAR)
        // Set Bottom sheet error fields
        binding.signatureGeneralErrorBottomSheet.apply {
            tvSignatureErrorTitle.text =
                Localization.translation(TranslationKey.DOCUMENT_SIGNATURE_PAD_WARNING_TITLE)
            tvInstruction1.text =
                Localization.translation(TranslationKey.DOCUMENT_SIGNATURE_PAD_WARNING_INSTRUCTION_1)
            tvInstruction2.text =
                Localization.translation(TranslationKey.DOCUMENT_SIGNATURE_PAD_WARNING_INSTRUCTION_2)
            signatureTryAgainButton.text =
                Localization.translation(TranslationKey.GLOBAL_SHARED_TRYAGAIN)
        }
        binding.tvSignatureGuide.text = Localization.translation(TranslationKey.DOCUMENT_SIGNATURE_PAD_YOUR_SIGNATURE)
    }

    private fun setSignatureListeners() {
        binding.signaturePad.setOnSignedListener(object : SignedListener {
            override fun onStartSigning() {
                // The first touch hides the hint animation and the rotate prompt right away,
                // before any state change.
                binding.lavSignatureAnimation.gone()
                binding.clRotateDevice?.gone()
            }

            override fun onSigning() {
                // Called repeatedly while drawing, and each call redraws the views through the
                // signatureState setter.
                signatureState = SignatureUIState.SignInProgress
            }

            override fun onSigned() {
                // In portrait a signature running off the pad asks the user to rotate the device
                if (binding.signaturePad.isOutsideOfBounds &&
                    resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                ) {
                    signatureState = SignatureUIState.RotateInfo
                } else presenter.onSignatureCreated(binding.signaturePad.getSignatureData())
            }

            override fun onClear() {}
        })

        binding.btnClear.setOnClickListener {
            // The pad is cleared first so the Empty state matches what is drawn.
            binding.signaturePad.clearView()
            signatureState = SignatureUIState.Empty
        }

        binding.btnLooksGood.setOnClickListener {
            // The presenter receives the whole pad and decides what to do with it; it can report
            // back by setting signatureState through the view contract.
            presenter.handleSignatureSubmit(binding.signaturePad)
        }
    }

    /**
     * SignInProgress and RotateInfo first redraw the full Empty layout and then override a few
     * views, so changes to the Empty branch also change those two states.
     */
    private fun updateSignatureState(state: SignatureUIState) {
        when (state) {
            SignatureUIState.Empty -> {
                binding.lavSignatureAnimation.visible()
                binding.clRotateDevice?.gone()
                binding.clSignatureContainer.setBackgroundResource(R.drawable.sdk_signature_borders)
                binding.tvSignatureGuide.visible()
                binding.ivSignatureGuideDivider.visible()
                binding.tvSignatureGuide.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.ryanEditTextColor
                    )
                )
                binding.tvSignatureGuide.text =
                    Localization.translation(TranslationKey.DOCUMENT_SIGNATURE_PAD_YOUR_SIGNATURE)
            }

            SignatureUIState.EmptyWarning -> {
                binding.lavSignatureAnimation.gone()
                binding.clRotateDevice?.gone()
                binding.clSignatureContainer.setBackgroundResource(R.drawable.sdk_signature_borders_red)
                binding.tvSignatureGuide.visible()
                binding.ivSignatureGuideDivider.visible()
                binding.tvSignatureGuide.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.ryanEditTextErrorColor
                    )
                )
                binding.tvSignatureGuide.text =
                    Localization.translation(TranslationKey.DOCUMENT_SIGNATURE_PAD_YOUR_SIGNATURE_REQUIRED)
            }

            SignatureUIState.SignComplete -> {
                binding.lavSignatureAnimation.gone()
                binding.clRotateDevice?.gone()
                binding.clSignatureContainer.setBackgroundResource(R.drawable.sdk_signature_borders_blue)
                binding.tvSignatureGuide.gone()
                binding.ivSignatureGuideDivider.gone()
            }

            SignatureUIState.SignInProgress -> {
                // Example: SignInProgress gives the grey border, the visible guide and the default
                // guide color from Empty, with only the hint animation hidden.
                updateSignatureState(SignatureUIState.Empty)
                binding.lavSignatureAnimation.gone()
            }

            SignatureUIState.RotateInfo -> {
                updateSignatureState(SignatureUIState.Empty)
                binding.lavSignatureAnimation.gone()
                binding.clRotateDevice?.visible()
            }
        }
    }

    override fun showBottomSheetError() {
        binding.signatureGeneralErrorBottomSheet.apply {
            binding.shadowOverlay.show()
            root.show()
            // The orientation is read once, when the sheet is shown, and the try-again handler
            // below uses that same value; the slide animations run only in portrait.
            val orientation = resources.configuration.orientation

            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                root.startAnimation(slideUpAnimation)
            }

            // The listener is set again each time the sheet is shown, replacing the earlier one.
            signatureTryAgainButton.setOnClickListener {
                if (orientation == Configuration.ORIENTATION_PORTRAIT
                ) {
                    root.startAnimation(slideDownAnimation)
                }
                root.hide()
                binding.shadowOverlay.hide()
                // Try again clears the drawn signature and resets the view to Empty, so the user
                // starts over.
                binding.signaturePad.clearView()
                signatureState = SignatureUIState.Empty
            }
        }
    }
}
