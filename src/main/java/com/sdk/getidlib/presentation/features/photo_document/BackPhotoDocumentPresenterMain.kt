/*
 * Drives the back-side document photo step on top of the shared base presenter. On start it sets
 * the titles, shows any stored back preview, and shows the gallery button only if the repository
 * allows gallery photos. Camera and gallery captures record their source and URI, then go through
 * onPictureTaken; saveImage stores the resized and original bitmaps as the back image and preview.
 * Using the photo sends the document, and the response code picks between processing the
 * conclusion, a retake with a bad-request sheet, or an error screen. The isRequestInProgress flag
 * covers the send and blocks back navigation.
 */
package com.sdk.getidlib.presentation.features.photo_document

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.Localization.Companion.translation
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.entity.documents.DocumentData
import com.sdk.getidlib.model.entity.injectionframe.InjectionFrame
import com.sdk.getidlib.ui.features.photo_document.model.PhotoDocumentErrorUiModel

internal open class BackPhotoDocumentPresenterMain(
    documentTypeRepository: DocumentTypeRepository,
    formRepository: FormRepository,
    setupRepository: SetupRepository
) : BasePhotoDocumentPresenter(documentTypeRepository, formRepository, setupRepository) {

    /**
     * Set only for gallery uploads and reset to null for camera shots, so saveImage passes null to
     * extractImageMetadata for camera photos.
     */
    private var backImageUri: Uri? = null
    /**
     * Reported to the repository when the photo is used.
     */
    private var isPhotoFromGallery = false

    private val backPath: String?
        get() = documentTypeRepository.getBackPath()

    private val backPreviewPath: String?
        get() = documentTypeRepository.getBackPreviewPath()

    /**
     * Screen key for this step, used by the base presenter's flow handling.
     */
    override var flowScreen: String? = Screens.BackPhotoDocument.getScreenKey()

    /**
     * True from onUsePhotoClicked until the success callback ends; while it is true,
     * shouldNavigateBack returns false.
     */
    private var isRequestInProgress = false

    override var eventScreenName: String? = "back"

    override fun onStart() {
        super.onStart()
        view.changeToolbarTitle(translation(TranslationKey.TOOLBAR_HEADER))
        view.changePageTitle(translation(TranslationKey.DOCUMENT_TAKEPHOTOBACKID))
        showPreview(backPreviewPath)
        setupComposition()
        view.showUploadPhotoButton(documentTypeRepository.getAllowDocumentPhotosFromGallery())
        // Reports the "back" screen as opened; the callback shows the already-exists dialog.
        eventsRepository.sendStatusOpenedScreen(eventScreenName!!) {
            showDialogEaAlreadyExists()
        }
    }

    override fun setupComposition() {
        //nothing
    }

    private fun updateToolbarTitle(composition: DocumentState) {
        val title = when (documentTypeRepository.getComposition()) {
            DocumentState.TOP_BOTTOM -> translation(TranslationKey.DOCUMENT_SHARED_TOPPAGEHEADER_MOBILE)
            DocumentState.SINGLE -> translation(TranslationKey.DOCUMENT_SHARED_SINGLEHEADER_MOBILE)
            DocumentState.FRONT_BACK, DocumentState.BOOKLET -> translation(TranslationKey.DOCUMENT_SHARED_BACKHEADER_MOBILE)
        }
        view.changeToolbarTitle(title)
    }

    /**
     * Both flags are ignored: this screen always shows the stored back image.
     */
    override fun updatePreviews(single: Boolean, backPhoto: Boolean) {
        view.showPreviewPicture(backPath)
    }

    /**
     * Drops the stored back image and hides the preview; isPreviewVisible is kept in step so
     * shouldNavigateBack stops resetting.
     */
    override fun onRetakeClicked() {
        clearImage()
        view.changePreviewVisibility(false)
        isPreviewVisible = false
    }

    /**
     * Also clears the front image and goes back, so the user retakes the document starting from
     * the front side.
     */
    override fun onRetakeFromErrorClicked() {
        onRetakeClicked()
        documentTypeRepository.clearFront()
        onBackPressed()
    }

    override fun onContinueClicked() {
        // bCanProceed is passed as true but is not read by the override below.
        proceedWithNextStep(currentResponseData, true)
    }

    override fun onUsePhotoClicked() {
        // Stored before the send so the repository holds the source of this back image.
        documentTypeRepository.setIsBackPhotoFromGallery(isPhotoFromGallery)

        view.showLoading()
        isRequestInProgress = true

        view.changeToolbarContentColor(R.color.toolbarDarkTextColor)

        doRequest(
            useLoading = true,
            request = { documentTypeRepository.sendDocument() },
            onSuccess = {
                when (it?.responseCode) {
                    in 200..299 -> {
                        // The non-null assertion holds because a code in range implies a response.
                        processConclusion(it!!, false)
                    }
                    400 -> {
                        onRetakeClicked()
                        view.showBottomSheetError(
                            PhotoDocumentErrorUiModel.GeneralError(
                                title = translation(TranslationKey.ERRORS_SHARED_BADREQUEST),
                                text = translation(TranslationKey.GLOBAL_SHARED_PLEASERETAKE)
                            )
                        )
                    }

                    else -> {
                        view.showErrorScreen(
                            translation(TranslationKey.ERRORS_SHARED_SOMETHINGWENTWRONG),
                            translation(TranslationKey.ERRORS_SHARED_CONTACTSERVICEPROVIDER),
                            getStringRes(R.string.okay),
                            translation(TranslationKey.POPUP__CLOSE),
                            ::onRetakeClicked
                        )
                        // Shows the preview again after the error screen.
                        view.changePreviewVisibility(true)
                    }
                }

                view.hideLoading()
                isRequestInProgress = false
            },
            onError = null
        )
    }

    /**
     * The back screen never raises a front-side-missing error.
     */
    override fun raiseFrontSideMissingError(isFrontDocument: Boolean) = false

    /**
     * Counts a failed try, shows the missing-back-side error, and returns true to mark the error
     * as raised.
     */
    override fun raiseBackSideMissingError(isFrontDocument: Boolean): Boolean {
        documentTypeRepository.incrementTries()
        view.showDocumentError(
            PhotoDocumentErrorUiModel.BackOrFrontSideNotRecognisable(
                title = translation(TranslationKey.DOCUMENT_ERRORS_MISSINGBACKSIDE)
            )
        )

        return true
    }

    override fun docSidesConclusionOther() {
        // nothing
    }

    override fun onPictureFromGalleryUploaded(
        image: Bitmap?,
        previewImage: Bitmap?,
        requireContext: Context,
        uri: Uri
    ) {
        // Gallery uploads report their own screen event before processing the image.
        eventsRepository.sendStatusOpenedScreen("document-from-gallery") {
            showDialogEaAlreadyExists()
        }

        isPhotoFromGallery = true
        backImageUri = uri

        onPictureTaken(image, previewImage, requireContext)
    }

    override fun onPictureFromCameraTaken(
        image: Bitmap?,
        previewImage: Bitmap?,
        requireContext: Context
    ) {
        isPhotoFromGallery = false
        backImageUri = null

        onPictureTaken(image, previewImage, requireContext)
    }

    /**
     * Copies both file ids from the response; if fileIds is null, both ids are set to null before
     * onClickAgree moves on.
     */
    override fun proceedWithNextStep(responseData: DocumentData, bCanProceed: Boolean){
        documentTypeRepository.setFrontId(responseData.fileIds?.front)
        documentTypeRepository.setBackId(responseData.fileIds?.back)

        onClickAgree(setupRepository)
    }

    override fun isRequestInProgress(): Boolean = isRequestInProgress
    private fun clearImage() {
        documentTypeRepository.clearBack()
    }

    /**
     * The resized bitmap goes to the back path and the original to the preview path, with metadata
     * taken from the gallery URI when there is one.
     */
    override fun saveImage(resized: Bitmap, original: Bitmap) {
        val imageFile = scaleAndStoreImage(resized, backImagePath())
        val imagePreviewFile = scaleAndStoreImage(original, backImagePreviewPath())
        documentTypeRepository.setBackImage(
            imageFile,
            imagePreviewFile,
            extractImageMetadata(backImageUri)
        )
    }

    override fun isInjectionCheckEnabled(): Boolean {
        return documentTypeRepository.isInjectionCheckEnabled()
    }

    override fun cacheInjectionCheckFrame(frame: InjectionFrame) {
        documentTypeRepository.cacheBackInjectionCheckFrame(frame)
    }

    /**
     * During a request: false. With the preview shown: retake and false, so the user stays on
     * capture. Otherwise true, allowing back navigation.
     */
    override fun shouldNavigateBack(): Boolean {
        if (!isRequestInProgress) {
            if (isPreviewVisible) {
                onRetakeClicked()
            } else {
                return true
            }
        }
        return false
    }

    /**
     * Marks this presenter as the back side for the shared base logic.
     */
    override fun isFrontSide(): Boolean = false
}
