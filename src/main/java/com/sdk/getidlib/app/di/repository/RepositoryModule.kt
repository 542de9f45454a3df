/*
 * Builds the SDK's repositories from the storage, network and service components handed in at
 * construction. Each factory method calls a constructor, so every call returns a new repository.
 * The state the repositories read and write comes from storage properties, which is how separately
 * built repositories share data. Factories also call each other: loadingRepository builds nine
 * others, and photoRepository and livenessRepository each build their own events repository.
 * Nothing here caches an instance, so a caller that needs one repository object across uses must
 * keep the reference.
 */
package com.sdk.getidlib.app.di.repository

import com.sdk.getidlib.app.di.network.NetworkComponent
import com.sdk.getidlib.app.di.service.ServiceComponent
import com.sdk.getidlib.app.di.storage.StorageComponent
import com.sdk.getidlib.model.data.repository.botdetection.BotDetectionRepository
import com.sdk.getidlib.model.data.repository.consent.ConsentRepositoryImpl
import com.sdk.getidlib.model.data.repository.data_check.DataCheckRepositoryImpl
import com.sdk.getidlib.model.data.repository.document_action.DocumentActionRepositoryImpl
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepositoryImpl
import com.sdk.getidlib.model.data.repository.events.EventsRepositoryImpl
import com.sdk.getidlib.model.data.repository.flow.FlowRepositoryImpl
import com.sdk.getidlib.model.data.repository.form.FormRepositoryImpl
import com.sdk.getidlib.model.data.repository.liveness.LivenessRepositoryImpl
import com.sdk.getidlib.model.data.repository.loading.LoadingRepositoryImpl
import com.sdk.getidlib.model.data.repository.photo.PhotoRepositoryImpl
import com.sdk.getidlib.model.data.repository.setup.SetupRepositoryImpl
import com.sdk.getidlib.model.data.repository.signature.SignatureRepositoryImpl
import com.sdk.getidlib.model.data.repository.thank_you.ThankYouRepositoryImpl
import com.sdk.getidlib.model.data.repository.video_recording.VideoRecordingRepositoryImpl

/**
 * The bot detection repository is passed in ready-made rather than built here, and is handed
 * unchanged to every setup repository this module creates.
 */
internal class RepositoryModule(
	private val storage: StorageComponent,
	private val networkComponent: NetworkComponent,
	private val service: ServiceComponent,
	private val botDetectionRepository: BotDetectionRepository,
) : RepositoryComponent {

	override fun flowRepository(): FlowRepositoryImpl =
		FlowRepositoryImpl(
			flowState = storage.flowState,
		)

	override fun formRepository(): FormRepositoryImpl =
		FormRepositoryImpl(
			formState = storage.formState,
		)

	override fun consentRepository(): ConsentRepositoryImpl =
		ConsentRepositoryImpl(
			consentState = storage.consentState,
		)

	/**
	 * Shares storage.photoState with photoRepository and signatureRepository, so photo data
	 * written through one is seen by the others whenever storage returns the same object for that
	 * property.
	 */
	override fun documentTypeRepository(): DocumentTypeRepositoryImpl =
		DocumentTypeRepositoryImpl(
			documentTypeState = storage.documentTypeState,
			photoState = storage.photoState,
			userDataState = storage.userDataState,
			networkComponent = networkComponent,
		)

	/**
	 * Calls eventsRepository() on each build, so every photo repository gets its own events
	 * repository instance.
	 */
	override fun photoRepository(): PhotoRepositoryImpl =
		PhotoRepositoryImpl(
			photoState = storage.photoState,
			networkComponent = networkComponent,
			eventsRepository = eventsRepository(),
		)

	override fun videoRecordingRepository(): VideoRecordingRepositoryImpl =
		VideoRecordingRepositoryImpl(
			state = storage.videoRecordingState,
			networkComponent = networkComponent,
		)

	override fun thankYouRepository(): ThankYouRepositoryImpl =
		ThankYouRepositoryImpl(
			state = storage.thankYouState
		)

	/**
	 * Builds a fresh copy of each repository it depends on instead of reusing ones a caller
	 * already holds; only their storage state ties them to other instances. One call therefore
	 * constructs two events repositories, one inside photoRepository and one inside
	 * livenessRepository.
	 */
	override fun loadingRepository(): LoadingRepositoryImpl =
		LoadingRepositoryImpl(
			setupRepository = setupRepository(),
			documentTypeRepository = documentTypeRepository(),
			formRepository = formRepository(),
			photoRepository = photoRepository(),
			livenessRepository = livenessRepository(),
			videoRecordingRepository = videoRecordingRepository(),
			dataCheckRepository = dataCheckRepository(),
			signatureRepository = signatureRepository(),
			documentActionRepository = documentActionRepository(),
			networkComponent = networkComponent,
		)

	override fun setupRepository(): SetupRepositoryImpl =
		SetupRepositoryImpl(
			networkComponent = networkComponent,
			state = storage.setupState,
			botDetectionRepository = botDetectionRepository
		)

	override fun livenessRepository(): LivenessRepositoryImpl =
		LivenessRepositoryImpl(
			livenessState = storage.livenessState,
			eventsRepository = eventsRepository(),
		)

	/**
	 * Takes no storage state, only the network component and the local broadcast manager from the
	 * service component.
	 */
	override fun eventsRepository(): EventsRepositoryImpl =
		EventsRepositoryImpl(
			networkComponent = networkComponent,
			localBroadcast = service.localBroadcast
		)

	override fun dataCheckRepository(): DataCheckRepositoryImpl =
		DataCheckRepositoryImpl(
			networkComponent = networkComponent,
			dataCheckState = storage.dataCheckState,
		)

	override fun signatureRepository(): SignatureRepositoryImpl =
		SignatureRepositoryImpl(
			networkComponent = networkComponent,
			photoState = storage.photoState,
			state = storage.signatureState,
		)

	override fun documentActionRepository(): DocumentActionRepositoryImpl =
		DocumentActionRepositoryImpl(
			documentActionState = storage.documentActionState
		)
}
