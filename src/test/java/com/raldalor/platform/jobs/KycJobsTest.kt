/*
 * Runs identity verification end to end under Robolectric. startKyc signs in a fresh phone number,
 * starts KycStandIn with a named flow and grants camera and audio. It then taps the wallet's KYC
 * card and builds GetIdActivity from the intent MainHome started. The top lambda reads that
 * activity's last fragment, and screen polls it until the wanted type is resumed, so every step
 * waits for the SDK's own navigation. Camera screens get a gallery file, a bitmap or a clip
 * instead. Outcomes are read from GetIdTag log lines, KycStandIn's calls and apps, and the user's
 * kyc flag on BackendStandIn.
 */
package com.raldalor.platform.jobs

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.raldalor.platform.Jobs
import com.raldalor.platform.R
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.ui.dashboard.fragment.wallet.WalletFragment
import com.sdk.getidlib.config.GetIDSDK
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertNull
import com.sdk.getidlib.ui.features.form.FormFieldsAdapterMain
import com.sdk.getidlib.model.app.form.FormValueType
import com.sdk.getidlib.model.app.form.CategoryType
import com.sdk.getidlib.databinding.RecyclerFormFieldItemMainBinding
import com.sdk.getidlib.ui.activity.GetIdActivity
import com.sdk.getidlib.ui.features.consent.ConsentFragment
import com.sdk.getidlib.ui.features.form.FormFieldsFragmentMain
import com.sdk.getidlib.ui.features.liveness.LivenessFragment
import com.sdk.getidlib.ui.features.photo_document.BackPhotoDocumentFragment
import com.sdk.getidlib.ui.features.photo_document.FrontPhotoDocumentFragment
import com.sdk.getidlib.ui.features.photo_document.PhotoDocumentFragmentMain
import com.sdk.getidlib.ui.features.selfie.SelfieFragmentMain
import com.sdk.getidlib.ui.features.signature.SignatureFragment
import com.sdk.getidlib.ui.features.thank_you.ThankYouFragment
import com.sdk.getidlib.ui.features.video_recording.VideoRecordingFragment
import com.sdk.getidlib.ui.features.video_recording.VideoRecordingPreviewFragment
import com.sdk.getidlib.ui.features.welcome.WelcomeFragment
import com.sdk.getidlib.utils.signature.ScoreUtils
import com.sdk.getidlib.utils.signature.SignaturePoint
import com.sdk.getidlib.utils.signature.SignatureValidationConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import standin.BackendStandIn
import standin.KycStandIn
import java.io.File
import java.time.Duration

