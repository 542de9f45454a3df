/*
 * Handles document pages picked from the gallery. Each chosen bitmap is scaled and saved to a
 * file, and EXIF fields are read from its source Uri; both go to the document-type repository, and
 * then the document is sent. The repository is the shared state: front and back paths are read
 * from it on every access, and helpers copy a page from one side to the other when a response
 * reports a missing side. A requestSend flag allows one send at a time. The response drives
 * conclusion handling, bottom-sheet errors and the accept button state.
 */
package com.sdk.getidlib.presentation.features.photo_document

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.FileEncodeUtils
import com.sdk.getidlib.helpers.BitmapUtil
import com.sdk.getidlib.helpers.empty
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.entity.documents.DocumentData
import com.sdk.getidlib.model.entity.documents.MataDataValue
import com.sdk.getidlib.model.entity.documents.MetaData
import com.sdk.getidlib.model.entity.documents.PhotoIssues
import com.sdk.getidlib.model.entity.events.GetIDError
import com.sdk.getidlib.ui.common.ActionBarMode
import com.sdk.getidlib.ui.features.photo_document.ImageType
import com.sdk.getidlib.ui.features.photo_document.model.PhotoDocumentErrorUiModel

internal class LibraryDocumentPresenter(
    documentTypeRepository: DocumentTypeRepository,
    formRepository: FormRepository,
    setupRepository: SetupRepository,
) : PhotoDocumentAnalyzerPresenter<LibraryPhotoDocumentContract.View>(
    documentTypeRepository,
    formRepository,
    setupRepository
),
    LibraryPhotoDocumentContract.Presenter {

    /**
     * Kept so storeFrontAsBack can read the EXIF data again when the front image is copied into
     * the back slot.
     */
    private var frontImageUri: Uri? = null

    private var backImageUri: Uri? = null

    override lateinit var view: LibraryPhotoDocumentContract.View

    /**
     * Set before sending and cleared in the response callback. While it is true, saveImage still
     * stores the picked image but starts no new request.
     */
    private var requestSend = false

    override var flowScreen: String? = Screens.LibraryPhotoDocument.screenKey
    override var formTitleScreen: String? = null

    override var eventScreenName: String? = "document-from-gallery"

    /**
     * Read from the repository on each access, so clears and side copies made there show up right
     * away.
     */
    private val frontPath: String?
        get() = documentTypeRepository.getFrontPath()
    private val backPath: String?
        get() = documentTypeRepository.getBackPath()

    override fun onStart() {
        updateCurrentFlowScreen()
        initStateButtonAgree()
        initAgreeButtonTitle()
        view.changeToolbarMode(ActionBarMode.BACK)
        changeToolbarTitle()
        view.setLogo(setupRepository.getCustomLogo())
        val front = frontPath
        view.showFrontPreview(front, docTypeSingle)
        val back = backPath
        view.showBackPreview(back)
        // Without any stored page the default composition is shown
        if (front == null && back == null) {
            view.setDocState(documentTypeRepository.getDefaultComposition())
        } else {
            view.setDocState(documentTypeRepository.getComposition())
        }
        // Both sides are marked as gallery-sourced on every start, before any image is picked.
        documentTypeRepository.setIsFrontPhotoFromGallery(true)
        documentTypeRepository.setIsBackPhotoFromGallery(true)
        sendEventOpenedScreen()
    }

    override fun permissionDenied() {
        view.changeCameraPermissionLayoutVisibility(true)
    }

    override fun onClickGoToSettings() {
        view.openAppSettings()
        eventsRepository.verificationFlowFail(GetIDError.DENY_PERMISSION)
        view.finish()
    }

    /**
     * When the argument is false, the button is enabled only if the required pages are stored: the
     * front alone for a single-page document, front and back otherwise. For example, a two-sided
     * document with only a front path gives false.
     */
    override fun changeAcceptButtonState(acceptButtonEnabled: Boolean) {
        val isTapEnabled: Boolean = if (!acceptButtonEnabled) {
            val isPassed = frontPath != null
            val isBackPassed = backPath != null
            if (!docTypeSingle) isPassed && isBackPassed else isPassed
        } else {
            true
        }
        view.changeAcceptButtonState(isTapEnabled)
    }

    private fun changeToolbarTitle() {
        view.changeToolbarTitle(Localization.translation(TranslationKey.DOCUMENT_SHARED_DOCUMENTPHOTO))
    }

    private fun sendEventOpenedScreen() {
        // Replaces the initial "document-from-gallery" name with one based on docTypeSingle, so
        // the !! below always sees a non-null value.
        eventScreenName = if (docTypeSingle) "front-or-single" else "front"
        eventsRepository.sendStatusOpenedScreen(eventScreenName!!) {
            showDialogEaAlreadyExists()
        }
    }

    override fun setupComposition() {
        view.setDocState(documentTypeRepository.getComposition())
    }

    /**
     * A back photo on a single-page document is moved into the front slot and the back is cleared,
     * so that image is previewed as the front.
     */
    override fun updatePreviews(single: Boolean, backPhoto: Boolean) {
        if (single && backPhoto) {
            storeBackAsFront()
            documentTypeRepository.clearBack()
        }
        view.showFrontPreview(frontPath, single)
        view.showBackPreview(backPath)
    }

    /**
     * Any ImageType other than BACK is stored as the front page. The context is kept because
     * extractImageMetadata later reads from it.
     */
    override fun saveImage(image: Bitmap, requireContext: Context, imageType: ImageType, uri: Uri) {
        context = requireContext

        val bFront = imageType != ImageType.BACK
        if (bFront) {
            frontImageUri = uri
            val path: String = frontImagePath()
            val frontFile = scaleAndStoreImage(image, path)
            val metaData = extractImageMetadata(uri)
            documentTypeRepository.setFrontImage(frontFile, imageMetaData = metaData)
        } else {
            backImageUri = uri
            val path: String = backImagePath()
            val backFile = scaleAndStoreImage(image, path)
            val metaData = extractImageMetadata(uri)
            documentTypeRepository.setBackImage(backFile, imageMetaData = metaData)
        }

        // Loading is shown even when a request is already running; only the send itself is
        // skipped.
        view.showLoading()
        if (!requestSend) {
            requestSend = true
            view.changeAcceptButtonState(false)
            doRequest(
                true,
                { documentTypeRepository.sendDocument() },
                {
                    requestSend = false
                    // A null response gives a null code, which matches neither 2xx nor 400 and
                    // falls to the generic error branch.
                    val code = it?.responseCode
                    when (code) {
                        in 200..299 -> processConclusion(it!!, bFront)
                        400 -> view.showBottomSheetError(
                            PhotoDocumentErrorUiModel.GeneralError(
                                title = Localization.translation(TranslationKey.ERRORS_SHARED_BADREQUEST),
                                text = Localization.translation(TranslationKey.GLOBAL_SHARED_PLEASERETAKE)
                            )
                        )
                        else -> view.showError("Oops: Something else went wrong")
                    }
                    view.hideLoading()

                },
                null
            )
        }
    }

    /**
     * Returns null when the Uri is null or no stream can be opened. Each of the six fields uses
     * the raw EXIF string as both its value and its description, and a tag that is absent gives
     * null.
     */
    private fun extractImageMetadata(uri: Uri?): MetaData? {
        var realUri = uri
        var metaData:MetaData?=null
        if (realUri != null) {

            // Extract metadata
            context.contentResolver.openInputStream(realUri)?.use { inputStream ->
                val exif = ExifInterface(inputStream)

                val make = exif.getAttribute("Make")
                val model = exif.getAttribute("Model")
                val software = exif.getAttribute("Software")
                val dateTimeOriginal = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)
                val dateTime = exif.getAttribute(ExifInterface.TAG_DATETIME)
                exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                val orientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION)

                metaData = MetaData(
                    make = MataDataValue(value = make, description = make),
                    model = MataDataValue(value = model, description = model),
                    software = MataDataValue(value = software, description = software),
                    dateTimeOriginal = MataDataValue(value = dateTimeOriginal, description = dateTimeOriginal),
                    dateTime = MataDataValue(value = dateTime, description = dateTime),
                    orientation = MataDataValue(value = orientation, description = orientation),
                )

                Log.i("TAG", "Image Metadata: $metaData")
            }
        }

            return metaData

    }

    /**
     * Acts only for a front upload. If the back slot is empty, the image is copied there as the
     * back and true is never returned. Otherwise the try count rises, an error is shown and the
     * result is true. For single-page documents, updatePreviews(single, true) moves the copy back
     * into the front slot. When skipping is not allowed, the front is then cleared.
     */
    override fun raiseFrontSideMissingError(isFrontDocument: Boolean): Boolean {
        var errorRaised = false
        if (isFrontDocument) {
            if (backPath == null) {
                storeFrontAsBack()
                updatePreviews(docTypeSingle, isFrontDocument)
            } else {
                documentTypeRepository.incrementTries()
                showFrontMissingError()
                errorRaised = true
            }
            if (!isAllowedToSkip()) {
                view.clearPreview(true)
                documentTypeRepository.clearFront()
            }
        }
        changeAcceptButtonState(isAllowedToSkip())
        return errorRaised
    }

    /**
     * Mirror of raiseFrontSideMissingError for a back upload. Its updatePreviews call passes
     * false, so no page is moved afterwards.
     */
    override fun raiseBackSideMissingError(isFrontDocument: Boolean): Boolean {
        var errorRaised = false
        if (!isFrontDocument) {
            if (frontPath == null) {
                storeBackAsFront()
                updatePreviews(docTypeSingle, isFrontDocument)
            } else {
                documentTypeRepository.incrementTries()
                showBackMissingError()
                errorRaised = true
            }
            if (!isAllowedToSkip()) {
                view.clearPreview(false)
                documentTypeRepository.clearBack()
            }
        }
        changeAcceptButtonState(isAllowedToSkip())
        return errorRaised
    }

    /**
     * Does nothing when the front bitmap cannot be loaded. The metadata is null if no front Uri
     * was picked in this presenter.
     */
    private fun storeFrontAsBack() {
       val bitmap = BitmapUtil.getImage(frontPath)
       bitmap?.also {
           val file = FileEncodeUtils().getImageFile(backImagePath(), it);
           val metaData = extractImageMetadata(frontImageUri)
           documentTypeRepository.setBackImage(file, imageMetaData = metaData)
       }
    }

    private fun storeBackAsFront() {
        val bitmap = BitmapUtil.getImage(backPath)
        bitmap?.also {
            val file = FileEncodeUtils().getImageFile(frontImagePath(), it);
            val metaData = extractImageMetadata(backImageUri)
            documentTypeRepository.setFrontImage(file, imageMetaData = metaData)
        }
    }

    /**
     * With a TOP_BOTTOM composition the page wording is used, so a missing front is reported as a
     * missing bottom page.
     */
    private fun showFrontMissingError() {
        val errorMsg =
            if (documentTypeRepository.getComposition() == DocumentState.TOP_BOTTOM) {
                Localization.translation(TranslationKey.DOCUMENT_ERRORS_MISSINGBOTTOMPAGE)
            } else {
                Localization.translation(TranslationKey.DOCUMENT_ERRORS_MISSINGFRONTSIDE)
            }
        showError(
            title = Localization.translation(TranslationKey.GLOBAL_SHARED_ERROR),
            message = errorMsg
        )
    }

    private fun showBackMissingError() {
        val errorMsg =
            if (documentTypeRepository.getComposition() == DocumentState.TOP_BOTTOM) {
                Localization.translation(TranslationKey.DOCUMENT_ERRORS_MISSINGTOPPAGE)
            } else {
                Localization.translation(TranslationKey.DOCUMENT_ERRORS_MISSINGBACKSIDE)
            }
        showError(
            title = Localization.translation(TranslationKey.GLOBAL_SHARED_ERROR),
            message = errorMsg
        )
    }

    override fun handlePhotoIssues(issue: PhotoIssues?) {
        showError(getPhotoIssueMessage(issue), String.empty)
    }

    /**
     * Drops each stored side that has no server file id yet, then refreshes the previews without
     * moving any page.
     */
    override fun docSidesConclusionOther() {
        if (documentTypeRepository.getFrontId() == null) {
            documentTypeRepository.clearFront()
        }
        if (documentTypeRepository.getBackId() == null) {
            documentTypeRepository.clearBack()
        }
        updatePreviews(docTypeSingle, false)
    }

    /**
     * When fileIds is present, the front id is always set, even to null. The back id is set only
     * when it is non-null, so an earlier back id is kept.
     */
    override fun proceedWithNextStep(responseData: DocumentData, bCanProceed: Boolean) {
        responseData.fileIds?.also {
            documentTypeRepository.setFrontId(it.front)
            it.back?.also { back ->
                documentTypeRepository.setBackId(back)
            }
        }
        changeAcceptButtonState(bCanProceed)
    }

    override fun isRequestInProgress() = requestSend

    override fun isRTL() = documentTypeRepository.getIsRTL()

    override fun setContinueMode(bContinue: Boolean, data: DocumentData) {
        proceedWithNextStep(data, bContinue)
    }

}
