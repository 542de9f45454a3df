/*
 * Declares getters for the fourteen repositories behind the SDK's features. DI builds the
 * implementation as a RepositoryModule from storage, network, service and the bot detection
 * repository. It passes thirteen of them into PresentationModule inside a lazy block, so those
 * getters run once per DI from there.
 */
package com.sdk.getidlib.app.di.repository

import com.sdk.getidlib.model.data.repository.consent.ConsentRepository
import com.sdk.getidlib.model.data.repository.data_check.DataCheckRepository
import com.sdk.getidlib.model.data.repository.document_action.DocumentActionRepository
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.events.EventsRepository
import com.sdk.getidlib.model.data.repository.flow.FlowRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.liveness.LivenessRepository
import com.sdk.getidlib.model.data.repository.loading.LoadingRepository
import com.sdk.getidlib.model.data.repository.photo.PhotoRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.data.repository.signature.SignatureRepository
import com.sdk.getidlib.model.data.repository.thank_you.ThankYouRepository
import com.sdk.getidlib.model.data.repository.video_recording.VideoRecordingRepository

internal interface RepositoryComponent {
	fun setupRepository(): SetupRepository
	/**
	 * Also read by navigation's DI.createFlowRepository through GetIDSDK.di, so this getter has a
	 * caller outside PresentationModule.
	 */
	fun flowRepository(): FlowRepository
	fun loadingRepository(): LoadingRepository
	fun consentRepository(): ConsentRepository
	fun formRepository(): FormRepository
	fun documentTypeRepository(): DocumentTypeRepository
	fun photoRepository(): PhotoRepository
	fun videoRecordingRepository(): VideoRecordingRepository
	fun livenessRepository(): LivenessRepository
	/**
	 * The one repository here that DI does not pass to PresentationModule.
	 */
	fun eventsRepository(): EventsRepository
	fun dataCheckRepository(): DataCheckRepository
	fun signatureRepository(): SignatureRepository
	fun documentActionRepository(): DocumentActionRepository
	fun thankYouRepository(): ThankYouRepository
}
