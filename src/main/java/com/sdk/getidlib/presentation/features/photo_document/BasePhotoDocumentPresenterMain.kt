/*
 * Drives a document photo capture screen and leaves saving to subclasses. onCaptureClicked shows
 * loading and asks the view to take a picture. The result comes back through onPictureTaken, which
 * hides loading, shows the original bitmap, stores the context and passes both bitmaps to
 * saveImage. Screen options such as auto-capture, gallery upload, RTL and frame switching come
 * from documentTypeRepository. goToBackDocumentPhoto edits the shared active flow list before
 * navigating on, and the preview flag is state that capture, showPreview(String) and
 * setIsPreviewVisible write and isPreviewShowed reads.
 */
package com.sdk.getidlib.presentation.features.photo_document

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.helpers.BitmapUtil
import com.sdk.getidlib.model.app.navigation.ScreenFlowItem
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.entity.documents.DocumentData
import com.sdk.getidlib.model.entity.documents.MataDataValue
import com.sdk.getidlib.model.entity.documents.MetaData
import com.sdk.getidlib.model.entity.events.GetIDError
import com.sdk.getidlib.ui.common.ActionBarMode

internal abstract class BasePhotoDocumentPresenterMain(
    documentTypeRepository: DocumentTypeRepository,
    formRepository: FormRepository,
    setupRepository: SetupRepository
) : PhotoDocumentAnalyzerPresenter<PhotoDocumentContract.View>(
    documentTypeRepository,
    formRepository,
    setupRepository
),
    PhotoDocumentContract.Presenter {

    /**
     * True once a capture or a path-based preview has been shown; onPictureTaken sets it even when
     * a bitmap is null.
     */
    protected var isPreviewVisible: Boolean = false
    override var formTitleScreen: String? = null
    override lateinit var view: PhotoDocumentContract.View

    override fun onStart() {
        updateCurrentFlowScreen()
        initStateButtonAgree()
        initAgreeButtonTitle()
        initWarningHint()
        view.changeToolbarMode(ActionBarMode.BACK)
    }

    override fun onPictureTaken(resized: Bitmap?, original: Bitmap?, requireContext: Context) {
        view.hideLoading()
        isPreviewVisible = true
        // Both bitmaps are required: the original is shown as the preview and both go to
        // saveImage, so if either is null nothing is shown or saved.
        if (resized != null && original != null) {
            showPreview(original)
            // Assigned before saveImage runs, so the context is set during that call;
            // extractImageMetadata later reads its contentResolver.
            context = requireContext
            saveImage(resized, original)
        }
    }

    override fun permissionDenied(permissionName: String) {
        // Only the camera permission opens the permission layout; any other name is ignored.
        when (permissionName) {
            Manifest.permission.CAMERA -> {
                view.changePermissionLayoutVisibility(
                    true,
                    Localization.translation(TranslationKey.ERRORS_SHARED_NOACCESSTOCAMERA),
                    Localization.translation(TranslationKey.GLOBAL_SHARED_ACCESSTOCAMERADESCRIPTION_MOBILE)
                )
            }
        }
    }

    override fun onClickToGoSettings() {
        view.openAppSettings()
        // After opening settings, the verification is reported as failed with DENY_PERMISSION and
        // the screen closes.
        eventsRepository.verificationFlowFail(GetIDError.DENY_PERMISSION)
        view.finish()
    }

    override fun onCaptureClicked() {
        // The loading shown here is hidden again when the view calls onPictureTaken.
        view.showLoading()
        view.takePicture()
        view.blink()
    }

    override fun isRTL(): Boolean {
        return documentTypeRepository.getIsRTL()
    }

    override fun isSwitchShapeAllowed(): Boolean {
        // A null default or "switchable" lets the user switch shape; any other value fixes it.
        return documentTypeRepository.getDefaultFrameShape() == null ||
                documentTypeRepository.getDefaultFrameShape() == "switchable"
    }

    /**
     * Returns null when the uri is null or no stream opens, and use closes the stream. Each tag is
     * read as a string, null when absent, and stored twice in its MataDataValue.
     */
    protected fun extractImageMetadata(uri: Uri?): MetaData? {
        uri?.let {
            val inputStream = context.contentResolver.openInputStream(uri)
            inputStream?.use {
                val exif = ExifInterface(inputStream)
                val maker = exif.getAttribute(ExifInterface.TAG_MAKE)
                val model = exif.getAttribute(ExifInterface.TAG_MODEL)
                val software = exif.getAttribute(ExifInterface.TAG_SOFTWARE)
                val dateTimeOriginal = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)
                val dateTime = exif.getAttribute(ExifInterface.TAG_DATETIME)
                exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)

                val orientation1 = exif.getAttribute(ExifInterface.TAG_ORIENTATION)

                return MetaData(
                    MataDataValue(maker, maker),
                    MataDataValue(model, model),
                    MataDataValue(software, software),
                    MataDataValue(dateTimeOriginal, dateTimeOriginal),
                    MataDataValue(dateTime, dateTime),
                    MataDataValue(orientation1, orientation1)
                )
            }
        }
        return null
    }

    override fun isAutoCaptureEnabled(): Boolean {
        return documentTypeRepository.getUseDocumentAutoCapture()
    }

    abstract fun saveImage(resized: Bitmap, original: Bitmap)

    override fun shouldShowUploadPhotoButton(): Boolean {
        return documentTypeRepository.getAllowDocumentPhotosFromGallery()
    }

    protected fun showPreview(image: Bitmap): PhotoDocumentContract.View {
        view.changePreviewVisibility(true)
        view.showPreviewPicture(image)
        return view
    }

    /**
     * If BitmapUtil returns no bitmap for the path, nothing is shown and the preview flag is left
     * unchanged.
     */
    protected fun showPreview(imagePath: String?): PhotoDocumentContract.View {
        BitmapUtil.getImage(imagePath)?.let {
            showPreview(it)
            isPreviewVisible = true
        }
        return view
    }

    protected fun goToBackDocumentPhoto() {
        // Both screens go in at getIndexNextScreen; if that index is unchanged between calls, the
        // guideline screen lands ahead of the back photo screen.
        addFlowItem(Screens.BackPhotoDocument.screenKey)
        if (documentTypeRepository.isShowGuideline()) addFlowItem(Screens.BackDocumentAction.screenKey)
        navigateToNextFlowScreen()
    }

    // Inserts the screen right after the current one unless it is already in the flow.
    private fun addFlowItem(flowItemKey: String) {
        val flowItem = ScreenFlowItem(flowItemKey, true)
        val flows = flowRepository.getActiveFlows() as MutableList<ScreenFlowItem>
        // Duplicates are found by ScreenFlowItem equality; the list is written back even when
        // nothing was inserted.
        if (!flows.contains(flowItem)) {
            flows.add(flowRepository.getIndexNextScreen(), flowItem)
        }
        flowRepository.updateFlowsList(flows)
    }

    /**
     * The document data is not used here; only the flag reaches the view.
     */
    override fun setContinueMode(bContinue: Boolean, data: DocumentData) {
        view.setContinueMode(bContinue)
    }

    override fun isPreviewShowed(): Boolean {
        return isPreviewVisible
    }

    override fun setIsPreviewVisible(isPreviewVisible: Boolean) {
        this.isPreviewVisible = isPreviewVisible
    }

    private fun initWarningHint() {
        // The warning appears only when "signature" is among the required fields.
        if (documentTypeRepository.getRequiredFields().contains("signature")) {
            view.showWarning()
        }
    }
}
