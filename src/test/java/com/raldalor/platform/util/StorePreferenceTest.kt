/*
 * Checks that StorePreference reads a value that was never stored as null, and that clearing one
 * store leaves the other untouched.
 */
package com.raldalor.platform.util

import com.raldalor.platform.util.StorePreference.Keys
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StorePreferenceTest {
    /**
     * This is a getter, so each use asks Robolectric for the current test's application instead of
     * keeping one.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun nothingStoredReadsAsNull() = runBlocking {
        assertNull(StorePreference.getStoredValue(app, Keys.LOGINDATA, Keys.TOKEN))
    }

    @Test
    fun clearingTheLoginStoreKeepsTheDeviceId() = runBlocking {
        StorePreference.saveDeviceId(app, "device-1")
        StorePreference.saveToken(app, "token-1")
        // The token went into LOGINDATA and the device id into DEVICEDATA, as the two reads below
        // show.
        StorePreference.clearStoreData(app, Keys.LOGINDATA)
        assertNull(StorePreference.getStoredValue(app, Keys.LOGINDATA, Keys.TOKEN))
        assertEquals("device-1", StorePreference.getStoredValue(app, Keys.DEVICEDATA, Keys.DEVICEID))
    }
}
