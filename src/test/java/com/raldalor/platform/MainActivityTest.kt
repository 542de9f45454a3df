/*
 * Checks where the launcher MainActivity sends the user, based only on what StorePreference holds.
 * With nothing stored it goes to onboarding, with only a device id to Login, and with a device id
 * and a token to MainHome. Each case builds the activity, moves the main looper's clock past the
 * splash delay and reads the next started activity. The last test shows that destroying the splash
 * early cancels the pending navigation.
 */
package com.raldalor.platform

import android.os.Looper
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.ui.onboarding.OnBoardingScreen
import com.raldalor.platform.util.StorePreference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the launcher, waits out its splash delay and names the screen it opened. */
    private fun routedTo(): String? {
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // idleFor moves the paused looper's clock by 1600 ms, so the splash's delayed post runs
        // without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun routesToOnboardingWhenNothingIsStored() {
        assertEquals(OnBoardingScreen::class.java.name, routedTo())
    }

    @Test
    fun routesToLoginWithADeviceIdOnly() {
        runBlocking { StorePreference.saveDeviceId(app, "device-1") }
        assertEquals(Login::class.java.name, routedTo())
    }

    @Test
    fun routesToHomeWithADeviceIdAndAToken() {
        runBlocking {
            StorePreference.saveDeviceId(app, "device-1")
            StorePreference.saveToken(app, "token-1")
        }
        assertEquals(MainHome::class.java.name, routedTo())
    }

    @Test
    fun leavingTheSplashBeforeItsDelayOpensNothing() {
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The splash is torn down at 500 ms, before its delay ends, so the 1600 ms that follow
        // must start nothing.
        splash.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }
}
