package com.elletec.ipdedata

import org.robolectric.RuntimeEnvironment
import com.elletec.ipdedata.kotlintracker.Tracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackerTest {
    @Test
    fun `one tracker per process, whose flush timer runs while a consent string is set`() {
        val context = RuntimeEnvironment.getApplication()
        // the build's resources are loaded: the manifest label resolves to the string of the aapt-made R
        assertEquals(context.getString(de.elletec.plus.R.string.app_name), context.applicationInfo.loadLabel(context.packageManager).toString())
        val tracker = Tracker.getInstance(context)
        assertSame(tracker, Tracker.getInstance(context))
        // the instance lives for the process: an app started by an earlier test may have started it - as in a fresh process
        Tracker::class.java.getDeclaredField("started").apply { isAccessible = true }.setBoolean(tracker, false)
        tracker.setConsentString("")
        assertFalse(tracker.isRunning)

        tracker.setConsentString("consent")
        assertTrue(tracker.isRunning)
        tracker.setConsentString("")
        assertFalse(tracker.isRunning)
    }
}
