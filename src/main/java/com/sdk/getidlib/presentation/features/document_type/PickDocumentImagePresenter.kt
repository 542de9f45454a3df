/*
 * Runs the screen where the user picks the source of the document image, and edits the shared
 * screen flow held by flowRepository. On start it clears any stored front and back images, resets
 * the try count and removes the photo, library and front-guideline screens from the active flow,
 * so an earlier choice does not linger. Each choice then adds its own screen to the flow through
 * addFlowItem before navigating. The camera path may first show a guideline screen.
 */
package com.sdk.getidlib.presentation.features.document_type

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.model.app.navigation.ScreenFlowItem
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.presentation.features.photo_document.DocumentState
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode

internal class PickDocumentImagePresenter(
    private val repository: DocumentTypeRepository,
    private val setupRepository: SetupRepository
) : BasePresenterImpl<PickDocumentImageContract.View>(), PickDocumentImageContract.Presenter {

    override lateinit var view: PickDocumentImageContract.View
    override var flowScreen: String? = Screens.PickDocumentImage.screenKey
    override var formTitleScreen: String? = null
    override var eventScreenName: String? = "document-source-choice"

    override fun onStart() {
        super.onStart()
        view.changeToolbarMode(ActionBarMode.BACK)
        view.changeToolbarTitle(Localization.translation(TranslationKey.DOCUMENT_SOURCECHOICE_TITLE))
        view.setLogo(setupRepository.getCustomLogo())

        // This runs on every start, so coming back to this screen discards both captured sides and
        // the try count.
        repository.clearFront()
        repository.clearBack()

        repository.resetTries()

        // Removes the screens that earlier choices added, so that addFlowItem can add back only
        // the one the new choice needs.
        val flowList = flowRepository.getActiveFlows().filter {
            it.name != Screens.FrontPhotoDocument.screenKey &&
                    it.name != Screens.BackPhotoDocument.screenKey &&
                    it.name != Screens.FrontGuideline.screenKey &&
                    it.name != Screens.LibraryPhotoDocument.screenKey
        }
        flowRepository.updateFlowsList(flowList)
    }

    override fun showDocumentImageLibrary() {
        addFlowItem(Screens.LibraryPhotoDocument.screenKey)
        navigateToNextFlowScreen()
    }

    override fun showDocumentImageCamera() {
        addFlowItem(Screens.FrontPhotoDocument.screenKey)

        // With guidelines on, the default layout picks the guideline screen: SINGLE goes to the
        // passport guideline and the other three go to the front guideline. The front photo screen
        // is already in the flow for the step after it.
        if (repository.isShowGuideline()) {
            when (repository.getDefaultComposition()) {
                DocumentState.SINGLE -> navigateTo(Screens.PassportGuideline)
                DocumentState.FRONT_BACK -> navigateTo(Screens.FrontGuideline)
                DocumentState.TOP_BOTTOM -> navigateTo(Screens.FrontGuideline)
                DocumentState.BOOKLET -> navigateTo(Screens.FrontGuideline)
            }
        }
        else {
            navigateToNextFlowScreen()
        }
    }

    private fun addFlowItem(flowItemKey: String) {
        val flowItem = ScreenFlowItem(flowItemKey, true, false)
        val flowList = flowRepository.getActiveFlows() as MutableList<ScreenFlowItem>
        // The item is added only when no equal item is present, so repeated taps do not duplicate
        // the screen.
        if (!flowList.contains(flowItem)) {
            val newIdx = flowRepository.getIndexNextScreen()
            if (newIdx == -1) {
                // No next position known yet: refresh the current screen and retry
                updateCurrentFlowScreen()
                addFlowItem(flowItemKey)
                return
            }
            flowList.add(newIdx, flowItem)
        }
        flowRepository.updateFlowsList(flowList)
    }
}
