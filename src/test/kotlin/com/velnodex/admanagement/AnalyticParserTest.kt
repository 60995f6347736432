/*
 * Feeds hand-built VMAP byte arrays to AnalyticParser.parse with a recording broker and checks the
 * linear ad breaks it schedules. The helpers nest VAST ads inside AdBreaks keyed by time offset,
 * so a test only states the VAST version, the offsets, the ad ids and the durations. Parse
 * problems are read from the broker's ParsingErrors, and a null result marks a parse that stopped.
 */
package com.velnodex.admanagement

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Ad break scheduling of the ad management SDK: a VMAP document through its parser. */
@RunWith(RobolectricTestRunner::class)
class AnalyticParserTest {

    /**
     * Ignores all tracking calls and hands back each requested ad-break start unchanged, so break
     * starts equal the VMAP offsets. It also keeps the ParsingErrors the parser writes to.
     */
    private class Broker : AnalyticBroker {
        val errors = ParsingErrors()
        override fun fireTrackingReport(event: TrackingReport) {}
        override fun fireTrackingReport(event: TrackingReport, creative: Creative) {}
        override fun fireTrackingReport(event: TrackingReport, icon: IndustryIcon) {}
        override fun getSessionProperties() = Session.SessionProperties()
        override fun getParsingErrorsList() = errors
        override fun notifyTrackingEvent(eventType: String, creative: Creative) {}
        override fun normaliseAdBreakStart(requestedStart: Long, originator: String) = requestedStart
    }

    /**
     * Builds one inline VAST ad with a single progressive MP4 linear creative. The tests expect
     * media ids m1, m2 and m3 from ids ending in _YO_m1, _YO_m2 and _YO_m3.
     */
    private fun ad(id: String, duration: String, sequence: Int = 1) = """
        <Ad id="$id" sequence="$sequence"><InLine><AdSystem>s</AdSystem><AdTitle>t</AdTitle><Impression>http://127.0.0.1/i</Impression>
          <Creatives><Creative><Linear><Duration>$duration</Duration>
            <MediaFiles><MediaFile delivery="progressive" type="video/mp4" width="640" height="360">http://127.0.0.1/a.mp4</MediaFile></MediaFiles>
          </Linear></Creative></Creatives></InLine></Ad>"""

    /**
     * Wraps each offset/ads pair in a linear AdBreak with breakId "b" plus the offset, all under
     * one VAST version. It returns the document as UTF-8 bytes, the form the parser takes.
     */
    private fun vmap(version: String, vararg breaks: Pair<String, String>) = """<?xml version="1.0" encoding="UTF-8"?>
        <vmap:VMAP xmlns:vmap="http://www.iab.net/videosuite/vmap" version="1.0">
        ${breaks.joinToString("") { (offset, ads) -> """
          <vmap:AdBreak timeOffset="$offset" breakType="linear" breakId="b$offset">
            <vmap:AdSource><vmap:VASTAdData><VAST version="$version">$ads</VAST></vmap:VASTAdData></vmap:AdSource>
          </vmap:AdBreak>""" }}
        </vmap:VMAP>""".toByteArray()

    @Test
    fun breaksAndAdvertsAreScheduledFromTheDocument() {
        val broker = Broker()
        val payload = AnalyticParser.parse(
            vmap("4.2", "00:00:00" to ad("p1_YO_m1", "00:00:20"), "00:10:00" to ad("p2_YO_m2", "00:00:15") + ad("p3_YO_m3", "00:00:10", 2)),
            false, broker,
        )

        val breaks = payload.linearAdBreaks
        // Offsets become milliseconds: 00:10:00 gives 600 000.
        assertEquals(listOf(0L, 600_000L), breaks.map { it.start })
        val midroll = breaks[1].adverts
        // Ads keep their sequence order inside the break.
        assertEquals(listOf("m2", "m3"), midroll.map { it.mediaIdentifier })
        // the second advert of a break starts where the first ends
        assertEquals(615_000L, midroll[1].start)
        // quartile events sit at their share of the advert's duration
        val schedule = breaks[0].adverts[0].trackingSchedule
        // The first ad lasts 20 s, so the schedule, keyed by milliseconds into the ad, holds the
        // quartiles at 5 000, 10 000 and 15 000 and complete at 20 000.
        assertEquals("firstQuartile", schedule[5_000])
        assertEquals("midpoint", schedule[10_000])
        assertEquals("thirdQuartile", schedule[15_000])
        assertEquals("complete", schedule[20_000])
        assertTrue(broker.errors.isEmpty)
    }

    @Test
    fun advertsWithoutMediaIdOrWithAnOldVastAreDropped() {
        val broker = Broker()
        val payload = AnalyticParser.parse(vmap("4.2", "00:00:00" to ad("no-media-id", "00:00:20")), false, broker)
        // The break disappears because its only ad has no _YO_ media id and is dropped.
        assertTrue(payload.linearAdBreaks.isEmpty())
        // The dropped ad is reported through ParsingErrors; it does not make the whole parse fail.
        assertTrue(broker.errors.copy().any { it.toJsonString().contains("Velnodex media Id not found") })

        // a VAST older than 4.2 stops the parse: no payload at all
        assertNull(AnalyticParser.parse(vmap("3.0", "00:00:00" to ad("p1_YO_m1", "00:00:20")), false, Broker()))
    }
}
