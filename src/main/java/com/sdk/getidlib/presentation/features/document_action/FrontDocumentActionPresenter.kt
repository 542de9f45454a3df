/*
 * Presenter for the front side of a document's action screen. Taking a picture simply moves to the
 * next flow screen. Uploading first inserts the library photo screen at the next-screen index of
 * the flow list and then moves on.
 */
package com.sdk.getidlib.presentation.features.document_action

import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.model.data.repository.document_action.DocumentActionRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository

internal class FrontDocumentActionPresenter(private val repository: DocumentActionRepository,
                                            private val setupRepository: SetupRepository) :
        DocumentActionPresenter(repository, setupRepository) {
    override var eventScreenName: String? = "front-document-action"
    override var flowScreen: String = Screens.FrontDocumentAction.screenKey

    override fun takePicture() {
        navigateToNextFlowScreen()
    }

    override fun uploadPhoto() {
        addFlowItem(Screens.LibraryPhotoDocument.screenKey)
        navigateToNextFlowScreen()
    }

}
