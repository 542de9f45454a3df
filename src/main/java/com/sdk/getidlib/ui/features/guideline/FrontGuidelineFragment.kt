/*
 * Supplies the guideline screen for the front side or bottom page of a two-part document.
 * Illustration and header come from the presenter's default composition, not the current
 * composition that the back screen reads. The base fragment renders the title and rule list, and
 * agreeing is passed straight to the presenter. For any composition outside the three two-part
 * states, getSvg throws AssertionError but getTitle falls back to the front header.
 */
package com.sdk.getidlib.ui.features.guideline

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.presentation.features.guidelines.BaseGuidelineContract
import com.sdk.getidlib.presentation.features.photo_document.DocumentState

class FrontGuidelineFragment: BaseGuidelineFragment() {

    override val presenter: BaseGuidelineContract.Presenter by lazy { createPresenter() }

    /**
     * The getter has no backing field, so the default composition is fetched from the presenter on
     * every access.
     */
    private val composition get() = presenter.getDefaultComposition()

    override fun getSvg(): String {
        return when (composition) {
            DocumentState.FRONT_BACK -> "id-card-front-mobile.svg"
            DocumentState.BOOKLET -> "booklet-front-mobile.svg"
            DocumentState.TOP_BOTTOM -> "passport-mobile.svg"
            else -> throw AssertionError("FrontGuideline for single composition")
        }
    }

    /**
     * Focus comes first here, whereas the back screen puts glare first.
     */
    override fun getRules(): List<String> {
        return listOf(
            Localization.translation(TranslationKey.DOCUMENT_RULES_INFOCUS),
            Localization.translation(TranslationKey.DOCUMENT_RULES_AVOIDGLARE),
            Localization.translation(TranslationKey.DOCUMENT_RULES_CORNERSVISIBLE),
            Localization.translation(TranslationKey.DOCUMENT_RULES_DONOTCOVERDATA),
        )
    }

    override fun getTitle(): String {
        return when (composition) {
            DocumentState.FRONT_BACK, DocumentState.BOOKLET -> Localization.translation(TranslationKey.DOCUMENT_SHARED_FRONTHEADER_MOBILE)
            DocumentState.TOP_BOTTOM -> Localization.translation(TranslationKey.DOCUMENT_SHARED_BOTTOMPAGEHEADER_MOBILE)
            else -> Localization.translation(TranslationKey.DOCUMENT_SHARED_FRONTHEADER_MOBILE)
        }
    }

    override fun clickAgree() {
        presenter.clickAgree()
    }
}
