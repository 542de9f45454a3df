/*
 * Turns the server's verdict on an uploaded document photo into UI errors, a continue or blocking
 * outcome, composition changes and form prefill. processConclusion is the entry point. It
 * reconciles the document composition, stores the response, branches on the conclusion string and
 * then copies recognised fields into the form. Subclasses supply the screen-specific hooks:
 * composition setup, side-missing errors, previews, continue mode, proceeding and the blocking
 * fallback. A retry counter kept in documentTypeRepository decides whether a repeated failure may
 * be skipped.
 */
package com.sdk.getidlib.presentation.features.photo_document

import android.content.Context
import android.graphics.Bitmap

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.FileEncodeUtils
import com.sdk.getidlib.helpers.ValidationHelper
import com.sdk.getidlib.helpers.empty
import com.sdk.getidlib.internal.AcceptableDocumentsFilter
import com.sdk.getidlib.internal.DocumentType
import com.sdk.getidlib.internal.UploadedDocument
import com.sdk.getidlib.model.app.form.CategoryType
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.entity.documents.DocumentData
import com.sdk.getidlib.model.entity.documents.DocumentSidesConclusionEnum
import com.sdk.getidlib.model.entity.documents.Field
import com.sdk.getidlib.model.entity.documents.Mask
import com.sdk.getidlib.model.entity.documents.PhotoIssues
import com.sdk.getidlib.presentation.features.document_type.DocumentConverter
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.features.photo_document.PhotoDocumentShowErrorHelper
import com.sdk.getidlib.ui.features.photo_document.model.PhotoDocumentErrorUiModel.DocumentBordersTooClose
import com.sdk.getidlib.ui.features.photo_document.model.PhotoDocumentErrorUiModel.DocumentNotIdentifiable
import com.sdk.getidlib.ui.features.photo_document.model.PhotoDocumentErrorUiModel.FieldsNotRecognised
import com.sdk.getidlib.utils.FieldTranslationHelper

import java.util.Locale

/**
 * Base presenter for document photo screens; context must be assigned before any of the image path
 * helpers run, because it is lateinit.
 */
