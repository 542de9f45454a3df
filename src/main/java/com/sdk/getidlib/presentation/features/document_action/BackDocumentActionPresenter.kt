/*
 * Presenter for the back side of a document's action screen. Taking a picture and uploading a
 * photo both go straight to the back photo screen. Neither choice consults or changes the flow
 * list.
 */
package com.sdk.getidlib.presentation.features.document_action

import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.model.data.repository.document_action.DocumentActionRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository

internal class BackDocumentActionPresenter(private val repository: DocumentActionRepository,
                                           private val setupRepository: SetupRepository) :
        DocumentActionPresenter(repository, setupRepository) {
    override var eventScreenName: String? = "front-document-action"
    override var flowScreen: String = Screens.BackDocumentAction.screenKey

    /**
     * Both actions lead to the same screen, so a gallery upload for the back side is not given a
     * screen of its own.
     */
    override fun takePicture() {
       navigateTo(Screens.BackPhotoDocument)
    }

    override fun uploadPhoto() {
        navigateTo(Screens.BackPhotoDocument)
    }

}
