/*
 * Presenter for the front-side document photo step. On start it sets the titles, shows any stored
 * front preview, toggles the gallery button from repository settings and rewrites the active
 * screen flow. Camera and gallery captures record their source and hand the bitmaps to the
 * inherited onPictureTaken. saveImage writes resized and original copies into the repository.
 * Accepting the photo uploads it with sendDocument and branches on the response code. The
 * requestInProgress and isPreviewVisible flags together decide whether a back press leaves the
 * screen.
 */
package com.sdk.getidlib.presentation.features.photo_document

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.Localization.Companion.translation
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.model.app.navigation.ScreenFlowItem
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.entity.documents.DocumentData
import com.sdk.getidlib.model.entity.injectionframe.InjectionFrame
import com.sdk.getidlib.ui.features.photo_document.model.PhotoDocumentErrorUiModel

internal open class FrontPhotoDocumentPresenterMain(
    documentTypeRepository: DocumentTypeRepository,
    formRepository: FormRepository,
    setupRepository: SetupRepository
) :
    BasePhotoDocumentPresenter(documentTypeRepository, formRepository, setupRepository) {

    /**
     * Set by the two capture entry points and written to the repository only when the user accepts
     * the photo.
     */
    private var isPhotoFromGallery: Boolean = false
    /**
     * Holds a value only for gallery picks; a camera capture resets it to null, so saveImage then
     * passes null to extractImageMetadata.
     */
    private var frontImageUri: Uri? = null
    /**
     * True from the start of the upload until its onSuccess callback finishes; while set,
     * shouldNavigateBack refuses to leave.
     */
    private var requestInProgress: Boolean = false

    override var eventScreenName: String? = null

    override var flowScreen: String = Screens.FrontPhotoDocument.screenKey

    override fun onStart() {
        super.onStart()
        view.changeToolbarTitle(translation(TranslationKey.TOOLBAR_HEADER))
        view.changePageTitle(translation(TranslationKey.DOCUMENT_TAKEPHOTOID))
        showPreview(getFrontPreviewPath())
        setupComposition()

        view.showUploadPhotoButton(documentTypeRepository.getAllowDocumentPhotosFromGallery())
        sendEventOpenedScreen()
        // This runs after sendEventOpenedScreen, so any back-photo item it inserted is filtered
        // out again here, together with the front-action screen.
        val newFlowList = flowRepository.getActiveFlows().filter {
            it.name != Screens.BackPhotoDocument.screenKey && it.name != Screens.FrontDocumentAction.screenKey
        }
        flowRepository.updateFlowsList(newFlowList)
    }

    /**Sets the toolbar title matching the document composition*/
    private fun updateToolbarTitle(composition: DocumentState) {
        val text = when (composition) {
            DocumentState.SINGLE -> translation(TranslationKey.DOCUMENT_SHARED_SINGLEHEADER_MOBILE)
            DocumentState.FRONT_BACK, DocumentState.BOOKLET -> translation(TranslationKey.DOCUMENT_SHARED_FRONTHEADER_MOBILE)
            DocumentState.TOP_BOTTOM -> translation(TranslationKey.DOCUMENT_SHARED_BOTTOMPAGEHEADER_MOBILE)
        }
        view.changeToolbarTitle(text)
    }

    /**Adds the back photo step to the flow for two-sided documents and reports the opened screen*/
    private fun sendEventOpenedScreen() {
        // Assigned here before the non-null assertion below, so that assertion cannot fail.
        eventScreenName = if (docTypeSingle) "front-or-single" else "front"
        val backScreenItem = ScreenFlowItem(Screens.BackPhotoDocument.screenKey, true)
        // Existing back-photo items are dropped first, so a two-sided document ends up with
        // exactly one, inserted at the index of the next screen.
        val newflowsList =
            flowRepository.getActiveFlows().filter { it.name != Screens.BackPhotoDocument.screenKey }.toMutableList()
        if (!docTypeSingle && !newflowsList.contains(backScreenItem)) {
            newflowsList.add(flowRepository.getIndexNextScreen(), backScreenItem)
        }
        flowRepository.updateFlowsList(newflowsList)
        eventsRepository.sendStatusOpenedScreen(eventScreenName!!) { showDialogEaAlreadyExists() }
    }


    /**
     * Also reused for a 400 response and for a back press over a visible preview, so all three
     * paths clear the stored front image and hide the preview.
     */
    override fun onRetakeClicked() {
        clearImage()
        view.changePreviewVisibility(false)
        isPreviewVisible = false
    }

    override fun onRetakeFromErrorClicked() = onRetakeClicked()

    override fun onContinueClicked() = proceedWithNextStep(currentResponseData, true)

    /**
     * The view is the receiver here, so showLoading, changeToolbarContentColor and the error calls
     * below go to the view.
     */
    override fun onUsePhotoClicked() = with<PhotoDocumentContract.View, Unit>(view) {
        documentTypeRepository.setIsFrontPhotoFromGallery(isPhotoFromGallery)
        showLoading()
        requestInProgress = true
        changeToolbarContentColor(R.color.toolbarDarkTextColor)
        doRequest(
            useLoading = true,
            request = { documentTypeRepository.sendDocument() },
            onSuccess = { value ->
                if (value?.responseCode in 200..299) {
                    processConclusion(value!!, true)
                } else if (value?.responseCode == 400) {
                    onRetakeClicked()
                    showBottomSheetError(
                        PhotoDocumentErrorUiModel.GeneralError(
                            translation(TranslationKey.ERRORS_SHARED_BADREQUEST),
                            translation(TranslationKey.GLOBAL_SHARED_PLEASERETAKE)
                        )
                    )
                } else {
                    showErrorScreen(
                        translation(TranslationKey.ERRORS_SHARED_SOMETHINGWENTWRONG),
                        translation(TranslationKey.ERRORS_SHARED_CONTACTSERVICEPROVIDER),
                        getStringRes(R.string.okay),
                        translation(TranslationKey.POPUP__CLOSE)
                    )
                }
                hideLoading()
                requestInProgress = false
            },
            onError = null
        )
    }

    override fun onPictureFromGalleryUploaded(
        image: Bitmap?,
        previewImage: Bitmap?,
        requireContext: Context,
        uri: Uri
    ) {
        // Gallery picks report their own screen event before the shared capture handling.
        eventsRepository.sendStatusOpenedScreen("document-from-gallery") {
            showDialogEaAlreadyExists()
        }
        isPhotoFromGallery = true
        frontImageUri = uri
        onPictureTaken(image, previewImage, requireContext)
    }

    override fun onPictureFromCameraTaken(
        image: Bitmap?,
        previewImage: Bitmap?,
        requireContext: Context
    ) {
        isPhotoFromGallery = false
        frontImageUri = null
        onPictureTaken(image, previewImage, requireContext)
    }

    private fun getFrontPath() = documentTypeRepository.getFrontPath()
    private fun getFrontPreviewPath() = documentTypeRepository.getFrontPreviewPath()
    private fun clearImage() = documentTypeRepository.clearFront()

    override fun setupComposition() = Unit
    override fun updatePreviews(single: Boolean, backPhoto: Boolean) = Unit

    /**
     * Counts a retry in the repository and shows the missing-front error; it returns true, while
     * the back-side variant below returns false.
     */
    override fun raiseFrontSideMissingError(isFrontDocument: Boolean): Boolean {
        documentTypeRepository.incrementTries()
        view.showDocumentError(
            PhotoDocumentErrorUiModel.BackOrFrontSideNotRecognisable(
                translation(TranslationKey.DOCUMENT_ERRORS_MISSINGFRONTSIDE)
            )
        )
        return true
    }

    override fun raiseBackSideMissingError(isFrontDocument: Boolean) = false

    override fun docSidesConclusionOther() = Unit

    /**
     * The front file id is stored even when it is null. When proceeding is allowed the agree step
     * runs; otherwise the flow goes to the back photo. onContinueClicked always passes true.
     */
    override fun proceedWithNextStep(responseData: DocumentData, bCanProceed: Boolean) {
        documentTypeRepository.setFrontId(responseData.fileIds?.front)
        if (bCanProceed) {
            onClickAgree(setupRepository)
        } else {
            goToBackDocumentPhoto()
        }
    }

    override fun isRequestInProgress(): Boolean = requestInProgress
    override fun isFrontSide() = true

    /**
     * The resized bitmap goes to the main front path and the original to the preview path; both
     * files and the gallery metadata are then stored together.
     */
    override fun saveImage(resized: Bitmap, original: Bitmap) {
        val imageFile = scaleAndStoreImage(resized, frontImagePath())

        val imagePreviewFile = scaleAndStoreImage(original, frontImagePreviewPath())
        documentTypeRepository.setFrontImage(
            imageFile,
            imagePreviewFile,
            extractImageMetadata(frontImageUri)
        )
    }

    override fun isInjectionCheckEnabled(): Boolean = documentTypeRepository.isInjectionCheckEnabled()

    override fun cacheInjectionCheckFrame(frame: InjectionFrame) {
        documentTypeRepository.cacheFrontInjectionCheckFrame(frame)
    }

    /**
     * While an upload runs, back is ignored. With a preview showing, the first back press acts as
     * retake and stays on the screen; only then does back leave.
     */
    override fun shouldNavigateBack(): Boolean {
        return if (requestInProgress) {
            false
        } else if (isPreviewVisible) {
            onRetakeClicked()
            false
        } else {
            true
        }
    }
}
