/*
 * Writes events through an AnalyticsEventWriter into a Tracker whose config holds durable
 * dimension 1, then reads the sent hits back from tracker.sentHits. It also switches
 * AnalyticsHelper's opt-out on and off and checks that GoogleAnalytics' app-level flag follows.
 * Finally it checks the player path ReportingUtils builds when no station is given.
 */
package de.seltato.everest

import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import de.seltato.everest.util.ReportingUtils
import de.seltato.reporting.AnalyticsHelper
import de.seltato.reporting.config.AnalyticsConfig
import de.seltato.reporting.exception.CustomDimensionException
import de.seltato.reporting.interfaces.AnalyticsEventDimensionsReportable
import de.seltato.reporting.writer.AnalyticsEventWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Reporting: events carry the durable dimensions plus their own, and the privacy opt-out switches analytics off. */
@RunWith(SeltatoTestRunner::class)
class EverestReportingTest {

    /**
     * Builds a reportable event with fixed screen name, category, action, label and value, plus
     * the per-event dimensions passed in.
     */
    private fun event(dimensions: Map<Int, String>) = object : AnalyticsEventDimensionsReportable {
        override fun getScreenName() = "Startseite"
        override fun getCategory() = "Video"
        override fun getAction() = "Start"
        override fun getLabel() = "Alarm auf der Autobahn"
        override fun getValue() = 1L
        override fun getEventDimensions() = dimensions
    }

    @Test
    fun eventsJoinDurableAndOwnDimensionsButMayNotReuseADurablePosition() {
        // Dimension 1 is durable: its supplier adds "premium" to every event the writer sends.
        val config = AnalyticsConfig(0).apply { setCustomDimension(1) { "premium" } }
        val tracker = Tracker()
        val writer = AnalyticsEventWriter(tracker, config)

        // In the analytics hit, &ec and &ea are the event category and action and &cdN is custom
        // dimension N. The hit therefore joins durable dimension 1 with the event's own dimension
        // 4.
        writer.write(event(mapOf(4 to "eins")), false)
        val hit = tracker.sentHits.single()
        assertEquals(listOf("Video", "Start", "premium", "eins"), listOf(hit["&ec"], hit["&ea"], hit["&cd1"], hit["&cd4"]))
        // The screen name is set on the tracker under &cd instead of being read from the hit.
        assertEquals("Startseite", tracker.get("&cd"))

        // The event's own dimension 1 collides with the durable one, so the write throws and the
        // tracker still holds only the first hit.
        assertThrows(CustomDimensionException::class.java) { writer.write(event(mapOf(1 to "eins")), false) }
        assertEquals(1, tracker.sentHits.size)
    }

    @Test
    fun optOutSwitchesAnalyticsOffUntilOptIn() {
        val context = RuntimeEnvironment.getApplication()
        AnalyticsHelper.optOut(context)
        assertTrue(AnalyticsHelper.isOptedOut(context))
        // Opting out also sets GoogleAnalytics' app opt-out, and opting in clears both.
        assertTrue(GoogleAnalytics.getInstance(context).appOptOut)

        AnalyticsHelper.optIn(context)
        assertFalse(AnalyticsHelper.isOptedOut(context))
        assertFalse(GoogleAnalytics.getInstance(context).appOptOut)
    }

    @Test
    fun aStationWithoutReportingTagIsReportedAsNa() {
        // With both arguments null, the missing station values appear as "na" segments in the
        // path.
        val path = ReportingUtils.buildTeaserPlayerPath(null, null)
        assertTrue(path, path.endsWith("/na/videoabrufe_vod/unsere_empfehlungen/na/player"))
    }
}
