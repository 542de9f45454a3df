/*
 * Fills the shared guideline screen for the selfie step with four translated selfie rules and a
 * translated header, and passes the continue tap to the selfie guideline presenter.
 */
package com.sdk.getidlib.ui.features.guideline

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.helpers.empty
import com.sdk.getidlib.presentation.features.guidelines.BaseGuidelineContract

/**
 * How to take the selfie (no illustration).
 */
class SelfieGuidelineFragment : BaseGuidelineFragment() {

    /**
     * Built lazily from GetIDSDK.di, which must be set before first use, or the !! throws.
     */
    override val presenter: BaseGuidelineContract.Presenter by lazy { GetIDSDK.di!!.presentation.selfieGuideline() }

    override fun getSvg() = String.empty

    override fun getRules() = listOf(
        Localization.translation(TranslationKey.SELFIE_RULES_LOOKSTRAIGHT),
        Localization.translation(TranslationKey.SELFIE_RULES_GOODLIGHTNING),
        Localization.translation(TranslationKey.SELFIE_RULES_BEALONE),
        Localization.translation(TranslationKey.SELFIE_RULE_CLEARIMAGEWITHINFRAME),
    )

    override fun getTitle() = Localization.translation(TranslationKey.SELFIE_SHARED_HEADER)

    /**
     * The presenter decides what follows; the fragment only forwards the tap.
     */
    override fun clickAgree() {
        presenter.clickAgree()
    }
}
