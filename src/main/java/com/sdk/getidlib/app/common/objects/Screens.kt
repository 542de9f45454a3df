/*
 * Declares the navigation destinations for the Cicerone router, one SupportAppScreen per step of
 * the flow. Every destination except ExternalBrowserFlow pairs a string key with a fragment
 * factory, and some expose a title string resource. ExternalBrowserFlow opens a URL through a
 * system intent instead of a fragment. Form is the only destination with mutable state: a title
 * that must be set before navigating to it.
 */
package com.sdk.getidlib.app.common.objects

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.sdk.getidlib.R
import com.sdk.getidlib.helpers.getEmpty
import com.sdk.getidlib.ui.features.consent.ConsentFragment
import com.sdk.getidlib.ui.features.data_check.DataCheckFragment
import com.sdk.getidlib.ui.features.document_action.BackDocumentActionFragment
import com.sdk.getidlib.ui.features.document_action.FrontDocumentActionFragment
import com.sdk.getidlib.ui.features.document_type.PickDocumentImageFragment
import com.sdk.getidlib.ui.features.form.FormFieldsFragment
import com.sdk.getidlib.ui.features.form.FormFieldsFragmentMain
import com.sdk.getidlib.ui.features.guideline.BackGuidelineFragment
import com.sdk.getidlib.ui.features.guideline.FrontGuidelineFragment
import com.sdk.getidlib.ui.features.guideline.PassportGuidelineFragment
import com.sdk.getidlib.ui.features.guideline.SelfieGuidelineFragment
import com.sdk.getidlib.ui.features.liveness.LivenessFragment
import com.sdk.getidlib.ui.features.loading.LoadingFragment
import com.sdk.getidlib.ui.features.photo_document.BackPhotoDocumentFragment
import com.sdk.getidlib.ui.features.photo_document.FrontPhotoDocumentFragment
import com.sdk.getidlib.ui.features.photo_document.LibraryDocumentFragment
import com.sdk.getidlib.ui.features.selfie.SelfieFragment
import com.sdk.getidlib.ui.features.signature.SignatureFragment
import com.sdk.getidlib.ui.features.thank_you.ThankYouFragment
import com.sdk.getidlib.ui.features.video_recording.VideoRecordingFragment
import com.sdk.getidlib.ui.features.video_recording.VideoRecordingPreviewFragment
import com.sdk.getidlib.ui.features.welcome.WelcomeFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Holds no state of its own and serves only as a namespace, so destinations are referred to as
 * Screens.Welcome, Screens.Selfie and so on.
 */
internal class Screens {

    /**
     * Each getFragment call builds a new fragment instance, so navigating to the same object twice
     * yields two separate fragments.
     */
    object PassportGuideline : SupportAppScreen() {
        override fun getScreenKey(): String = "PassportGuideline"

        override fun getFragment() = PassportGuidelineFragment()

        /**
         * This is an Int string resource id, not resolved text; callers need a Context to turn it
         * into a string.
         */
        val title = R.string.passport
    }

    object FrontGuideline : SupportAppScreen() {
        override fun getScreenKey(): String = "FrontGuideline"

        override fun getFragment() = FrontGuidelineFragment()

        val title = R.string.screen_title_front_side_photo
    }

    object BackGuideline : SupportAppScreen() {
        override fun getScreenKey(): String = "BackGuideline"

        override fun getFragment() = BackGuidelineFragment()

        val title = R.string.screen_title_back_side_photo
    }

    object SelfieGuideline : SupportAppScreen() {
        override fun getScreenKey(): String = "SelfieGuideline"

        override fun getFragment() = SelfieGuidelineFragment()

        val title = R.string.screen_title_selfie_photo
    }

    object Welcome : SupportAppScreen() {
        override fun getScreenKey(): String = "Welcome"

        override fun getFragment() = WelcomeFragment()
    }

    object Loading : SupportAppScreen() {
        override fun getScreenKey(): String = "Loading"

        override fun getFragment() = LoadingFragment()
    }

    /**
     * The key "Photo document" does not repeat the object or fragment name, so code that looks up
     * screens by key must use this string.
     */
    object LibraryPhotoDocument : SupportAppScreen() {
        override fun getScreenKey(): String = "Photo document"

        override fun getFragment() = LibraryDocumentFragment()
    }

