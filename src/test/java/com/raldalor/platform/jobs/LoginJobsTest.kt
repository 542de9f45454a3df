/*
 * Drives the login flow end to end under Robolectric. Each test builds real activities, clicks
 * their bound views and checks the Intent each one starts, while BackendStandIn's users map and
 * OTP lookups show what the server received. The helpers are used in a fixed order: login fills
 * the form, otpScreen presses Get OTP and starts OtpScreen from the Intent Login fired, and verify
 * types a code into that screen. Time moves only through the paused main looper, so timers,
 * snackbars and start-up delays advance only when idle is called. setUp runs before each test and
 * stores a device id, which later cold starts read.
 */
package com.raldalor.platform.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.raldalor.platform.Jobs
import com.raldalor.platform.shows
import com.raldalor.platform.MainActivity
import com.raldalor.platform.R
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.ui.onboarding.OnBoardingScreen
import com.raldalor.platform.ui.otp.OtpScreen
import com.raldalor.platform.ui.setusername.ProfileImage
import com.raldalor.platform.ui.successpage.SuccessPage
import com.raldalor.platform.ui.termsandconditions.Termsandcondition
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.StorePreference.Keys
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn
import java.io.File
import java.time.Duration

/** Onboarding, phone login with OTP, resend, profile set-up, terms from login. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Builds a nine-character number, "6" followed by eight random digits such as "612345678", so
     * tests seldom share an entry in BackendStandIn's users map.
     */
    private fun phone() = "6" + (10000000..99999999).random()
    /**
     * Advances the paused main looper by ms and runs every task due by then; with the default of 0
     * it runs only the tasks that are already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Pops the next Intent the activity started, so a second call returns the one after it, or
     * null when none is left.
     */
    private fun next(a: Activity) = shadowOf(a).nextStartedActivity
    /**
     * Peeks while waiting so the Intent is not consumed, then runs the tasks already due and only
     * then pops the Intent.
     */
    private fun opens(a: Activity): Intent { Jobs.waitUntil { shadowOf(a).peekNextStartedActivity() != null }; idle(); return next(a) }
    /**
     * setup() takes the activity through create, start and resume until it is visible, and the
     * idle afterwards runs what those callbacks posted.
     */
    private fun <T : Activity> start(c: Class<T>, i: Intent? = null): T = Robolectric.buildActivity(c, i).setup().get().also { idle() }
    /** Waits for a snackbar's text, letting the clock run so that an earlier snackbar can leave first. */
    private fun Activity.showsSoon(text: String) = Jobs.waitUntil { idle(50); shows(text) }
    /**
     * Lets 1600 ms of looper time pass after MainActivity starts, then reports which screen it
     * opened, or null if it opened none.
     */
    private fun coldStart(): String? { val s = start(MainActivity::class.java); idle(1600); return next(s)?.component?.className }

    /**
     * Every test starts with BackendStandIn running, the notification permission granted and a
     * device id stored. With that id present a cold start skips onboarding, which is why the first
     * test clears it.
     */
    @Before fun setUp() {
        BackendStandIn.start()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runBlocking { StorePreference.saveDeviceId(app, "device-1") }
    }

    /** Login with the country +31, the two boxes as given and the number typed last. */
    private fun login(phone: String, age: Boolean = true, terms: Boolean = true) = start(Login::class.java).apply {
        loginBinding.tvCode.setCountryForPhoneCode(31)
        loginBinding.cbage.isChecked = age
        loginBinding.cbTerms.isChecked = terms
        loginBinding.edPhoneNumber.setText(phone)
    }

    private fun otpScreen(phone: String): OtpScreen {
        val login = login(phone)
        login.loginBinding.btnGetOTP.performClick()
        return start(OtpScreen::class.java, opens(login))
    }

    private fun OtpScreen.verify(code: String?) {
        otpscreenBinding.otpView.setText(code)
        otpscreenBinding.cvVerify.performClick()
    }

    @Test
    fun onboardingStoresTheDeviceIdAndTheNextStartOpensLogin() {
        // Clearing the device data and setting ANDROID_ID to "device-7" makes the cold start
        // choose onboarding; pressing start must then copy that id into the store.
        runBlocking { StorePreference.clearStoreData(app, Keys.DEVICEDATA) }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-7")
        assertEquals(OnBoardingScreen::class.java.name, coldStart())
        val onboarding = start(OnBoardingScreen::class.java)
        onboarding.onboardingscreenBinding.getStart.performClick()
        assertEquals(Login::class.java.name, next(onboarding).component?.className)
        assertEquals("device-7", runBlocking { StorePreference.getStoredValue(app, Keys.DEVICEDATA, Keys.DEVICEID) })
        // Once the id is stored, the same cold start goes to Login instead.
        assertEquals(Login::class.java.name, coldStart())
    }

    @Test
    fun getOtpOpensTheOtpScreenWithItsExtras() {
        val phone = phone()
        val login = login(phone)
        login.loginBinding.btnGetOTP.performClick()
        val otp = opens(login)
        assertEquals(OtpScreen::class.java.name, otp.component?.className)
        // The token extra must match the one BackendStandIn holds for this number, and a number
        // nobody has signed in with gets user_status "0".
        assertEquals(BackendStandIn.users[phone]!!.token, otp.getStringExtra("LoginToken"))
        assertEquals(phone, otp.getStringExtra("OTPsendNumber"))
        assertEquals("+31", otp.getStringExtra("CountryCode"))
        assertEquals("0", otp.getStringExtra("user_status"))
        assertTrue(BackendStandIn.otpFor(phone) != null)
    }

    @Test
    fun loginChecksTheLengthTheBoxesAndTheServersUserStatus() {
        // Each row gives a number, the age box and the terms box. The 7- and 16-character numbers
        // fail on length, and the two random numbers each have one box unticked; in every case the
        // button stays disabled and no code is issued.
        for ((number, age, terms) in listOf(Triple("6123456", true, true), Triple("6123456789012345", true, true),
                Triple(phone(), false, true), Triple(phone(), true, false))) {
            assertFalse(number, login(number, age, terms).loginBinding.btnGetOTP.isEnabled)
            assertNull(BackendStandIn.otpFor(number))
        }
        // A user who signed in before and is then set inactive gets "Inactive User". The spaced
        // number gets the invalid-number message. Neither click opens a screen.
        val inactive = phone()
        Jobs.signIn(inactive)
        BackendStandIn.users[inactive]!!.active = false
        for ((number, message) in listOf(inactive to "Inactive User", "6123 4567" to "Please enter valid mobile number.")) {
            val login = login(number)
            login.loginBinding.btnGetOTP.performClick()
            login.showsSoon(message)
            assertNull(next(login))
        }
    }

    @Test
    fun verifyingTheOtpSavesTheTokenAndOpensProfileSetUp() {
        val phone = phone()
        val otp = otpScreen(phone)
        val code = BackendStandIn.otpFor(phone)!!
        // The wrong code always differs from the real one: "1111" when the real code is "0000",
        // otherwise "0000".
        otp.verify(if (code == "0000") "1111" else "0000")
        otp.showsSoon("Please enter valid verification code")
        otp.verify(code)
        val profile = opens(otp)
        assertEquals(ProfileImage::class.java.name, profile.component?.className)
        // A new user goes to profile set-up with fromwhichpage "1". The saved token must match
        // BackendStandIn's, and with it stored a cold start lands on MainHome.
        assertEquals("1", profile.getStringExtra("fromwhichpage"))
        val token = BackendStandIn.users[phone]!!.token
        assertEquals(token, runBlocking { StorePreference.getStoredValue(app, Keys.LOGINDATA, Keys.TOKEN) })
        assertEquals(MainHome::class.java.name, coldStart())
    }

    @Test
    fun aKnownUserGoesToSuccessAndAnExpiredCodeIsRefused() {
        val known = phone()
        // Signing in first makes the number known, so a correct code leads to SuccessPage rather
        // than to profile set-up.
        Jobs.signIn(known)
        val otp = otpScreen(known)
        otp.verify(BackendStandIn.otpFor(known))
        assertEquals(SuccessPage::class.java.name, opens(otp).component?.className)
        // An OTP lifetime of 0 makes the next code expired as soon as it is issued. The finally
        // block sets the lifetime back to 120 even if an assertion fails, so later tests get codes
        // that still work.
        BackendStandIn.otpTtl = 0
        try {
            val phone = phone()
            val expired = otpScreen(phone)
            expired.verify(BackendStandIn.otpFor(phone))
            expired.showsSoon("OTP has expired")
            assertNull(next(expired))
        } finally { BackendStandIn.otpTtl = 120 }
    }

    @Test
    fun resendAsksForANewCodeAndRestartsTheTwoMinuteTimer() {
        val phone = phone()
        val otp = otpScreen(phone)
        val old = BackendStandIn.otpFor(phone)
        val resend = otp.otpscreenBinding.tvResendCodeBtn
        // Resend starts disabled, and 121 s of looper time enables it.
        assertFalse(resend.isEnabled)
        idle(121_000)
        assertTrue(resend.isEnabled)
        resend.performClick()
        // The resend request runs behind the screen's progress dialog, so the dialog closing marks
        // the reply; the new code must differ from the old one.
        Jobs.waitUntil { !otp.dialog.isShowing }
        assertNotEquals(old, BackendStandIn.otpFor(phone))
        // One second after the click the caption shows 01:5x left. After 117 s more (118 s in)
        // resend is still off, and after 3 s more (121 s) it is on, which shows the click
        // restarted the timer.
        idle(1_000)
        assertTrue(otp.otpscreenBinding.tvCaption.text.contains(" in 01:5"))
        idle(117_000)
        assertFalse(resend.isEnabled)
        idle(3_000)
        assertTrue(resend.isEnabled)
    }

    @Test
    fun profileSetUpTakesAnAvatarAPhotoAndANameThenOpensHome() {
        val phone = phone()
        val otp = otpScreen(phone)
        otp.verify(BackendStandIn.otpFor(phone))
        val profile = start(ProfileImage::class.java, opens(otp))
        val user = BackendStandIn.users[phone]!!
        val pic = { MyApplication.default_pre!!.getString("userprofilepic", null) }
        // After set-up loads, the stored picture is the one ending in -1001. Tapping grid position
        // 4 must change it to -1003 and set useAvatar to "1".
        Jobs.waitUntil(30_000) { pic() == "${BackendStandIn.base}/img/${user.id}-1001" && !profile.dialog.isShowing }
        val grid = profile.setusernameBinding.avatarlist
        grid.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.relayoutimage).performClick()
        Jobs.waitUntil(30_000) { pic() == "${BackendStandIn.base}/img/${user.id}-1003" && !profile.dialog.isShowing }
        assertEquals("1", user.useAvatar)

        val photo = File(app.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Grid position 1 opens the document picker instead of choosing an avatar. The result
        // returns the 40 by 30 PNG written to the cache dir, after which avatar and useAvatar both
        // become "0".
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.relayoutimage).performClick()
        val pick = next(profile)
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.action)
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        Jobs.waitUntil(30_000) { user.avatar == "0" && user.useAvatar == "0" && !profile.dialog.isShowing }

        // Continue with an empty name shows the name prompt and leaves the name on the server
        // empty; SuccessPage opens only once a name is typed, and by then that name is saved.
        profile.setusernameBinding.continueButton.performClick()
        profile.showsSoon(profile.getString(R.string.enter_your_user_name))
        assertEquals("", user.name)
        profile.setusernameBinding.edUsername.setText("Ada")
        profile.setusernameBinding.continueButton.performClick()
        val success = start(SuccessPage::class.java, opens(profile).also { assertEquals(SuccessPage::class.java.name, it.component?.className) })
        assertEquals("Ada", user.name)
        success.successpageBinding.continueButton.performClick()
        assertEquals(MainHome::class.java.name, next(success).component?.className)
    }

    @Test
    fun acceptingTheTermsFromLoginTicksTheTermsBox() {
        // The terms box starts unticked, so a tick after the round trip can only come from the
        // terms page.
        val login = login("61234567", terms = false)
        login.loginBinding.tvTCtext.performClick()
        val terms = next(login)
        assertEquals(Termsandcondition::class.java.name, terms.component?.className)
        assertEquals("login", terms.getStringExtra("fromwhichpage"))
        val page = start(Termsandcondition::class.java, terms)
        // Pressing underStand sends the user back to Login, and the Login rebuilt from that Intent
        // must show the box ticked and the number that was typed before leaving.
        page.termsandconditionBinding.underStand.performClick()
        val back = next(page)
        assertEquals(Login::class.java.name, back.component?.className)
        val again = start(Login::class.java, back)
        assertTrue(again.loginBinding.cbTerms.isChecked)
        assertEquals("61234567", again.loginBinding.edPhoneNumber.text.toString())
    }
}
