/*
 * Builds the presenter for each screen of the flow from one set of repositories and preferences
 * handed in at construction. Every method calls a presenter constructor directly, so each call
 * yields a new presenter. The repositories each presenter receives are the same instances held by
 * this module, so any state a repository keeps is visible to every presenter built with it. No
 * method depends on another, so they can be called in any order and any number of times.
 */
package com.sdk.getidlib.app.di.presentation

import com.sdk.getidlib.model.data.cache.local.AppPreferences
import com.sdk.getidlib.model.data.repository.consent.ConsentRepository
import com.sdk.getidlib.model.data.repository.data_check.DataCheckRepository
import com.sdk.getidlib.model.data.repository.document_action.DocumentActionRepository
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.flow.FlowRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.liveness.LivenessRepository
import com.sdk.getidlib.model.data.repository.loading.LoadingRepository
import com.sdk.getidlib.model.data.repository.photo.PhotoRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.data.repository.signature.SignatureRepository
import com.sdk.getidlib.model.data.repository.thank_you.ThankYouRepository
import com.sdk.getidlib.model.data.repository.video_recording.VideoRecordingRepository
import com.sdk.getidlib.presentation.activity.GetIdPresenter
import com.sdk.getidlib.presentation.features.consent.ConsentPresenter
import com.sdk.getidlib.presentation.features.data_check.DataCheckPresenter
import com.sdk.getidlib.presentation.features.document_action.BackDocumentActionPresenter
import com.sdk.getidlib.presentation.features.document_action.FrontDocumentActionPresenter
import com.sdk.getidlib.presentation.features.document_type.ChoosingDocumentTypePresenter
import com.sdk.getidlib.presentation.features.document_type.PickDocumentImagePresenter
import com.sdk.getidlib.presentation.features.form.FormFieldsPresenter
import com.sdk.getidlib.presentation.features.guidelines.BackPhotoGuidelinePresenter
import com.sdk.getidlib.presentation.features.guidelines.FrontPhotoGuidelinePresenter
import com.sdk.getidlib.presentation.features.guidelines.PassportGuidelinePresenter
import com.sdk.getidlib.presentation.features.guidelines.SelfieGuidelinePresenter
import com.sdk.getidlib.presentation.features.liveness.LivenessPresenter
import com.sdk.getidlib.presentation.features.loading.LoadingPresenter
import com.sdk.getidlib.presentation.features.nfc.NfcPresenter
import com.sdk.getidlib.presentation.features.photo_document.BackPhotoDocumentPresenter
import com.sdk.getidlib.presentation.features.photo_document.FrontPhotoDocumentPresenter
import com.sdk.getidlib.presentation.features.photo_document.LibraryDocumentPresenter
import com.sdk.getidlib.presentation.features.selfie.SelfiePresenter
import com.sdk.getidlib.presentation.features.signature.SignaturePresenter
import com.sdk.getidlib.presentation.features.thank_you.ThankYouPresenter
import com.sdk.getidlib.presentation.features.video_recording.VideoRecordingPresenter
import com.sdk.getidlib.presentation.features.video_recording.VideoRecordingPreviewPresenter
import com.sdk.getidlib.presentation.features.welcome.WelcomePresenter

/**
 * Holds only references and constructs no repositories itself, so whoever builds this module
 * decides their lifetime and sharing. The setup repository reaches every presenter except the two
 * video-recording ones, while the loading repository reaches only LoadingPresenter.
 */
