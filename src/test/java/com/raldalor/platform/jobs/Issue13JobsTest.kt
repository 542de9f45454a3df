package com.raldalor.platform.jobs

import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import androidx.fragment.app.Fragment
import com.raldalor.platform.Jobs
import com.raldalor.platform.R
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.ui.dashboard.fragment.wallet.WalletFragment
import com.sdk.getidlib.ui.activity.GetIdActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import standin.KycStandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class Issue13JobsTest {
    private fun settle(ms: Long = 15_000, cond: () -> Boolean) = Jobs.waitUntil(ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); cond() }

    @Test
    fun explore() {
        ShadowLog.stream = System.out
        Jobs.signIn()
        KycStandIn.flow = "short"
        KycStandIn.start()
        val home = Robolectric.buildActivity(MainHome::class.java).setup().get()
        shadowOf(home.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("nl")
        home.findViewById<View>(R.id.walletFragment).performClick()
        val current = { home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment }
        settle { current() is WalletFragment && current()!!.isResumed }
        val wallet = current() as WalletFragment
        settle { wallet.kycVerified == "false" }
        wallet.walletfragmentBinding.kycverifyCard.performClick()
        settle { shadowOf(home).peekNextStartedActivity() != null }
        val intent = shadowOf(home).nextStartedActivity
        println("DBG intent $intent ${intent.extras?.keySet()?.map { it to intent.extras!!.get(it) }}")
        val kyc = Robolectric.buildActivity(GetIdActivity::class.java, intent).setup().get()
        val top = { kyc.supportFragmentManager.fragments.lastOrNull() }
        try { settle(8000) { false } } catch (e: Exception) {}
        println("DBG top=${top()} calls=${KycStandIn.calls} events=${KycStandIn.events} frags=${kyc.supportFragmentManager.fragments}")
    }
}
