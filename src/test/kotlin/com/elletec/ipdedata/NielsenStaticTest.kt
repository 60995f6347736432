/*
 * Checks that unified tracking events, turned into JSON, drive the static measurement. Each test
 * builds a measurement object whose sent metadata and reported errors land in two lists, and a
 * tracking service whose registered listener hands every event to it. Only page views produce
 * metadata in these tests; a later page view first sends null for the page it ends.
 */
package com.elletec.ipdedata

import android.content.pm.PackageManager
import org.robolectric.RuntimeEnvironment
import com.elletec.ipdedata.nielsen_static.NielsenStatic
import de.elletec.unifiedtracking.UnifiedTrackingService
import de.elletec.unifiedtracking.models.App
import de.elletec.unifiedtracking.models.Content
import de.elletec.unifiedtracking.models.Page
import de.elletec.unifiedtracking.models.VideoMovie
import de.elletec.unifiedtracking.util.extensions.toJsonObject
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Unified tracking events, as JSON, feed the static Nielsen measurement, as the app's Nielsen data source does. */
@RunWith(RobolectricTestRunner::class)
class NielsenStaticTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Filled by the object built in nielsen(): errors gets each reported message, sent gets each
     * metadata argument, nulls included.
     */
    private val errors = mutableListOf<String>()
    private val sent = mutableListOf<JSONObject?>()

    /**
     * The subclass records each metadata object and then calls the real sendMetadata, so the
     * sending still runs; the error callback keeps only the message and drops its second argument.
     */
    private fun nielsen() = object : NielsenStatic(context, { message, _ -> errors += message }) {
        override fun sendMetadata(metadata: JSONObject?) {
            sent += metadata
            super.sendMetadata(metadata)
        }
    }

    /**
     * Initialises the service with a development app description, then registers a listener that
     * passes each event, as a JSON object, straight to the given measurement object.
     */
    private fun trackingInto(nielsen: NielsenStatic) = UnifiedTrackingService().apply {
        init(App(App.Environment.Dev, App.Name.RTLplusNext, App.Platform.Android, "1.0"))
        register { nielsen.handleEvent(it.toJsonObject()) }
    }

    @Test
    fun `each page view ends the previous page and measures the new one`() {
        val tracking = trackingInto(nielsen())
        // Not a page view, so nothing is sent and sent[0] belongs to the first page.
        tracking.trackSubscriptionCancelled()
        tracking.trackPageViewed(Page(Page.Type.MultipurposePagetypeHomepage))
        tracking.trackPageViewed(Page(Page.Type.WatchPagetypeMoviedetail, Content(Content.Type.VideoMovie, videoMovie = VideoMovie("movie-1"))))

        assertEquals(3, sent.size)
        val home = sent[0]!!
        assertEquals("rri_multipurpose_pagetype_homepage", home.getString("assetid"))
        assertEquals("dbrhmaf_ten_rtlp_multipurpose_Display", home.getString("segA"))
        assertEquals("c30", home.getString("subbrand"))
        // The second page view ends the home page with null metadata before sending the movie's;
        // as the expected values show, the id "movie-1" becomes the asset id "movie_1".
        assertNull(sent[1])
        assertEquals("movie_1", sent[2]!!.getString("assetid"))
        assertEquals("dbrsmaf_ten_rtlp_watch_Display", sent[2]!!.getString("segA"))
        assertTrue(errors.isEmpty())
    }

    @Test
    fun `tv devices report their own sub-brand`() {
        // Declared before any event, so the single page view is measured with the TV sub-brand
        // value.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        trackingInto(nielsen()).trackPageViewed(Page(Page.Type.WatchPagetypeExplore))
        assertEquals("c27", sent.single()!!.getString("subbrand"))
    }

    @Test
    fun `a page view without an app environment is reported and still measured`() {
        val nielsen = nielsen()
        // The app object has no environment: one error message is expected, yet the page is still
        // measured, its section being the page type with colons turned into underscores.
        nielsen.handleEvent(JSONObject("""{"name":"PageViewed","context":{"app":{},"page":{"type":"rri:watch:pagetype:az"}}}"""))

        assertEquals(listOf("Could not instantiate NielsenSDK"), errors)
        assertEquals("rri_watch_pagetype_az", sent.single()!!.getString("section"))
    }
}
