/*
 * Presenter for the selfie guideline screen. It reuses the shared base behaviour and adds its own
 * screen key, event name, title and agree action.
 */
package com.sdk.getidlib.presentation.features.guidelines

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository

internal class SelfieGuidelinePresenter(
    documentTypeRepository: DocumentTypeRepository,
    setupRepository: SetupRepository
) : BaseGuidelinePresenter(documentTypeRepository, setupRepository) {
    override var flowScreen: String? = Screens.SelfieGuideline.screenKey

    override var eventScreenName: String? = "selfie-guide"

    /**
     * This is the only guideline that uses the selfie header key; the three document guidelines
     * share the document photo key.
     */
    override var titleScreen: String = Localization.translation(TranslationKey.SELFIE_SHARED_HEADER)

    override fun clickAgree() {
        navigateToNextFlowScreen()
    }
}
