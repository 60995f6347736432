package com.elletec.ipdedata

import android.content.Context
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

    /** A flush whose post fails (sendData gives "") keeps the stored user id and the tracker's uid. */
    @Test
    fun `a failed post keeps the user id`() {
        val tracker = Tracker.getInstance(RuntimeEnvironment.getApplication())
        fun field(name: String) = Tracker::class.java.getDeclaredField(name).apply { isAccessible = true }
        // the tracker's own context: the instance lives for the process and may hold an earlier test's application
        val prefs = (field("context").get(tracker) as Context).getSharedPreferences("tracker", Context.MODE_PRIVATE)
        val saved = listOf("started", "eventUrl", "uid").associateWith { field(it).get(tracker) }
        val savedTuid = prefs.getString("tuid", null)
        try {
            field("started").setBoolean(tracker, false)
            tracker.setConsentString("")
            field("uid").set(tracker, "u1")
            prefs.edit().putString("tuid", "u1").apply()
            // nothing listens on port 1: the post fails, and flushEvents waits for it
            field("eventUrl").set(tracker, "http://127.0.0.1:1/event")
            tracker.setConsentString("c")
            tracker.flushEvents()
            // the failed post stopped the timer, so it was sent
            assertFalse(tracker.isRunning)
            assertEquals("u1", prefs.getString("tuid", ""))
            assertEquals("u1", field("uid").get(tracker))
        } finally {
            tracker.setConsentString("")
            saved.forEach { (name, value) -> field(name).set(tracker, value) }
            prefs.edit().putString("tuid", savedTuid).apply()
        }
    }
}
