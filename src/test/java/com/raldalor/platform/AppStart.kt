package com.raldalor.platform

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.ui.onboarding.OnBoardingScreen
import com.raldalor.platform.ui.otp.OtpScreen
import com.raldalor.platform.ui.setusername.ProfileImage
import com.raldalor.platform.ui.successpage.SuccessPage
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import java.io.File
import java.time.Duration

/**
 * The program's start under Robolectric, run by `mvn test -Dtest=AppStart` (its name keeps it out of the test run):
 * starts the backend stand-in, launches the app from its manifest's launcher, follows the screens it opens, then prints
 * the screen reached (its activity and visible texts) and saves a picture of it to target/screen.png.
 * With -Dstart.phone=NUMBER it goes on as a user would: onboarding, login with that number, the OTP that the stand-in
 * sent, a name on the profile set-up (-Dstart.name, default Player), then the home screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        println("Backend stand-in at " + BackendStandIn.start())
        val app = RuntimeEnvironment.getApplication()
        val phone = System.getProperty("start.phone")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var screen: Activity
        do {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            screen = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            if (phone != null) actAsUser(screen, phone)
            intent = shadowOf(screen).nextStartedActivity ?: break
        } while (true)
        val root = screen.window.decorView
        println("Screen reached: " + screen.javaClass.name)
        texts(root).forEach { println("  $it") }
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        File("target/screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/screen.png")
    }

    /** Does on [screen] what a user signing in with [phone] does there, and waits for the next screen. */
    private fun actAsUser(screen: Activity, phone: String) {
        when (screen) {
            is OnBoardingScreen -> screen.onboardingscreenBinding.getStart.performClick()
            is Login -> with(screen.loginBinding) {
                tvCode.setCountryForPhoneCode(31); cbage.isChecked = true; cbTerms.isChecked = true
                edPhoneNumber.setText(phone); btnGetOTP.performClick()
            }
            is OtpScreen -> with(screen.otpscreenBinding) { otpView.setText(BackendStandIn.otpFor(phone)); cvVerify.performClick() }
            is ProfileImage -> {
                Jobs.waitUntil(30_000) { !screen.dialog.isShowing }
                screen.setusernameBinding.edUsername.setText(System.getProperty("start.name", "Player"))
                screen.setusernameBinding.continueButton.performClick()
            }
            is SuccessPage -> screen.successpageBinding.continueButton.performClick()
            else -> return
        }
        Jobs.waitUntil(30_000) { shadowOf(screen).peekNextStartedActivity() != null }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
