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
        fun dbg(n: String) { try { settle(4000) { false } } catch (e: Exception) {}
            println("DBG $n top=${top()} calls=${KycStandIn.calls} events=${KycStandIn.events} frags=${kyc.supportFragmentManager.fragments}") }
        dbg("start")
        (top() as com.sdk.getidlib.ui.features.welcome.WelcomeFragment).binding.buttonGetStarted.performClick()
        dbg("welcome")
        val consent = top() as com.sdk.getidlib.ui.features.consent.ConsentFragment
        println("DBG agree enabled ${consent.binding.btnAgree.isEnabled}")
        consent.binding.ivConsent.performClick()
        println("DBG agree enabled ${consent.binding.btnAgree.isEnabled}")
        consent.binding.btnAgree.performClick()
        dbg("consent")
        val form = top() as com.sdk.getidlib.ui.features.form.FormFieldsFragmentMain
        val rv = form.binding.recyclerView
        println("DBG rv ${rv.adapter?.itemCount} ${rv.childCount}")
        form.binding.btnAccept.performClick()
        dbg("form-empty")
        var v: View = rv; while (true) { println("DBG up ${v.javaClass.simpleName} ${v.width}x${v.height} lr=${v.isLayoutRequested} vis=${v.visibility}"); v = (v.parent as? View) ?: break }
        val vri = kyc.window.decorView.rootView.parent
        println("DBG vri $vri ${vri?.javaClass}")
        try { kyc.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY)); kyc.window.decorView.layout(0,0,320,470) } catch (e: Throwable) { e.printStackTrace(System.out) }
        println("DBG rv ${rv.adapter?.itemCount} ${rv.childCount} h=${rv.height} w=${rv.width} root=${kyc.window.decorView.height} lr=${rv.isLayoutRequested} att=${rv.isAttachedToWindow} sh=${rv.isShown}")
        for (i in 0 until rv.childCount) rv.getChildAt(i).findViewById<android.widget.EditText>(com.sdk.getidlib.R.id.editTextField).setText(listOf("Alex", "Standin", "01-01-1990")[i])
        form.binding.btnAccept.performClick()
        dbg("form")
        shadowOf(kyc.application).grantPermissions(android.Manifest.permission.CAMERA)
        dbg("doc")
    }
}
