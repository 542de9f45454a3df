/*
 * Runs the selfie step: it shows a saved or newly taken selfie as a preview, uploads the accepted
 * photo for a face check, and uses the reply to continue the flow, ask for a retry or show a final
 * error. A photo goes from onPictureTaken to the preview. onUsePhotoClicked writes it to a file
 * and sends it through doRequest, and the reply then passes through handleSendImageResponse,
 * handlePassiveLivenessResponse and handleFailure. The flags isPreviewVisible and
 * isRequestInProgress are shared state that shouldNavigateBack and onGlobalErrorDismissed read.
 * The view must be assigned before onStart runs.
 */
package com.sdk.getidlib.presentation.features.selfie

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.FileEncodeUtils
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.photo.PhotoRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.entity.events.GetIDError
import com.sdk.getidlib.model.entity.injectionframe.InjectionFrame
import com.sdk.getidlib.model.entity.selfie.SelfieData
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode
import com.sdk.getidlib.ui.features.selfie.SelfieErrorUiModel

import java.io.File

internal class SelfiePresenter(
    private val photoRepository: PhotoRepository,
    private val documentRepository: DocumentTypeRepository,
    private val setupRepository: SetupRepository
) : BasePresenterImpl<SelfieContract.View>(), SelfieContract.Presenter {

    override lateinit var view: SelfieContract.View

    override var flowScreen = Screens.Selfie.screenKey
    override var eventScreenName = "selfie"

    private var imageSelfie: Bitmap? = null
    private var isPreviewVisible: Boolean = false
    private var isRequestInProgress: Boolean = false
    override var formTitleScreen: String? = null

    init {
        // Restores a selfie kept in the repository; with a null path or an unreadable file
        // decodeFile returns null, and onStart then shows no preview.
        imageSelfie = BitmapFactory.decodeFile(photoRepository.getSelfieMediaPic()?.path)
    }

    override fun onStart() {
        super.onStart()
        view.changeToolbarMode(ActionBarMode.BACK)
        changeToolbarTitle()
        view.setLogo(setupRepository.getCustomLogo())
        // A restored selfie opens straight in preview mode, so the user can accept it without
        // shooting again.
        imageSelfie?.let {
            showPreview(it)
            isPreviewVisible = true
        }
    }

    override fun onPictureTaken(image: Bitmap?, context: Context) {
        // A null capture is ignored, and any earlier selfie stays as it was.
        if (image == null) return

        this.imageSelfie = image

        showPreview(image)
        isPreviewVisible = true
    }

    override fun permissionDenied() {
        view.changeCameraPermissionLayoutVisibility(true)
    }

    override fun onClickToGoSettings() {
        view.openAppSettings()
        // Going to settings counts as a failed flow with DENY_PERMISSION, and the screen closes.
        eventsRepository.verificationFlowFail(GetIDError.DENY_PERMISSION)
        view.finish()
    }

    override fun onCaptureClicked() {
        view.takePicture()
        view.blink()
    }

    override fun onRetakeClicked() {
        cleanPreviouslyTakenImage()
        view.changePreviewVisibility(false)
        isPreviewVisible = false
    }

    override fun onUsePhotoClicked() {
        // Nothing is sent when no selfie is held or the view has no context.
        imageSelfie?.let { imageSelfie -> view.viewContext?.let { context -> saveImage(imageSelfie, context) } }
    }

    private fun changeToolbarTitle() {
        view.changeToolbarTitle(Localization.translation(TranslationKey.TOOLBAR_HEADER))
    }

    private fun saveImage(image: Bitmap, context: Context) {
        view.showLoading()
        // Set before the upload so that shouldNavigateBack refuses to leave while the request
        // runs.
        isRequestInProgress = true
        val imageFile: File = getFileImage(image, context)
        // Loading is already shown, so doRequest is told not to manage it, and
        // handleSendImageResponse hides it. The error lambda returns true only for "no-face",
        // which it handles as a counted failed try, and false for every other error.
        doRequest(
            useLoading = false,
            request = { photoRepository.checkSelfie(imageFile) },
            onSuccess = { response: SelfieData? -> handleSendImageResponse(response, imageFile) },
            onError = { error: String ->
                isRequestInProgress = false
                if (error == "no-face") {
                    handleFailure(onFailure = { view.showBottomSheetError(SelfieErrorUiModel.NoFaceDetected) },
                        onContinue = { onClickAgree(setupRepository) })
                    return@doRequest true
                }
                false
            })
    }

    private fun handleSendImageResponse(response: SelfieData?, imageFile: File) {
        // A null response gives a null code, which is outside 200..299, so failure handling is
        // skipped but the cleanup below still runs.
        if (response?.responseCode in (200..299)) {
            // Only the "ok" conclusion stores the file id and the image file; any other conclusion
            // counts as a failed try.
            if (response?.conclusion == "ok") {
                photoRepository.addFileId(response.fileId)
                photoRepository.onUpdateSelfieMediaPic(imageFile)
                handlePassiveLivenessResponse(response)
            } else {
                handleFailure(
                    onFailure = { view.showBottomSheetError(SelfieErrorUiModel.NoFaceDetected) },
                    onContinue = { onClickAgree(setupRepository = setupRepository) })
            }
        }

        // This runs for every reply, so the capture button and loading state are reset after
        // success and failure alike.
        view.captureButtonAvailable()
        view.hideLoading()
        isRequestInProgress = false
    }

    private fun handlePassiveLivenessResponse(response: SelfieData?) {
        val passiveLiveness = response?.passiveLiveness

        // A reply without liveness data is treated as passed. An isAlive of null counts as not
        // alive.
        if (passiveLiveness != null) {
            if (passiveLiveness.isAlive == true) {
                onClickAgree(setupRepository = setupRepository)
            } else {
                handleFailure(
                    onFailure = { view.showBottomSheetError(SelfieErrorUiModel.SelfieRetry) },
                    onContinue = { onClickAgree(setupRepository = setupRepository) })
            }
            // The liveness data is stored even after a failed check, once the failure callbacks
            // have run.
            photoRepository.setPassiveLivenessData(passiveLiveness)
        } else {
            onClickAgree(setupRepository = setupRepository)
        }
    }

    // Counts the failed try, then shows the full-screen error, continues the flow or lets the user retry.
    private fun handleFailure(onFailure: () -> Unit, onContinue: (() -> Unit)? = null) {
        photoRepository.incrementTries()

        // For example, with 3 allowed retries the third failure brings tries to 3, and 3 >= 3
        // marks the limit as reached.
        val isMaximumRetriesReached: Boolean = photoRepository.getTries() >= photoRepository.getNumberOfValidationRetries()
        val showErrorAfterFailedValidation: Boolean = photoRepository.showErrorAfterFailedValidation()

        when {
            // Branch order matters: when both flags hold, the full-screen error wins over
            // continuing.
            isMaximumRetriesReached && showErrorAfterFailedValidation -> {
                view.showErrorScreen(
                    Localization.translation(TranslationKey.ERRORS_SHARED_SOMETHINGWENTWRONG),
                    Localization.translation(TranslationKey.ERRORS_SHARED_CONTACTSERVICEPROVIDER),
                    null,
                    null
                )
            }

            // At the limit without the error option the flow moves on; if onContinue is null,
            // nothing happens.
            isMaximumRetriesReached -> {
                onContinue?.invoke()
            }

            else -> {
                onFailure()
            }
        }
    }

    override fun isRequestInProgress(): Boolean = isRequestInProgress

    override fun isRTL(): Boolean = documentRepository.getIsRTL()

    private fun showPreview(image: Bitmap) {
        view.changePreviewVisibility(true)
        view.showPreviewPicture(image)
        view.hideLoading()
    }

    /**
     * The repository copy is cleared too, so the discarded selfie is not restored later.
     */
    private fun cleanPreviouslyTakenImage() {
        imageSelfie = null
        photoRepository.onUpdateSelfieMediaPic(null)
    }

    /**
     * Back is blocked during a request; with a preview open it returns to the camera and stays on
     * this screen.
     */
    override fun shouldNavigateBack(): Boolean {
        if (!isRequestInProgress) {
            if (isPreviewVisible) {
                onRetakeClicked()
                return false
            }
            return true
        }
        return false
    }

    override fun isAutoCaptureEnabled(): Boolean = photoRepository.getUseSelfieAutoCapture()

    override fun onGlobalErrorDismissed() {
        // Repeats the limit check without counting a new try, so closing the final error screen
        // also closes this screen.
        val isMaximumRetriesReached = photoRepository.getTries() >= photoRepository.getNumberOfValidationRetries()
        val showErrorAfterFailedValidation = photoRepository.showErrorAfterFailedValidation()

        if (isMaximumRetriesReached && showErrorAfterFailedValidation) {
            view.finish()
        } else {
            view.changePreviewVisibility(isPreviewVisible)
        }
    }

    override fun cacheInjectionCheckFrame(frame: InjectionFrame) = photoRepository.cacheInjectionCheckFrame(frame)

    override fun isInjectionCheckEnabled(): Boolean = photoRepository.isInjectionCheckEnabled()

    private fun getFileImage(image: Bitmap, context: Context) =
        FileEncodeUtils().getImageFile(context.filesDir.absolutePath + File.separator + "SELFIE".lowercase(), image)
}