internal class PresentationModule(
    private val setupRepository: SetupRepository,
    private val flowRepository: FlowRepository,
    private val loadingRepository: LoadingRepository,
    private val consentRepository: ConsentRepository,
    private val formRepository: FormRepository,
    private val documentTypeRepository: DocumentTypeRepository,
    private val photoRepository: PhotoRepository,
    private val videoRecordingRepository: VideoRecordingRepository,
    private val livenessRepository: LivenessRepository,
    private val dataCheckRepository: DataCheckRepository,
    private val signatureRepository: SignatureRepository,
    private val documentActionRepository: DocumentActionRepository,
    private val thankYouRepository: ThankYouRepository,
    private val appPreferences: AppPreferences,
) : PresentationComponent {

    /**
     * The activity-level presenter gets the widest set of collaborators, twelve in all, and is the
     * only one given the preferences store. Named arguments bind each repository to its parameter
     * whatever order they are listed in.
     */
    override fun activity(): GetIdPresenter = GetIdPresenter(
        consentRepository = consentRepository,
        setupRepository = setupRepository,
        flowRepository = flowRepository,
        livenessRepository = livenessRepository,
        videoRecordingRepository = videoRecordingRepository,
        formRepository = formRepository,
        documentTypeRepository = documentTypeRepository,
        dataCheckRepository = dataCheckRepository,
        signatureRepository = signatureRepository,
        documentActionRepository = documentActionRepository,
        photoRepository = photoRepository,
        appPreferences = appPreferences,
    )

    /**
     * The only presenter built with the loading repository, paired with setup.
     */
    override fun loading(): LoadingPresenter = LoadingPresenter(
        loadingRepository = loadingRepository,
        setupRepository = setupRepository,
    )

    /**
     * Despite the method name contract, this returns a ConsentPresenter fed the consent,
     * document-type and setup repositories, so the consent screen is reached through this method.
     */
    override fun contract(): ConsentPresenter = ConsentPresenter(
        consentRepository = consentRepository,
        documentTypeRepository = documentTypeRepository,
        setupRepository = setupRepository,
    )

    /**
     * The form presenter also receives the consent and document-type repositories, the same
     * instances the consent and document screens get.
     */
    override fun formFields(): FormFieldsPresenter = FormFieldsPresenter(
        formRepository = formRepository,
        consentRepository = consentRepository,
        documentTypeRepository = documentTypeRepository,
        setupRepository = setupRepository,
    )

    /**
     * Both document-type presenters take that repository under the generic parameter name
     * repository.
     */
    override fun choosingDocumentType(): ChoosingDocumentTypePresenter =
        ChoosingDocumentTypePresenter(
            repository = documentTypeRepository,
            setupRepository = setupRepository,
        )

    override fun pickDocumentImage(): PickDocumentImagePresenter = PickDocumentImagePresenter(
        repository = documentTypeRepository,
        setupRepository = setupRepository,
    )

    /**
     * The front, back and library capture presenters are wired with identical arguments
     * (document-type, form and setup), so keep the three in step if that set changes.
     */
    override fun frontPhotoDocument(): FrontPhotoDocumentPresenter = FrontPhotoDocumentPresenter(
        documentTypeRepository = documentTypeRepository,
        formRepository = formRepository,
        setupRepository = setupRepository,
    )

    override fun backPhotoDocument(): BackPhotoDocumentPresenter = BackPhotoDocumentPresenter(
        documentTypeRepository = documentTypeRepository,
        formRepository = formRepository,
        setupRepository = setupRepository,
    )

    override fun libraryPhotoDocument(): LibraryDocumentPresenter = LibraryDocumentPresenter(
        documentTypeRepository = documentTypeRepository,
        formRepository = formRepository,
        setupRepository = setupRepository,
    )

    /**
     * The selfie presenter's documentRepository parameter receives the document-type repository.
     * The photo repository it also gets is otherwise passed only to the activity presenter.
     */
    override fun selfie(): SelfiePresenter = SelfiePresenter(
        photoRepository = photoRepository,
        documentRepository = documentTypeRepository,
        setupRepository = setupRepository,
    )

    /**
     * The four guideline presenters pass arguments by position, document-type first and setup
     * second, so the order must match each constructor's parameters, unlike the named arguments
     * used elsewhere.
     */
    override fun passportGuideline(): PassportGuidelinePresenter =
        PassportGuidelinePresenter(documentTypeRepository, setupRepository)

    override fun selfieGuideline(): SelfieGuidelinePresenter =
        SelfieGuidelinePresenter(documentTypeRepository, setupRepository)

    override fun frontPhotoGuideline(): FrontPhotoGuidelinePresenter =
        FrontPhotoGuidelinePresenter(documentTypeRepository, setupRepository)

    override fun backPhotoGuideline(): BackPhotoGuidelinePresenter =
        BackPhotoGuidelinePresenter(documentTypeRepository, setupRepository)

    /**
     * Both video-recording presenters get only the video-recording repository, unlike every other
     * presenter here, which also receives setup.
     */
    override fun videoRecording(): VideoRecordingPresenter = VideoRecordingPresenter(
        repository = videoRecordingRepository,
    )

    override fun videoRecordingPreview(): VideoRecordingPreviewPresenter = VideoRecordingPreviewPresenter(
        repository = videoRecordingRepository,
    )

    /**
     * The liveness check combines the liveness repository with document-type and setup.
     */
    override fun livenessCheck(): LivenessPresenter = LivenessPresenter(
        livenessRepository = livenessRepository,
        documentTypeRepository = documentTypeRepository,
        setupRepository = setupRepository,
    )

    /**
     * The data-check presenter takes its repository under the generic name repository, plus setup.
     */
    override fun dataCheck(): DataCheckPresenter = DataCheckPresenter(
        repository = dataCheckRepository,
        setupRepository = setupRepository,
    )

    /**
     * The signature presenter combines its own repository with the document-type and form
     * repositories, sharing the form instance held by the capture presenters.
     */
    override fun signature(): SignaturePresenter = SignaturePresenter(
        repository = signatureRepository,
        documentTypeRepository = documentTypeRepository,
        formRepository = formRepository,
        setupRepository = setupRepository,
    )

    /**
     * The front and back document-action presenters receive one document-action repository
     * instance, so both sides work on the same object.
     */
    override fun frontDocumentAction(): FrontDocumentActionPresenter = FrontDocumentActionPresenter(
        repository = documentActionRepository,
        setupRepository = setupRepository,
    )

    override fun backDocumentAction(): BackDocumentActionPresenter = BackDocumentActionPresenter(
        repository = documentActionRepository,
        setupRepository = setupRepository,
    )

    /**
     * The thank-you screen needs only the setup repository.
     */
    override fun thankYou(): ThankYouPresenter = ThankYouPresenter(
        setupRepository = setupRepository
    )

    /**
     * Welcome and NFC both take setup and then flow by position. The flow repository is otherwise
     * shared only with the activity presenter.
     */
    override fun welcome(): WelcomePresenter = WelcomePresenter(setupRepository, flowRepository)

    override fun nfc(): NfcPresenter = NfcPresenter(setupRepository, flowRepository)
}