    object PickDocumentImage : SupportAppScreen() {
        override fun getScreenKey(): String = "Pick document image"

        override fun getFragment() = PickDocumentImageFragment()

        val title = R.string.screen_title_choosing_document_type
    }

    object FrontPhotoDocument : SupportAppScreen() {
        override fun getScreenKey(): String = "Front photo document"

        override fun getFragment() = FrontPhotoDocumentFragment()
    }

    object BackPhotoDocument : SupportAppScreen() {
        override fun getScreenKey(): String = "Back photo document"

        override fun getFragment() = BackPhotoDocumentFragment()
    }

    /**
     * Returns the same key and the same fragment class as Welcome, so a key lookup cannot tell the
     * two apart.
     */
    object ChooseDocumentType : SupportAppScreen() {
        override fun getScreenKey(): String = "Welcome"

        override fun getFragment() = WelcomeFragment()
    }

    object Selfie : SupportAppScreen() {
        override fun getScreenKey(): String = "Selfie"

        override fun getFragment() = SelfieFragment()
    }

    /**
     * As a data class, two instances with the same url compare equal. It overrides no screen key
     * or fragment and leaves those to the base class.
     */
    data class ExternalBrowserFlow(private val url: String) : SupportAppScreen() {
        /**
         * The context argument is not read; Uri.parse accepts any string, so an invalid url fails
         * only when the intent is started.
         */
        override fun getActivityIntent(context: Context?) = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    object DataCheck : SupportAppScreen() {
        override fun getScreenKey(): String = "Data check"

        override fun getFragment() = DataCheckFragment()
    }

    /**
     * Shows WelcomeFragment, as Welcome and ChooseDocumentType do, but under its own "Nfc" key.
     */
    object Nfc : SupportAppScreen() {
        override fun getScreenKey(): String = "Nfc"

        override fun getFragment() = WelcomeFragment()
    }

    /**
     * As the companion object, its members are also reachable directly on Screens, for example
     * Screens.formTitle.
     */
    companion object Form : SupportAppScreen() {
        val title = R.string.screen_title_form
        /**
         * Singleton state shared by every navigation to Form; it keeps the last value set until
         * setTitle replaces it.
         */
        var formTitle = String.getEmpty()

        override fun getScreenKey(): String = "Form"

        /**
         * Reads formTitle when the fragment is created, so setTitle must run before the router
         * asks for this fragment. A later change does not reach fragments that already exist.
         */
        override fun getFragment(): FormFieldsFragmentMain = FormFieldsFragment.create(formTitle)

        /**
         * Writes formTitle, not the title property, which stays fixed at
         * R.string.screen_title_form.
         */
        fun setTitle(title: String) {
            formTitle = title
        }
    }

    object LivenessCheck : SupportAppScreen() {
        override fun getScreenKey(): String = "Liveness check"

        override fun getFragment() = LivenessFragment()
    }

    object Consent : SupportAppScreen() {
        override fun getScreenKey(): String = "Consent"

        override fun getFragment() = ConsentFragment()
    }

    object Signature : SupportAppScreen() {
        override fun getScreenKey(): String = "Signature"

        override fun getFragment() = SignatureFragment()
    }

    object VideoRecordingPreview : SupportAppScreen() {
        override fun getScreenKey(): String = "Video recording preview"

        override fun getFragment() = VideoRecordingPreviewFragment()

        /**
         * Uses the same resource as VideoRecording, so the preview and the recording screens show
         * identical titles.
         */
        val title = R.string.screen_title_video_recording
    }

    object VideoRecording : SupportAppScreen() {
        override fun getScreenKey(): String = "Video recording"

        override fun getFragment() = VideoRecordingFragment()

        val title = R.string.screen_title_video_recording
    }

    object FrontDocumentAction : SupportAppScreen() {
        override fun getScreenKey(): String = "Front document action"

        override fun getFragment() = FrontDocumentActionFragment()
    }

    object BackDocumentAction : SupportAppScreen() {
        override fun getScreenKey(): String = "Back document action"

        override fun getFragment() = BackDocumentActionFragment()
    }

    object ThankYou : SupportAppScreen() {
        override fun getScreenKey(): String = "Thank you"

        override fun getFragment() = ThankYouFragment()
    }
}