@SuppressWarnings("LongMethod")
internal abstract class PhotoDocumentAnalyzerPresenter<T : PhotoDocumentShowErrorHelper.View>(
    val documentTypeRepository: DocumentTypeRepository,
    val formRepository: FormRepository,
    val setupRepository: SetupRepository
) : BasePresenterImpl<T>() {

    /**
     * Assigned in processConclusion before any branch runs, so hooks invoked from there can read
     * it; reading it before the first conclusion throws UninitializedPropertyAccessException.
     */
    lateinit var currentResponseData: DocumentData

    abstract fun setupComposition()
    /**
     * The returned flag decides the flow in handleMissingDocumentSide: false means no error was
     * raised, so proceedWithNextStep runs with canProceed false.
     */
    abstract fun raiseFrontSideMissingError(isFrontDocument: Boolean): Boolean
    abstract fun raiseBackSideMissingError(isFrontDocument: Boolean): Boolean
    abstract fun updatePreviews(single: Boolean, backPhoto: Boolean)
    /**
     * Called with true when an error may be skipped, either through showErrorAndSetUpContinueMode
     * or the signature-only missing-fields path.
     */
    abstract fun setContinueMode(bContinue: Boolean, data: DocumentData)
    abstract fun proceedWithNextStep(responseData: DocumentData, bCanProceed: Boolean)
    /**
     * Fallback hook run whenever an error blocks progress, that is, whenever skipping is not
     * allowed.
     */
    abstract fun docSidesConclusionOther()

    /**
     * Computed once at construction from the stored composition; both updateComposition overloads
     * keep it in step when the server reports a different composition.
     */
    var docTypeSingle: Boolean = documentTypeRepository.getComposition() == DocumentState.SINGLE

    protected lateinit var context: Context

    /**
     * Handles one server response: reconciles composition, dispatches on conclusion, then saves
     * prefill fields whatever the conclusion was.
     */
    protected fun processConclusion(responseData: DocumentData, isFrontDocument: Boolean) {
        // Composition is only reconciled when the server names one, so a null or empty value keeps
        // the current layout.
        if (!responseData.composition.isNullOrEmpty()) {
            updateComposition(responseData, isFrontDocument)
        }
        val setUpContinueModeCall1 = {
            setContinueMode(true, responseData)
        }
        // Shows the error, then returns true when skipping is not allowed; each caller runs
        // docSidesConclusionOther on true. With the default argument, isAllowedToSkip returns
        // false, so these branches always return true and continue mode is never set here.
        val showErrorAndSetUpContinueModeCall1 = fun (showErrorCall: () -> Unit) =
            showErrorAndSetUpContinueMode(showErrorCall, setUpContinueModeCall1)
        currentResponseData = responseData
        // The conclusion is a raw string compared against the enum's value strings; any unmatched
        // or null conclusion falls to the else branch.
        when (responseData.conclusion) {
            DocumentSidesConclusionEnum.FRONT_SIDE_MISSING.value -> handleMissingDocumentSide({
                raiseFrontSideMissingError(isFrontDocument)
            }, responseData)
            DocumentSidesConclusionEnum.BACK_SIDE_MISSING.value -> handleMissingDocumentSide({
                raiseBackSideMissingError(isFrontDocument)
            }, responseData)
            DocumentSidesConclusionEnum.UNACCEPTABLE_DOCUMENT_TYPE.value -> {
                if (showErrorAndSetUpContinueModeCall1 { showUnacceptableDocType() })
                    docSidesConclusionOther()
            }
            DocumentSidesConclusionEnum.PHOTO_ISSUES.value -> {
                if (showErrorAndSetUpContinueModeCall1 { handlePhotoIssues(responseData.photoIssues) })
                    docSidesConclusionOther()
            }
            DocumentSidesConclusionEnum.UNKNOWN_SIDES.value -> {
                if (showErrorAndSetUpContinueModeCall1 { showUnknownSidesError() })
                    docSidesConclusionOther()
            }
            DocumentSidesConclusionEnum.EXPIRED.value -> {
                if (showErrorAndSetUpContinueModeCall1 { showExpireError() })
                    docSidesConclusionOther()
            }
            DocumentSidesConclusionEnum.TOO_YOUNG.value -> {
                if (showErrorAndSetUpContinueModeCall1 { showTooYoungError(responseData.ageRestrictions?.min) })
                    docSidesConclusionOther()
            }
            DocumentSidesConclusionEnum.TOO_OLD.value -> {
                if (showErrorAndSetUpContinueModeCall1 { showTooOldError(responseData.ageRestrictions?.max) })
                    docSidesConclusionOther()
            }
            // Missing fields get their own handler because the signature-only case is the one path
            // that counts a retry.
            DocumentSidesConclusionEnum.MISSING_FIELDS.value -> {
                handleMissingFieldsError(responseData)
            }
            else -> {
                // Success path: only an accepted country and type copies name fields into the
                // repository and proceeds with canProceed true; a rejected one has already shown
                // its error in isDocumentAcceptable.
                if (isDocumentAcceptable(responseData)) {
                    responseData.extractedData?.let { updateUserData(it) }
                    proceedWithNextStep(responseData, true)
                }
            }
        }
        // Runs after every branch, including error branches, so extracted fields can prefill the
        // form even when the photo was rejected.
        responseData.extractedData?.let { saveMrz(it) }
    }

    /**
     * Signature-only gaps show the error and count one try; once tries reach the configured retry
     * limit, continue mode is offered instead of blocking. Any other missing field always blocks.
     */
    private fun handleMissingFieldsError(responseData: DocumentData) {
        if (isSignatureTheOnlyMissingField(responseData)) {
            showMissingFieldsError(responseData)
            if (isAllowedToSkip(true)) {
                    setContinueMode(true, responseData)
                } else {
                    docSidesConclusionOther()
            }
        } else {
            showMissingFieldsError(responseData)
            docSidesConclusionOther()
        }
    }

    /**
     * A null missingRequiredFields list yields an empty translated list, but the error view is
     * still shown with the title.
     */
    private fun showMissingFieldsError(responseData: DocumentData) {
        val errorTitle = Localization.translation(TranslationKey.DOCUMENT_ERRORS_MISSINGREQUIREDFIELDS)
        val translatedFields = mutableListOf<String>()
        responseData.missingRequiredFields?.forEach {
            translatedFields.add(
                FieldTranslationHelper.getTranslatedField(it)
            )
        }
        view.showDocumentError(FieldsNotRecognised(errorTitle, translatedFields))
    }

    /**
     * True only when exactly one field is missing and it is "signature"; a null list makes run
     * return null, and the == true comparison turns that into false.
     */
    private fun isSignatureTheOnlyMissingField(responseData: DocumentData): Boolean {
        return responseData.missingRequiredFields?.run {
            size == 1 && contains("signature")
        } == true
    }

    protected fun showError(title: String?, message: String) {
        view.showError(title, message, isAllowedToSkip())
    }

    private fun showMissingRequiredFieldsError() = showError("Error", "MISSING_REQUIRED_FIELDS")

    /**
     * The error is shown before the skip decision, so the view is updated even when continue mode
     * follows. The return value is true when the caller must block.
     */
    private fun showErrorAndSetUpContinueMode(showErrorCall: (() -> Unit)? = null, setUpContinueModeCall: () -> Unit): Boolean {
        showErrorCall?.invoke()
        val shouldAllowSkip =  isAllowedToSkip()
        if (shouldAllowSkip) {
            setUpContinueModeCall()
        }
        return !shouldAllowSkip
    }

    /**
     * The country is lowercased with Locale.ROOT so the comparison does not depend on the device
     * locale. Returns false for either rejection, after the error has been shown.
     */
    private fun isDocumentAcceptable(responseData: DocumentData): Boolean {
        val checkUploadedDocument = checkUploadedDocument(
            country = responseData.issuingCountry?.lowercase(Locale.ROOT),
            docType = DocumentType.getDocumentType(responseData.documentType)
        )
        return when (checkUploadedDocument) {
            UploadedDocument.Conclusion.UNACCEPTABLE_DOCUMENT_TYPE -> handleUploadError { showUnacceptableDocType() }
            UploadedDocument.Conclusion.UNACCEPTABLE_COUNTRY -> handleUploadError { showUnacceptableCountry() }
            else -> { true }
        }
    }

    /**
     * Acceptability is checked before the side-missing hook, so an unacceptable type or country
     * shows its own error and the hook is never called.
     */
    private fun handleMissingDocumentSide(raiseError: () -> Boolean, responseData: DocumentData) {
        if (isDocumentAcceptable(responseData)) {
            val showError = raiseError() // raise back/front side missing error
            // No error was raised, so the flow moves on but reports that it cannot fully proceed.
            if (!showError) {
                proceedWithNextStep(responseData, false)
            }
        }
    }

    /**
     * Shows the error, blocks through docSidesConclusionOther unless skipping is allowed, and
     * always returns false so isDocumentAcceptable reports rejection.
     */
    private fun handleUploadError(errorCall: () -> Unit): Boolean {
        errorCall()
        if (!isAllowedToSkip()) {
            docSidesConclusionOther()
        }
        return false
    }

    private fun showUnacceptableCountry() = view.showUnacceptableCountryError(isAllowedToSkip())

    private fun showUnacceptableDocType() = view.showUnacceptableDocumentsError(isAllowedToSkip())

    private fun showUnknownSidesError() = view.showDocumentError(DocumentNotIdentifiable)

    private fun showExpireError() = view.showExpiredError(isAllowedToSkip())

    private fun showTooYoungError(min: Int?) = view.showTooYoungError(min, isAllowedToSkip())

    private fun showTooOldError(max: Int?) = view.showTooOldError(max, isAllowedToSkip())

    /**
     * Only a true argument touches the counter. Each such call increments tries and compares it
     * with the configured retry limit. Example: with a limit of 3, the calls leave tries at 1, 2
     * and 3 and return false, false and true. A limit of 0 never allows skipping, and with the
     * default false argument the result is always false.
     */
    protected fun isAllowedToSkip(checkIfItIsAllowed: Boolean = false): Boolean {
        var allowed = false
        if (checkIfItIsAllowed) {
        documentTypeRepository.incrementTries()
        val allowTimes = documentTypeRepository.getNumberOfValidationRetries()
        if (allowTimes != 0 && documentTypeRepository.getTries() >= allowTimes) {
            allowed = true
        }
        }
        return allowed
    }

    /**
     * A fresh filter checks the country and type against the repository's acceptable-documents map
     * on each call.
     */
    private fun checkUploadedDocument(country: String?, docType: DocumentType?) =
            AcceptableDocumentsFilter().checkCountryDoc(country, docType, documentTypeRepository.getAcceptableDocuments())

    /**
     * Front issues take precedence and back issues are used only when the front list is null or
     * empty. Example: front ["blur"] with back ["dark"] gives only the blur text. If both are
     * empty, or every code is unknown on a single-issue side, the no-document message is returned.
     */
    internal fun getPhotoIssueMessage(photoIssues: PhotoIssues?): String {
        var errorMessage = ""
        if (photoIssues?.front.isNullOrEmpty()) {
            if (!photoIssues?.back.isNullOrEmpty()) {
                errorMessage += getPhotoIssueErrorMessageForSide(photoIssues?.back)
            }
        } else {
            // The non-null assertion holds because the front list was just found to be neither
            // null nor empty.
            errorMessage += getPhotoIssueErrorMessageForSide(photoIssues!!.front)
        }
        if (errorMessage.isEmpty()) {
            errorMessage = Localization.translation(TranslationKey.DOCUMENT_BADPHOTO_NODOCUMENT)
        }
        return errorMessage

    }

    private fun isPrefillRequired() = documentTypeRepository.getIsPrefillRequired()

    /**
     * One issue gives just its translated text. Several give the multiple-issues header followed
     * by each text, with entries separated by blank lines. Unknown codes translate to an empty
     * string but still add their separator, and a null side gives "".
     */
    private fun getPhotoIssueErrorMessageForSide(side: List<String>?): String {
        var errorMessage = ""
        side?.run {
            if (size == 1) {
                errorMessage += getTranslatedPhotoIssueError(get(0))
            } else {
                errorMessage += "${Localization.translation(TranslationKey.DOCUMENT_ERRORS_MULTIPLEISSUES)}:\n\n"
                forEach { errorMessage += "${getTranslatedPhotoIssueError(it)}\n\n" }
            }
        }
        return errorMessage
    }

    /**
     * Runs only when the repository requires prefill. Fields without a type are skipped; sex,
     * nationality and the three dates are written only when ValidationHelper accepts them, and
     * only first and last names carry a mask.
     */
    private fun saveMrz(fields: List<Field>) {
        if (isPrefillRequired()) {
            for (field in fields) {
                val fieldType = field.fieldType ?: continue
                when (fieldType) {
                    "gender", "sex" -> if (ValidationHelper.isValidSex(field.content)) setPrefillField(CategoryType.SEX, field.content)
                    "first-name" -> setPrefillField(CategoryType.FIRST_NAME, field.content, field.mask)
                    "personal-number" -> setPrefillField(CategoryType.PERSONAL_NUMBER, field.content)
                    "nationality" -> if (ValidationHelper.isValidCountry(field.content)) setPrefillField(CategoryType.NATIONALITY, field.content)
                    "document-number" -> setPrefillField(CategoryType.DOCUMENT_NUMBER, field.content)
                    "date-of-birth" -> {
                            if (ValidationHelper.isValidDate(field.content)) setPrefillField(CategoryType.DATE_OF_BIRTH, field.content)
                    }
                    "date-of-issue" -> {
                        if (ValidationHelper.isValidDate(field.content)) setPrefillField(CategoryType.DATE_OF_ISSUE, field.content)
                    }
                    "date-of-expiry" -> {
                        if (ValidationHelper.isValidDate(field.content)) setPrefillField(CategoryType.DATE_OF_EXPIRY, field.content)
                    }
                    "address" -> setPrefillField(CategoryType.ADDRESS, field.content)
                    "last-name" -> setPrefillField(CategoryType.LAST_NAME, field.content, field.mask)
                    else -> {}
                }
            }
        }
    }

    /**
     * Writes into every form field of the category across all groups, but only into fields whose
     * value is still empty, so earlier or user-entered values are kept.
     */
    private fun setPrefillField(type: CategoryType, content: String?, mask: Mask? = null) {
        for ((_, fields) in formRepository.getFormFields()) {
            fields.forEach { field ->
                if (field.category == type && field.value.isEmpty()) {
                    field.value = content!!
                    field.mask = mask
                }
            }
        }
    }

    /**
     * Maps server issue codes to localized texts; an unrecognised code yields an empty string.
     */
    private fun getTranslatedPhotoIssueError(error: String): String =
            when (error) {
                "document-border-is-out-of-frame" -> Localization.translation(TranslationKey.DOCUMENT_ERRORS_OUTOFFRAME)
                "document-is-close-to-borders" -> Localization.translation(TranslationKey.DOCUMENT_ERRORS_CLOSETOBORDERS)
                "dark" -> Localization.translation(TranslationKey.DOCUMENT_ERRORS_DARK)
                "blur" -> Localization.translation(TranslationKey.DOCUMENT_ERRORS_BLUR)
                "glare" -> Localization.translation(TranslationKey.DOCUMENT_ERRORS_GLARE)
                else -> String.empty
            }

    /**
     * Acts only when the reported composition differs from the stored one. If the name cannot be
     * converted, the composition is derived from the country and type instead. For single-sided
     * documents, the repository's opposite side is cleared, then the hooks rebuild the layout and
     * previews.
     */
    private fun updateComposition(responseData: DocumentData, isFrontDocument: Boolean) {
        val composition = DocumentConverter.getDocumentCompositionByName(responseData.composition)
        if (composition != documentTypeRepository.getComposition()) {
            if (composition != null) {
                documentTypeRepository.setComposition(composition)
                docTypeSingle = composition == DocumentState.SINGLE
            } else {
                updateComposition(responseData.issuingCountry, responseData.documentType)
            }
            if (docTypeSingle) {
                if (isFrontDocument) {
                    documentTypeRepository.clearBack()
                } else {
                    documentTypeRepository.clearFront()
                }
            }
            // Hooks run after the repository and docTypeSingle are updated so they read the new
            // composition.
            setupComposition()
            updatePreviews(docTypeSingle, !isFrontDocument)
        }
    }

    /**
     * Both values must be non-empty. The country key is used exactly as received; if it is missing
     * from the acceptable-documents map, composition and docTypeSingle are left unchanged.
     */
    private fun updateComposition(issuingCountry: String?, documentType: String?) {
        if (!issuingCountry.isNullOrEmpty() && !documentType.isNullOrEmpty()) {
            val country = documentTypeRepository.getAcceptableDocuments()[issuingCountry]
            if (country != null) {
                val composition = DocumentConverter.getDocumentComposition(country, documentType)
                documentTypeRepository.setComposition(composition)
                docTypeSingle = composition == DocumentState.SINGLE
            }
        }
    }

    /**
     * Shows issues for the front side, or for the back side when the front has none; it is open so
     * screens can replace the error presentation.
     */
    open fun handlePhotoIssues(photoIssues: PhotoIssues?) = showPhotoIssueError(if (photoIssues?.front.isNullOrEmpty()) photoIssues?.back.orEmpty() else photoIssues?.front.orEmpty())

    /**
     * Check order matters: out-of-frame wins over close-to-borders. Blur, dark, glare and any
     * other or empty list all end in the not-identifiable error.
     */
    private fun showPhotoIssueError(issues: List<String>) = when {
        issues.contains("document-border-is-out-of-frame") -> view.showDocumentError(DocumentBordersTooClose(Localization.translation(TranslationKey.DOCUMENT_ERRORS_OUTOFFRAME)))
        issues.contains("document-is-close-to-borders") -> view.showDocumentError(DocumentBordersTooClose(Localization.translation(TranslationKey.DOCUMENT_ERRORS_CLOSETOBORDERS)))
        listOf("blur", "dark", "glare").any { it in issues } -> view.showDocumentError(DocumentNotIdentifiable)
        else -> { view.showDocumentError(DocumentNotIdentifiable)  }
    }

    /**
     * All image files live directly in the app's private files directory under the fixed names
     * declared below.
     */
    protected fun frontImagePath() = context.filesDir.absolutePath + "/" + IMAGE_NAME_FRONT

    protected fun backImagePath() = context.filesDir.absolutePath + "/" + IMAGE_NAME_BACK

    protected fun frontImagePreviewPath() = context.filesDir.absolutePath + "/" + IMAGE_NAME_FRONT_PREVIEW

    protected fun backImagePreviewPath() = context.filesDir.absolutePath + "/" + IMAGE_NAME_BACK_PREVIEW

    /**
     * Delegates writing the bitmap to the given path to FileEncodeUtils.getImageFile and returns
     * its result.
     */
    protected fun scaleAndStoreImage(image: Bitmap, path: String) = FileEncodeUtils().getImageFile(path, image)

    /**
     * Copies recognised name fields into the repository under the same type key; null content is
     * stored as an empty string, and other types are ignored.
     */
    private fun updateUserData(fields: List<Field>) {
        for (field in fields) {
            when (field.fieldType ?: continue) {
                "first-name" -> documentTypeRepository.setNameField(field.content ?: "", "first-name")
                "last-name" -> documentTypeRepository.setNameField(field.content ?: "", "last-name")
                "full-name" -> documentTypeRepository.setNameField(field.content ?: "", "full-name")
                "original-last-name" -> documentTypeRepository.setNameField(field.content ?: "", "original-last-name")
                "original-first-name" -> documentTypeRepository.setNameField(field.content ?: "", "original-first-name")
                "original-full-name" -> documentTypeRepository.setNameField(field.content ?: "", "original-full-name")
            }
        }
    }

}

/**
 * File names appended to filesDir by the path helpers; front, back and their previews each get a
 * separate file.
 */
private const val IMAGE_NAME_FRONT = "document_image_front"
private const val IMAGE_NAME_BACK = "document_image_back"
private const val IMAGE_NAME_FRONT_PREVIEW = "document_image_front_preview"
private const val IMAGE_NAME_BACK_PREVIEW = "document_image_back_preview"
