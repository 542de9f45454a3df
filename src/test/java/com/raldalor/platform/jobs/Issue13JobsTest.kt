package com.raldalor.platform.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.raldalor.platform.Jobs
import com.raldalor.platform.R
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.ui.dashboard.fragment.wallet.WalletFragment
import com.sdk.getidlib.ui.activity.GetIdActivity
import com.sdk.getidlib.ui.features.consent.ConsentFragment
import com.sdk.getidlib.ui.features.form.FormFieldsFragmentMain
import com.sdk.getidlib.ui.features.photo_document.PhotoDocumentFragmentMain
import com.sdk.getidlib.ui.features.thank_you.ThankYouFragment
import com.sdk.getidlib.ui.features.welcome.WelcomeFragment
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
import standin.BackendStandIn
import standin.KycStandIn
import java.io.File
import java.time.Duration

/** Issue 13: KYC from the wallet through the SDK's flow (KYC stand-in) and back to checkin/update/kyc. */
@RunWith(RobolectricTestRunner::class)
class Issue13JobsTest {
    private fun settle(cond: () -> Boolean) = Jobs.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); cond() }
    private fun sdkLog(text: String) = ShadowLog.getLogsForTag("GetIdTag").any { text in it.msg }

    private val phone = "6" + (10000000..99999999).random()
    private val verified get() = BackendStandIn.users[phone]!!.kyc

    @After fun stop() = KycStandIn.stop()

    /** Wallet tab → KYC card → checkin/token → the SDK's GetIdActivity, started with [flow]. */
    private fun startKyc(flow: String): Triple<WalletFragment, ActivityController<GetIdActivity>, () -> Fragment?> {
        Jobs.signIn(phone)
        KycStandIn.flow = flow
        KycStandIn.start()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val home = Robolectric.buildActivity(MainHome::class.java).setup().get()
        home.findViewById<View>(R.id.walletFragment).performClick()
        val current = { home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment }
        settle { (current() as? WalletFragment)?.kycVerified == "false" }
        val wallet = current() as WalletFragment
        wallet.walletfragmentBinding.kycverifyCard.performClick()
        settle { shadowOf(home).peekNextStartedActivity() != null }
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(GetIdActivity::class.java.name, intent.component!!.className)
        assertEquals(KycStandIn.base, intent.getStringExtra("url"))
        val kyc = Robolectric.buildActivity(GetIdActivity::class.java, intent).setup()
        return Triple(wallet, kyc, { kyc.get().supportFragmentManager.fragments.lastOrNull() })
    }

    private inline fun <reified F : Fragment> screen(noinline top: () -> Fragment?): F {
        settle { (top() as? F)?.isResumed == true }
        return top() as F
    }

    @Test
    fun backOnTheFirstScreenCancelsAndABadConfigurationFails() {
        val (_, kyc, top) = startKyc("short")
        screen<WelcomeFragment>(top)
        kyc.get().onBackPressed()
        settle { kyc.get().isFinishing }
        kyc.pause().stop().destroy()
        settle { sdkLog("SDK has been closed.") }
        assertFalse(verified)

        val (_, failed, _) = startKyc("missing")
        settle { failed.get().isFinishing && sdkLog("completed with error:UNEXPECTED_ERROR") }
    }
}
