/*
 * Holds the SDK's runtime state objects and local preferences. Each one is created lazily on first
 * access and then returned as the same instance, so every repository built from this module shares
 * it. Only the preferences and form state initializers use the context, which the module keeps for
 * as long as it lives. clean() resets all of the stored data in one pass.
 */
package com.sdk.getidlib.app.di.storage

import android.content.Context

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

internal class StorageModule(context: Context) : StorageComponent {

	/**
	 * Kotlin's default lazy is synchronized, so concurrent first access still yields a single
	 * instance.
	 */
	override val preferences: AppPreferences by lazy { AppPreferences(context) }

	override val setupState by lazy { SetupState() }

	override val flowState by lazy { FlowState() }

	override val consentState by lazy { ConsentState() }

	override val documentTypeState by lazy { DocumentTypeState() }

	override val formState by lazy { FormState(context) }

	override val photoState by lazy { PhotoState() }

	override val livenessState by lazy { LivenessState() }

	override val videoRecordingState by lazy { VideoRecordingState() }

	override val dataCheckState by lazy { DataCheckState() }

	override val documentActionState by lazy { DocumentActionState() }

	override val thankYouState by lazy { ThankYouState() }

	override val signatureState by lazy { SignatureState() }

	override val userDataState by lazy { UserDataState() }

	/**
	 * Reading each property forces its lazy creation, so cleaning a state that was never accessed
	 * first constructs it. setupState is not in this list, so its contents outlast a call to
	 * clean().
	 */
	override fun clean() {
		preferences.clear()
		flowState.clean()
		consentState.clean()
		documentTypeState.clean()
		formState.clean()
		photoState.clean()
		livenessState.clean()
		videoRecordingState.clean()
		dataCheckState.clean()
		documentActionState.clean()
		thankYouState.clean()
		signatureState.clean()
		userDataState.clean()
	}
}
