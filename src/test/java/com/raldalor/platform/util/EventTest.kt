/*
 * Checks that Event hands out its content only once, through the property or the getter alike, and
 * that peekContent still returns it afterwards.
 */
package com.raldalor.platform.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class EventTest {
    @Test
    fun handsContentOnceInBothForms() {
        val event = Event("401")
        assertFalse(event.hasBeenHandled)
        assertEquals("401", event.contentIfNotHandled)
        assertTrue(event.hasBeenHandled)
        assertNull(event.getContentIfNotHandled())
        assertEquals("401", event.peekContent())
    }
}
