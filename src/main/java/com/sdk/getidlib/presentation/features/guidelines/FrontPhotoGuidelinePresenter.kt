/*
 * Presenter for the front (or single-side) document guideline screen. It reuses the shared base
 * behaviour and adds its own screen key, event name, title and agree action.
 */
package com.sdk.getidlib.presentation.features.guidelines

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository

internal class FrontPhotoGuidelinePresenter(
    documentTypeRepository: DocumentTypeRepository,
    setupRepository: SetupRepository
) : BaseGuidelinePresenter(documentTypeRepository, setupRepository) {
    override var flowScreen: String? = Screens.FrontGuideline.screenKey

    override var eventScreenName: String? = "front-or-single-guide"

    override var titleScreen: String = Localization.translation(TranslationKey.DOCUMENT_SHARED_DOCUMENTPHOTO)

    override fun clickAgree() {
        // The front and selfie guidelines hand the next step to the flow; the back and passport
        // guidelines navigate to a fixed photo screen.
        navigateToNextFlowScreen()
    }
}
