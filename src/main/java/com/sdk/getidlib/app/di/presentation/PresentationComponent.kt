/*
 * Declares one getter per screen of the verification flow, each returning that screen's presenter
 * type, plus activity() for the GetIdPresenter of the hosting activity. DI builds the
 * implementation as a PresentationModule from thirteen repositories and the preferences store,
 * lazily on first read, and hands it out only through this interface.
 */
package com.sdk.getidlib.app.di.presentation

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

internal interface PresentationComponent {
	fun activity(): GetIdPresenter
	fun loading(): LoadingPresenter
	/**
	 * Returns the consent screen's presenter despite the method's name.
	 */
	fun contract(): ConsentPresenter
	fun formFields(): FormFieldsPresenter
	fun choosingDocumentType(): ChoosingDocumentTypePresenter
	fun pickDocumentImage(): PickDocumentImagePresenter
	fun frontPhotoDocument(): FrontPhotoDocumentPresenter
	fun backPhotoDocument(): BackPhotoDocumentPresenter
	/**
	 * Its presenter sits beside the front and back document presenters in the photo_document
	 * package.
	 */
	fun libraryPhotoDocument(): LibraryDocumentPresenter
	fun selfie(): SelfiePresenter
	/**
	 * Four guideline getters follow, for passport, selfie, front photo and back photo, each with
	 * its own presenter type.
	 */
	fun passportGuideline(): PassportGuidelinePresenter
	fun selfieGuideline(): SelfieGuidelinePresenter
	fun frontPhotoGuideline(): FrontPhotoGuidelinePresenter
	fun backPhotoGuideline(): BackPhotoGuidelinePresenter
	/**
	 * Recording and its preview have separate presenters.
	 */
	fun videoRecording(): VideoRecordingPresenter
	fun videoRecordingPreview(): VideoRecordingPreviewPresenter
	fun livenessCheck(): LivenessPresenter
	fun dataCheck(): DataCheckPresenter
	fun signature(): SignaturePresenter
	/**
	 * Document actions are split by side, front and back, like the photo and guideline getters.
	 */
	fun frontDocumentAction(): FrontDocumentActionPresenter
	fun backDocumentAction(): BackDocumentActionPresenter
	fun thankYou(): ThankYouPresenter
	fun welcome(): WelcomePresenter
	/**
	 * Unlike the other presenters, nfc has no repository of its own among those DI passes to
	 * PresentationModule.
	 */
	fun nfc(): NfcPresenter
}
