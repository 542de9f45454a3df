/*
 * Supplies the guideline screen for the back side or top page of a two-part document. The
 * presenter's current composition picks the illustration file name and the header, and the base
 * fragment renders them with a fixed rule list. The composition is read from the presenter on
 * every call. Any composition other than FRONT_BACK, BOOKLET or TOP_BOTTOM makes getSvg and
 * getTitle throw AssertionError.
 */
package com.sdk.getidlib.ui.features.guideline

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.presentation.features.guidelines.BaseGuidelineContract
import com.sdk.getidlib.presentation.features.photo_document.DocumentState

class BackGuidelineFragment: BaseGuidelineFragment() {

    /**
     * Built by createPresenter on first access and reused for the life of the fragment.
     */
    override val presenter: BaseGuidelineContract.Presenter by lazy { createPresenter() }

    /**
     * The getter has no backing field, so each use asks the presenter for its current composition
     * again.
     */
    private val composition get() = presenter.getComposition()

    override fun getSvg(): String {
        return when (composition) {
            DocumentState.FRONT_BACK -> "id-card-back-mobile.svg"
            DocumentState.BOOKLET -> "booklet-back-mobile.svg"
            DocumentState.TOP_BOTTOM -> "passport-top-mobile.svg"
            else -> throw AssertionError("BackGuideline for single composition")
        }
    }

    /**
     * The back screen lists glare first, while the front screen starts with focus; the adapter
     * receives them in this order.
     */
    override fun getRules(): List<String> {
        return listOf(
            Localization.translation(TranslationKey.DOCUMENT_RULES_AVOIDGLARE),
            Localization.translation(TranslationKey.DOCUMENT_RULES_CORNERSVISIBLE),
            Localization.translation(TranslationKey.DOCUMENT_RULES_DONOTCOVERDATA),
            Localization.translation(TranslationKey.DOCUMENT_RULES_INFOCUS),
        )
    }

    override fun getTitle(): String {
        return when (composition) {
            DocumentState.FRONT_BACK, DocumentState.BOOKLET -> Localization.translation(TranslationKey.DOCUMENT_SHARED_BACKHEADER_MOBILE)
            DocumentState.TOP_BOTTOM -> Localization.translation(TranslationKey.DOCUMENT_SHARED_TOPPAGEHEADER_MOBILE)
            else -> throw AssertionError("BackGuideline for single composition")
        }
    }

    override fun clickAgree() {
        presenter.clickAgree()
    }

}