/** KYC from the wallet through the SDK's flow (KYC stand-in) and back to checkin/update/kyc. */
@RunWith(RobolectricTestRunner::class)
class KycJobsTest {
    /**
     * The check first runs the main looper for 10 ms, so delayed posts run before cond is read.
     */
    private fun settle(cond: () -> Boolean) = Jobs.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); cond() }
    /**
     * True once any GetIdTag log message contains text. The tests use it to detect completion and
     * closing of the SDK.
     */
    private fun sdkLog(text: String) = ShadowLog.getLogsForTag("GetIdTag").any { text in it.msg }

    /**
     * A 6 followed by eight random digits. JUnit builds a new instance per test, so each test
     * signs in its own number.
     */
    private val phone = "6" + (10000000..99999999).random()
    /**
     * Reads the kyc flag of the user that signIn(phone) created; !! throws if there is none.
     */
    private val verified get() = BackendStandIn.users[phone]!!.kyc

    @After fun stop() { KycStandIn.stop(); GetIDSDK.close() }  // a test that fails midway leaves the SDK open

    /** Wallet tab → KYC card → checkin/token → the SDK's GetIdActivity, started with [flow]. */
    private fun startKyc(flow: String): Triple<WalletFragment, ActivityController<GetIdActivity>, () -> Fragment?> {
        Jobs.signIn(phone)
        KycStandIn.flow = flow
        KycStandIn.start()
        // Granted before the flow starts, so the SDK's camera and microphone permission checks
        // succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val home = Robolectric.buildActivity(MainHome::class.java).setup().get()
        // Tapping the wallet item's view goes through the bottom navigation as a user tap would.
        home.findViewById<View>(R.id.walletFragment).performClick()
        val current = { home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment }
        // Waiting for the string "false" makes sure the wallet has loaded its status before the
        // KYC card is clicked.
        settle { (current() as? WalletFragment)?.kycVerified == "false" }
        val wallet = current() as WalletFragment
        wallet.walletfragmentBinding.kycverifyCard.performClick()
        // The launch waits on a server round trip, so the started intent is polled for.
        settle { shadowOf(home).peekNextStartedActivity() != null }
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(GetIdActivity::class.java.name, intent.component!!.className)
        // The url extra must point at KycStandIn's base.
        assertEquals(KycStandIn.base, intent.getStringExtra("url"))
        // Robolectric only records started intents, so the intent is replayed into a GetIdActivity
        // that is really built.
        val kyc = Robolectric.buildActivity(GetIdActivity::class.java, intent).setup()
        // The third element is a lambda evaluated on each call, because the top fragment changes
        // as the flow advances.
        return Triple(wallet, kyc, { kyc.get().supportFragmentManager.fragments.lastOrNull() })
    }

    /**
     * Waits for a resumed F on top, then casts. reified lets the type check run; top is noinline
     * because the lambda passed to settle captures it.
     */
    private inline fun <reified F : Fragment> screen(noinline top: () -> Fragment?): F {
        settle { (top() as? F)?.isResumed == true }
        return top() as F
    }

    /** Welcome → Consent (agree only once ticked) → Form (refused empty, then filled). */
    private fun throughTheForm(top: () -> Fragment?) {
        screen<WelcomeFragment>(top).binding.buttonGetStarted.performClick()

        val consent = screen<ConsentFragment>(top).binding
        // Agree stays disabled until the consent box is tapped.
        assertFalse(consent.btnAgree.isEnabled)
        consent.ivConsent.performClick()
        assertTrue(consent.btnAgree.isEnabled)
        consent.btnAgree.performClick()

        val form = screen<FormFieldsFragmentMain>(top)
        val rows = form.binding.recyclerView
        settle { rows.childCount == 3 }
        // Accepting three empty rows must leave the form on top.
        form.binding.btnAccept.performClick()
        assertTrue(top() === form)
        // The three rows get a first name, a surname and a yyyy-MM-dd date, in that order.
        listOf("Alex", "Standin", "1990-01-01").forEachIndexed { i, v -> rows.getChildAt(i).findViewById<EditText>(com.sdk.getidlib.R.id.editTextField).setText(v) }
        form.binding.btnAccept.performClick()
    }

    /** A form row that showed a date, a file that won't render and a checkbox shows a plain optional text field as one. */
    @Test
    fun aReusedFormRowShowsItsNewField() {
        val (_, kyc, top) = startKyc("short")
        screen<WelcomeFragment>(top).binding.buttonGetStarted.performClick()
        screen<ConsentFragment>(top).binding.run { ivConsent.performClick(); btnAgree.performClick() }
        val rows = screen<FormFieldsFragmentMain>(top).binding.recyclerView
        settle { rows.childCount == 3 }
        val adapter = rows.adapter as FormFieldsAdapterMain
        // Row 0's holder is rebound four times in place, as a recycled view would be.
        val holder = rows.findViewHolderForAdapterPosition(0)!!
        val row = RecyclerFormFieldItemMainBinding.bind(holder.itemView)
        val field = adapter.itemList[0]
        // Each pass changes the same field's type. Leftover date, file or checkbox state would
        // show after the final TEXT bind.
        listOf(FormValueType.DATE, FormValueType.FILE, FormValueType.BOOLEAN, FormValueType.TEXT).forEach {
            field.valueType = it
            if (it == FormValueType.TEXT) field.apply { category = CategoryType.CUSTOM; isRequired = false }
            // Only the FILE pass gets a file, and its contents are not a PDF; every other pass
            // clears it.
            field.file = if (it == FormValueType.FILE) File(kyc.get().cacheDir, "unreadable.pdf").apply { writeText("not a pdf") } else null
            adapter.onBindViewHolder(holder, 0)
        }
        assertEquals(View.VISIBLE, row.textInputLayout.visibility)
        assertFalse(row.booleanContainer.visibility == View.VISIBLE || row.fileDescription.visibility == View.VISIBLE)
        assertTrue(row.editTextField.isFocusable)
        // Drains activity-for-result starts left by earlier binds, so the check below sees only
        // what the tap starts.
        while (shadowOf(kyc.get()).nextStartedActivityForResult != null) Unit
        // A tap on the text field must bring neither a DatePickerDialog nor an activity for
        // result.
        row.editTextField.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5f, 5f, 0))
        settle { true }
        assertFalse(ShadowDialog.getLatestDialog() is DatePickerDialog)
        assertNull(shadowOf(kyc.get()).peekNextStartedActivityForResult())
        // Empty text in the field made optional must show no error after validation.
        row.editTextField.setText("")
        adapter.initiateValidation(rows)
        // 300 ms lets any delayed error display run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(row.textInputErrorMessageContainer.visibility == View.VISIBLE)
    }

    /** No camera here: the document side comes through the screen's own gallery upload, then "Use photo". */
    private fun galleryPhoto(kyc: ActivityController<GetIdActivity>, doc: PhotoDocumentFragmentMain) {
        // The upload tap starts an activity for result; its intent is then answered with a newly
        // written JPEG.
        doc.binding.openGalleryView.photoGalleryLayout.performClick()
        val photo = File.createTempFile("side", ".jpg", kyc.get().cacheDir)
        // A blank 800 by 560 bitmap, saved as JPEG at quality 90.
        photo.outputStream().use { Bitmap.createBitmap(800, 560, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(kyc.get()).receiveResult(shadowOf(kyc.get()).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Use photo is pressed only once the preview holds a decoded bitmap.
        settle { (doc.binding.photoPreview.ivPreview.drawable as? BitmapDrawable)?.bitmap != null }
        doc.binding.photoPreview.tvUsePhoto.performClick()
    }

    @Test
    fun kycFromTheWalletRunsTheShortFlowAndMarksTheProfileVerified() {
        val (wallet, kyc, top) = startKyc("short")
        throughTheForm(top)
        galleryPhoto(kyc, screen<PhotoDocumentFragmentMain>(top))

        screen<ThankYouFragment>(top).binding.buttonContinue.performClick()
        // Done needs both the SDK's application-id log line and the kyc flag on BackendStandIn.
        settle { sdkLog("applicationId:APP-") && verified }
        // Among the recorded calls, document and verify each occur once, in that order.
        assertEquals(listOf("document", "verify"), KycStandIn.calls.filter { it == "document" || it == "verify" })
        // The single submitted application carries the surname typed into the form.
        assertTrue(KycStandIn.apps.values.single().toString().contains("Standin"))
        // The wallet fragment from before the SDK ran must pick up the new status itself.
        settle { wallet.kycVerified == "true" }
    }

    /** The full flow: the camera screens get their picture or clip as their camera listener would hand it on. */
    @Test
    fun theFullFlowReachesEveryScreenItLists() {
        val (_, kyc, top) = startKyc("full")
        throughTheForm(top)
        galleryPhoto(kyc, screen<FrontPhotoDocumentFragment>(top))
        galleryPhoto(kyc, screen<BackPhotoDocumentFragment>(top))

        val selfie = screen<SelfieFragmentMain>(top)
        // The no-face sheet is dismissed before the picture is handed in.
        selfie.binding.fragmentSelfieNoFaceBottomSheet.tvStatusDialogAccept.performClick()
        // The presenter gets a 480 by 640 bitmap, as the camera callback would deliver it.
        selfie.presenter.onPictureTaken(Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888), kyc.get())
        selfie.binding.photoPreview.tvUsePhoto.performClick()

        screen<LivenessFragment>(top)  // its tasks run over the stand-in's socket
        val video = screen<VideoRecordingFragment>(top)
        repeat(2) { video.binding.btnCapture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)) }
        val clip = File(kyc.get().filesDir, "clip.mp4").apply { writeBytes(ByteArray(2048)) }
        // A 2048-byte zero-filled file is registered with ShadowMediaPlayer as 3000 ms long with
        // no preparation delay, so the clip can be played.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.absolutePath), ShadowMediaPlayer.MediaInfo(3000, 0))
        video.presenter.onVideoTaken(clip)
        video.binding.btnVideoRecorded.performClick()
        val preview = screen<VideoRecordingPreviewFragment>(top).binding
        preview.tvUseVideo.performClick()
        // Next is pressed only after KycStandIn recorded the upload and the finish panel is
        // visible.
        settle { "upload" in KycStandIn.calls && preview.videoRecordingFinish.clVideoRecordingFinish.isShown }
        preview.videoRecordingFinish.tvVideoRecordedFinishNext.performClick()

        val sign = screen<SignatureFragment>(top).binding
        // Each point lies on y = 20 + x / 3.
        fun touch(action: Int, x: Float) = sign.signaturePad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 20 + x / 3, 0))
        // One stroke: down at x 10, twenty moves in steps of 5 up to 110, then up at 120.
        touch(MotionEvent.ACTION_DOWN, 10f); (1..20).forEach { touch(MotionEvent.ACTION_MOVE, 10f + it * 5) }; touch(MotionEvent.ACTION_UP, 120f)
        sign.btnLooksGood.performClick()

        screen<ThankYouFragment>(top).binding.buttonContinue.performClick()
        settle { sdkLog("applicationId:APP-") && verified }
        val app = KycStandIn.apps.values.single().toString()
        // Each listed fragment must appear in the submitted application; the assertion message
        // names the missing one.
        listOf("\"back\":\"F", "\"selfie\"", "\"liveness-full-face\"", "\"video\"", "\"digital-signature\"").forEach { assertTrue(it, it in app) }
    }

    @Test
    fun aSignatureDrawnWithinOneMillisecondIsScored() {
        // Eight points share one timestamp, so the stroke spans zero milliseconds.
        val stroke = (0..7).map { SignaturePoint(10f + it * 5, 20f, 1_000L) }
        assertTrue(ScoreUtils.isSignatureChecksValid(listOf(stroke), SignatureValidationConfig(emptyList(), 0)))
    }

    @Test
    fun backOnTheFirstScreenCancelsAndABadConfigurationFails() {
        val (_, kyc, top) = startKyc("short")
        screen<WelcomeFragment>(top)
        // Back on the welcome screen must finish the activity.
        kyc.get().onBackPressed()
        settle { kyc.get().isFinishing }
        // Driving the lifecycle through destroy must close the SDK, as the awaited log line
        // confirms.
        kyc.pause().stop().destroy()
        settle { sdkLog("SDK has been closed.") }
        // A cancelled flow leaves the user unverified.
        assertFalse(verified)

        // With flow "missing", the activity must finish and log completion with UNEXPECTED_ERROR.
        val (_, failed, _) = startKyc("missing")
        settle { failed.get().isFinishing && sdkLog("completed with error:UNEXPECTED_ERROR") }
    }
}
