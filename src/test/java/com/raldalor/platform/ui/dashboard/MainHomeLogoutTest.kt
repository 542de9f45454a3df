/*
 * Checks that each logout action clears the stored token, starts Login and finishes the home
 * activity. logsOut holds the shared setup and checks, and each test only passes the action to
 * run.
 */
package com.raldalor.platform.ui.dashboard

import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.StorePreference.Keys
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MainHome's answer to a 401 or 411 (LogoutAction2 / LogoutAction1): token gone, Login opened, home finished. */
@RunWith(RobolectricTestRunner::class)
class MainHomeLogoutTest {
    private fun logsOut(handler: suspend (MainHome) -> Unit) {
        // get() without create() returns the activity with no onCreate run; here it serves only as
        // a Context and as the recorder of the activity it starts.
        val home = Robolectric.buildActivity(MainHome::class.java).get()
        runBlocking {
            StorePreference.saveToken(home, "token-1")
            handler(home)
            assertNull(StorePreference.getStoredValue(home, Keys.LOGINDATA, Keys.TOKEN))
        }
        assertEquals(Login::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
        assertTrue(home.isFinishing)
    }

    @Test
    fun code401ReturnsToLoginWithTheTokenCleared() = logsOut { LogoutAction2(it).run() }

    @Test
    fun code411ReturnsToLoginWithTheTokenCleared() = logsOut { LogoutAction1(it).run() }
}
