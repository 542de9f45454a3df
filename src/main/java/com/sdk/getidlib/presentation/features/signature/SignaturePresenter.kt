/*
 * Presenter for the signature step, built on four repositories. On start it copies the profile
 * first and last names into the document-type repository, and getFullName reads them back from
 * there. Stroke data arrives through onSignatureCreated, which marks the view complete once any
 * stroke is long enough. Submit then checks that state and scores the strokes. On success it
 * starts the upload and saves points, image, timezone and UTC start and end times. The upload
 * callback stores the returned file id and calls onClickAgree, sets the state back to
 * SignComplete, or shows an error screen.
 */
package com.sdk.getidlib.presentation.features.signature

import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.model.app.form.CategoryType
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.data.repository.signature.SignatureRepository
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.view.customViews.SignaturePad
import com.sdk.getidlib.utils.FormFieldCreator
import com.sdk.getidlib.utils.signature.ScoreUtils
import com.sdk.getidlib.utils.signature.SignatureValidationConfig
import com.sdk.getidlib.utils.signature.SignaturePoint
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal class SignaturePresenter(
    private val repository: SignatureRepository,
    private val documentTypeRepository: DocumentTypeRepository,
    private val formRepository: FormRepository,
    private val setupRepository: SetupRepository
) : BasePresenterImpl<SignatureContract.View>(),
    SignatureContract.Presenter {
    override lateinit var view: SignatureContract.View
    override var flowScreen: String? = Screens.Signature.screenKey
    override var eventScreenName: String? = "signature"
    override var formTitleScreen: String? = null
    /**
     * Latest strokes, each a list of points; replaced whole by onSignatureCreated and again from
     * the pad on a successful submit.
     */
    private var signatureData = mutableListOf<List<SignaturePoint>>()

    override fun onStart() {
        super<BasePresenterImpl>.onStart()
        loadFirstAndLastName()
    }


    private fun loadFirstAndLastName() {
        // Null profile data skips name loading. Only FIRST_NAME and LAST_NAME fields are stored,
        // each under its fixed key, and every other category is ignored.
        formRepository.getProfileData()?.let { profileData ->
            profileData.forEach { data ->
                val item = FormFieldCreator.createFormField(data)
                when (item.category) {
                    CategoryType.FIRST_NAME -> {
                        documentTypeRepository.setNameField(item.value, "profile-first-name")
                    }

                    CategoryType.LAST_NAME -> {
                        documentTypeRepository.setNameField(item.value, "profile-last-name")
                    }

                    else -> {

                    }
                }
            }

        }
    }

    override fun onSignatureCreated(signatureData: List<List<SignaturePoint>>) {
        // The copy is kept whatever follows, but the state is only ever raised here, never
        // lowered. Strokes of sizes 3 and 7 mark the signature complete, while sizes 6 and 6 leave
        // the state unchanged.
        this.signatureData = signatureData.toMutableList()
        // If any stroke has more than 6 points, consider the signature complete
        if (signatureData.any { it.size > 6 }) {
            view.signatureState = SignatureUIState.SignComplete
        }
    }

    override fun handleSignatureSubmit(signaturePad: SignaturePad) {
        // Check if signature is complete

        if (view.signatureState != SignatureUIState.SignComplete) {
            view.signatureState = SignatureUIState.EmptyWarning
            return
        }
        // Scores the strokes stored by onSignatureCreated, using the criteria and required match
        // count held by the repository.
        val result = ScoreUtils.isSignatureChecksValid(
            signatureData, SignatureValidationConfig(
                criteria = repository.criteria,
                requiredMatches = repository.requiredMatches
            )
        )
        if (result) {
            val image = signaturePad.getSignatureImage()
            uploadImage()
            // The points are read again from the pad, so the saved data and the timestamps below
            // reflect the pad at submit time.
            this.signatureData = signaturePad.getSignatureData().toMutableList()
            repository.setSignatureData(this.signatureData)
            repository.setPhotoStateImage(image)
            repository.setTimezone()

            // Start time is the first point of the first stroke and end time the last point of the
            // last stroke. This requires at least one stroke with points, since first() and last()
            // throw on empty lists.
            val startSignPoint = this.signatureData.first().first()
            val lastSignPoint = this.signatureData.last().last()

            // ISO-8601 pattern with milliseconds and a literal Z suffix, which is only accurate
            // because the formatter is forced to UTC on the next line.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")

            repository.setStartDate(dateFormat.format(startSignPoint.time))
            repository.setEndDate(dateFormat.format(lastSignPoint.time))
        } else {
            view.showBottomSheetError()
        }
    }

    /**
     * Reads from documentTypeRepository, which onStart fills with the profile first and last
     * names.
     */
    override fun getFullName(): String? {
        return documentTypeRepository.getFullName()
    }


    private fun uploadImage() {
        doRequest(true, {
            repository.uploadSignatureImage()
        }, {
            view.showLoading()

            // A null response gives a null code, and a null is never in the range, so it shows the
            // error screen. A code of 204 passes, while 404 fails.
            if (it?.responseCode in 200..299) {
                // A 2xx response without a file id leaves the user on the screen in SignComplete,
                // so submit can be pressed again.
                if (!it?.fileId.isNullOrEmpty()) {
                    repository.setFieldId(it?.fileId)
                    onClickAgree(setupRepository)
                } else {
                    view.signatureState = SignatureUIState.SignComplete
                }

            } else {
                view.showErrorScreen(
                    Localization.translation(TranslationKey.ERRORS_SHARED_SOMETHINGWENTWRONG),
                    Localization.translation(TranslationKey.ERRORS_SHARED_CONTACTSERVICEPROVIDER),
                    getStringRes(R.string.okay),
                    Localization.translation(TranslationKey.POPUP__CLOSE)
                )
            }

            // Runs after every branch, hiding the loading indicator that was shown at the start of
            // this callback.
            view.hideLoading()
        }, null)
    }


}
