package com.raldalor.platform.jobs

import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.raldalor.platform.Jobs
import com.raldalor.platform.R
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.ui.dashboard.fragment.home.HomeFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "h3000dp")
class Job7DebugTest {
    @Test
    fun debug() {
        ShadowLog.stream = System.out
        val app = RuntimeEnvironment.getApplication()
        Jobs.signIn()
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("nl")
        val home = Robolectric.buildActivity(MainHome::class.java).setup().get()
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(100) }
        val f = (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment
        println("DBG shown=$f")
        val h = f as HomeFragment
        println("DBG total=${h.totalDeposit} rv=${h.homefragmentBinding.tournmamentlist.adapter?.itemCount} kids=${h.homefragmentBinding.tournmamentlist.childCount} vis=${h.homefragmentBinding.tournmamentlist.visibility} h=${h.homefragmentBinding.tournmamentlist.height}")
        println("DBG b=${h.homefragmentBinding.rvralmoneylist.adapter?.itemCount} kids=${h.homefragmentBinding.rvralmoneylist.childCount} tag=${h.homefragmentBinding.tournmamentlist.findViewWithTag<View>(2)}")
    }
}
