/*
 * Fills the shared guideline screen for a single-page document: a named SVG illustration, four
 * translated rules, a translated title, and the continue tap passed on to the passport guideline
 * presenter.
 */
package com.sdk.getidlib.ui.features.guideline

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.presentation.features.guidelines.BaseGuidelineContract

/**
 * How to photograph a single-page document (a passport).
 */
class PassportGuidelineFragment : BaseGuidelineFragment() {

    /**
     * Built lazily from GetIDSDK.di, which must be set before first use, or the !! throws.
     */
    override val presenter: BaseGuidelineContract.Presenter by lazy { GetIDSDK.di!!.presentation.passportGuideline() }

    override fun getSvg() = "passport-mobile.svg"

    override fun getRules() = listOf(
        Localization.translation(TranslationKey.DOCUMENT_RULES_INFOCUS),
        Localization.translation(TranslationKey.DOCUMENT_RULES_AVOIDGLARE),
        Localization.translation(TranslationKey.DOCUMENT_RULES_CORNERSVISIBLE),
        Localization.translation(TranslationKey.DOCUMENT_RULES_DONOTCOVERDATA),
    )

    override fun getTitle() = Localization.translation(TranslationKey.DOCUMENT_SHARED_SINGLEHEADER_MOBILE)

    override fun clickAgree() {
        presenter.clickAgree()
    }
}
