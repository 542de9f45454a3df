/*
 * Exercises the Setting tab of a signed-in MainHome and the dialogs several screens share: low
 * battery, security risk and no internet. Most tests call settings(), which signs in, opens the
 * tab through its bottom-bar item and returns the fragment; the test then taps a card and follows
 * the Intent it starts. Dialogs are found in ShadowDialog's list of shown dialogs by a view id
 * they contain. The signed-in user is matched in BackendStandIn by the token held in the default
 * preferences.
 */
package com.raldalor.platform.jobs

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.raldalor.platform.Jobs
import com.raldalor.platform.shows
import com.raldalor.platform.MainActivity
import com.raldalor.platform.R
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.ui.contactsupport.Contactsupport
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.ui.dashboard.fragment.setting.SettingFragment
import com.raldalor.platform.ui.editprofile.EditProfile
import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.ui.privacypolicy.Privacypolicy
import com.raldalor.platform.ui.termsandconditions.Termsandcondition
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.StorePreference.Keys
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import standin.BackendStandIn
import java.time.Duration

/** Settings (contact support, terms, privacy, logout, delete account) and the shared dialogs. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    private fun opens(a: Activity): Intent { Jobs.waitUntil { shadowOf(a).peekNextStartedActivity() != null }; return shadowOf(a).nextStartedActivity }
    private fun <T : Activity> start(c: Class<T>, i: Intent? = null): T = Robolectric.buildActivity(c, i).setup().get().also { idle() }
    /**
     * Picks the newest showing dialog that holds a view with that id; if there is none, last
     * throws NoSuchElementException and the test fails at that point.
     */
    private fun dialogWith(id: Int): Dialog = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }
    /**
     * Counts every dialog shown so far whose context wraps this activity, so 0 means none has
     * appeared for it.
     */
    private fun Activity.dialogs() = ShadowDialog.getShownDialogs().count { (it.context as? ContextWrapper)?.baseContext == this }

    /** The signed-in app user at the stand-in. */
    private fun me() = BackendStandIn.users.values.first { it.token == MyApplication.default_pre!!.getString("logintoken", null) }

    /** A signed-in MainHome on its Setting tab, reached through the bottom bar. */
    private fun settings(): Pair<MainHome, SettingFragment> {
        Jobs.signIn()
        val home = start(MainHome::class.java)
        // Clicking the bottom-bar item switches the nav host, and after the idle runs that
        // transaction its primaryNavigationFragment is the SettingFragment.
        home.mainhomeBinding.bottomNavigationView.findViewById<View>(R.id.settingFragment).performClick()
        idle()
        return home to home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as SettingFragment
    }

    @Test
    fun contactSupportChecksItsFieldsThenSendsTheQuery() {
        val (home, setting) = settings()
        // The query's phone_no is expected to equal the "contactno" preference, so the test waits
        // until that preference is stored.
        Jobs.waitUntil { MyApplication.default_pre?.getString("contactno", null) != null }
        setting.settingFragmentBinding.contactsupportCard.performClick()
        val support = start(Contactsupport::class.java, opens(home))
        fun submit(name: String, email: String, query: String) = with(support) {
            findViewById<EditText>(R.id.etusername).setText(name)
            findViewById<EditText>(R.id.etemail).setText(email)
            findViewById<EditText>(R.id.etquerry).setText(query)
            findViewById<View>(R.id.submit).performClick()
            idle()
        }
        // The fields are checked in the order name, email, query, and each error shows as text on
        // the screen; none of the three bad submits may open a dialog.
        submit("", "t@example.com", "Help")
        assertTrue(support.shows(support.getString(R.string.enter_your_user_name)))
        submit("Tester", "not-an-email", "Help")
        assertTrue(support.shows(support.getString(R.string.enter_a_valid_email_address)))
        submit("Tester", "t@example.com", "")
        assertTrue(support.shows(support.getString(R.string.enter_your_querry)))
        assertEquals(0, support.dialogs())
        submit("Tester", "t@example.com", "Help")
        // A valid submit opens a dialog with a yes button. Pressing yes finishes the screen, and
        // the last query at BackendStandIn must hold exactly these five fields.
        Jobs.waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.yes) != null } }
        dialogWith(R.id.yes).findViewById<View>(R.id.yes).performClick()
        assertTrue(support.isFinishing)
        val me = me()
        assertEquals(mapOf("user_id" to me.id, "name" to "Tester", "email" to "t@example.com", "phone_no" to MyApplication.default_pre!!.getString("contactno", null),
            "query" to "Help"), BackendStandIn.queries.last())

        MyApplication.default_pre!!.edit().remove("contactno").commit() // no number stored: the query goes without one
        val again = start(Contactsupport::class.java)
        with(again) {
            findViewById<EditText>(R.id.etusername).setText("Tester")
            findViewById<EditText>(R.id.etemail).setText("t@example.com")
            findViewById<EditText>(R.id.etquerry).setText("Again")
            findViewById<View>(R.id.submit).performClick()
        }
        Jobs.waitUntil { BackendStandIn.queries.last()["query"] == "Again" }
        // With the preference removed and a fresh screen started, phone_no arrives as an empty
        // string rather than being left out.
        assertEquals("", BackendStandIn.queries.last()["phone_no"])
    }

    @Test
    fun termsAndPrivacyOpenTheirLocalPagesAndGoBack() {
        val (home, setting) = settings()
        for ((card, screen) in listOf(setting.settingFragmentBinding.termsconditionCard to Termsandcondition::class.java,
                setting.settingFragmentBinding.privacypolicyCard to Privacypolicy::class.java)) {
            card.performClick()
            val intent = opens(home)
            // Both cards open their page with fromwhichpage "mainhome". The page loads a URL under
            // the platform.server system property, hides underStand, and finishes when back is
            // pressed.
            assertEquals("mainhome", intent.getStringExtra("fromwhichpage"))
            val page = start(screen, intent)
            // Each page class has its own field named termsandconditionBinding, so the code casts
            // per page to reach it.
            val binding = if (page is Termsandcondition) page.termsandconditionBinding else (page as Privacypolicy).termsandconditionBinding
            assertTrue(shadowOf(binding.webview).lastLoadedUrl.startsWith(System.getProperty("platform.server")!!))
            assertEquals(View.GONE, binding.underStand.visibility)
            binding.back.performClick()
            assertTrue(page.isFinishing)
        }
    }

    @Test
    fun logoutClearsTheLoginAndTheNextStartOpensLogin() {
        val (home, setting) = settings()
        setting.settingFragmentBinding.logoutCard.performClick()
        // Confirming logout starts Login, finishes MainHome and removes the stored token, so a new
        // MainActivity given 1600 ms of looper time also opens Login.
        dialogWith(R.id.yes).findViewById<View>(R.id.yes).performClick()
        assertEquals(Login::class.java.name, opens(home).component?.className)
        assertTrue(home.isFinishing)
        assertNull(runBlocking { StorePreference.getStoredValue(app, Keys.LOGINDATA, Keys.TOKEN) })
        val splash = start(MainActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        assertEquals(Login::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
    }

    @Test
    fun deleteAccountForgetsTheUserAndOpensLogin() {
        val (home, setting) = settings()
        // The "username" preference holds the phone number that keys this user in BackendStandIn's
        // users map.
        val phone = MyApplication.default_pre!!.getString("username", null)
        val id = me().id
        setting.settingFragmentBinding.deleteacCard.performClick()
        dialogWith(R.id.yes).findViewById<View>(R.id.yes).performClick()
        assertEquals(Login::class.java.name, opens(home).component?.className)
        assertFalse(BackendStandIn.users.containsKey(phone))
        assertNull(runBlocking { StorePreference.getStoredValue(app, Keys.LOGINDATA, Keys.TOKEN) })
        Jobs.signIn()  // the next new user gets an id of its own, not the deleted one's
        // After one more sign-in, the number of distinct ids other than the deleted one must equal
        // the number of users. So every user has an id, no two share one, and none reuses the
        // deleted id.
        assertEquals(BackendStandIn.users.size, BackendStandIn.users.values.map { it.id }.filter { it != id }.toSet().size)
    }

    @Test
    fun lowBatteryShowsItsWarningAndTheScreenStillCloses() {
        Jobs.signIn()
        val controller = Robolectric.buildActivity(Contactsupport::class.java).setup()
        // A battery broadcast with level 3 must raise the warning dialog, whose message sits in
        // the nointernettext view that the shared dialogs use.
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 3))
        idle()
        val warning = dialogWith(R.id.yeslay)
        assertEquals(app.getString(R.string.low_battery_warning), warning.findViewById<TextView>(R.id.nointernettext).text.toString())
        warning.findViewById<View>(R.id.yeslay).performClick()
        assertFalse(warning.isShowing)
        // Taking the screen through pause, stop and destroy after the dialog has closed must
        // complete without an exception.
        controller.pause().stop().destroy()
    }

    @Test
    fun developerOptionsStopTheHomeScreen() {
        Jobs.signIn()
        // The developer-settings flag is set before MainHome starts, so the alert shows at start;
        // its positive button finishes the screen.
        Settings.Global.putInt(app.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        val home = start(MainHome::class.java)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Security Risk Detected", shadowOf(dialog).title.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(home.isFinishing)
    }

    @Test
    fun noInternetDialogClosesOnRetryOnceTheNetworkIsBack() {
        Jobs.signIn()
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // With no active network at start, EditProfile shows the no-internet dialog.
        cm.setActiveNetworkInfo(null)
        start(EditProfile::class.java, Intent(app, EditProfile::class.java).putExtra("fromwhichpage", "0"))
        val dialog = dialogWith(R.id.tryagain)
        assertEquals(app.getString(R.string.no_internet), dialog.findViewById<TextView>(R.id.nointernettext).text.toString())
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        idle()
        // The network coming back does not close the dialog by itself; only tryagain, pressed
        // while connected, closes it.
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tryagain).performClick()
        Jobs.waitUntil { !dialog.isShowing }
    }
}
