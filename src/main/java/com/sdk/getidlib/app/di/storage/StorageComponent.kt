/*
 * Holds the SDK's stored preferences and one runtime state object per flow step, from setup
 * through signature, plus user data. DI builds it as StorageModule and gives it to both network
 * and repository.
 */
package com.sdk.getidlib.app.di.storage

import com.sdk.getidlib.model.data.cache.local.AppPreferences
import com.sdk.getidlib.model.data.cache.runtime.ConsentState
import com.sdk.getidlib.model.data.cache.runtime.DataCheckState
import com.sdk.getidlib.model.data.cache.runtime.DocumentActionState
import com.sdk.getidlib.model.data.cache.runtime.DocumentTypeState
import com.sdk.getidlib.model.data.cache.runtime.FlowState
import com.sdk.getidlib.model.data.cache.runtime.FormState
import com.sdk.getidlib.model.data.cache.runtime.LivenessState
import com.sdk.getidlib.model.data.cache.runtime.PhotoState
import com.sdk.getidlib.model.data.cache.runtime.SetupState
import com.sdk.getidlib.model.data.cache.runtime.SignatureState
import com.sdk.getidlib.model.data.cache.runtime.ThankYouState
import com.sdk.getidlib.model.data.cache.runtime.UserDataState
import com.sdk.getidlib.model.data.cache.runtime.VideoRecordingState

interface StorageComponent {
	/**
	 * Also passed straight to PresentationModule beside the repositories.
	 */
	val preferences: AppPreferences
	val setupState: SetupState
	val flowState: FlowState
	val consentState: ConsentState
	val documentTypeState: DocumentTypeState
	val formState: FormState
	val photoState: PhotoState
	val livenessState: LivenessState
	val videoRecordingState: VideoRecordingState
	val dataCheckState: DataCheckState
	val documentActionState: DocumentActionState
	val thankYouState: ThankYouState
	val signatureState: SignatureState
	val userDataState: UserDataState

	/**
	 * DI.clean calls only this, so anything already built from storage keeps the references it
	 * holds.
	 */
	fun clean()
}
