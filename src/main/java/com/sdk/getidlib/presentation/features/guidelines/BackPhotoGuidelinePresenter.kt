/*
 * Presenter for the back-side guideline screen. It inherits the toolbar, logo and
 * document-composition handling from BaseGuidelinePresenter and supplies only its own screen key,
 * event name, title and agree action.
 */
package com.sdk.getidlib.presentation.features.guidelines

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository

internal class BackPhotoGuidelinePresenter(
    documentTypeRepository: DocumentTypeRepository,
    setupRepository: SetupRepository
) : BaseGuidelinePresenter(documentTypeRepository, setupRepository) {
    override var flowScreen: String? = Screens.BackGuideline.screenKey

    override var eventScreenName: String? = "back-guide"

    override var titleScreen: String = Localization.translation(TranslationKey.DOCUMENT_SHARED_DOCUMENTPHOTO)

    override fun clickAgree() {
        // Opens the back photo screen directly instead of asking the flow for its next step, as
        // the front and selfie guidelines do.
        navigateTo(Screens.BackPhotoDocument)
    }
}
