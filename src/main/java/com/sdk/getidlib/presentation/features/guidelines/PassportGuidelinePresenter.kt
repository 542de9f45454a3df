/*
 * Presenter for the passport guideline screen. It reuses the shared base behaviour and adds its
 * own screen key, event name, title and agree action.
 */
package com.sdk.getidlib.presentation.features.guidelines

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository

internal class PassportGuidelinePresenter(
    documentTypeRepository: DocumentTypeRepository,
    setupRepository: SetupRepository
) : BaseGuidelinePresenter(documentTypeRepository, setupRepository) {
    override var flowScreen: String? = Screens.PassportGuideline.screenKey

    override var eventScreenName: String? = "single-guide"

    override var titleScreen: String = Localization.translation(TranslationKey.DOCUMENT_SHARED_DOCUMENTPHOTO)

    override fun clickAgree() {
        // Agreeing always opens the front photo document screen and does not consult the flow for
        // the next step.
        navigateTo(Screens.FrontPhotoDocument)
    }
}
