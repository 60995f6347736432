/*
 * Checks how TrackingEventBuffer caps its size, drops events by age and hands events out on
 * release. Each test builds its own buffer, fills it with SubscriptionCancelled events that share
 * one context and differ only in id and age, then reads back the delivered ids through
 * releasedIds. The first test also asserts that release leaves the buffer empty.
 */
package de.elletec.unifiedtracking

import de.elletec.unifiedtracking.models.App
import de.elletec.unifiedtracking.models.Context
import de.elletec.unifiedtracking.models.OfflineConfig
import de.elletec.unifiedtracking.models.Page
import de.elletec.unifiedtracking.models.ReducedConsent
import de.elletec.unifiedtracking.models.Session
import de.elletec.unifiedtracking.models.SubscriptionCancelled
import de.elletec.unifiedtracking.models.TrackingEventBuffer
import de.elletec.unifiedtracking.util.DateTimeUtils
import kotlin.time.Duration.Companion.hours
import org.junit.Assert.assertEquals
import org.junit.Test

class TrackingEventBufferTest {
    private val context = Context(
        app = App(App.Environment.Dev, App.Name.RTLplusNext, App.Platform.Android, "1.0"),
        consent = ReducedConsent(consentResponseGiven = false),
        page = Page(Page.Type.MultipurposePagetypeHomepage),
        session = Session("session"),
    )

    /**
     * ageMillis moves emittedAt into the past, and the same time is passed as both the first and
     * the fourth constructor argument; for example, 7_200_000 gives an event stamped two hours
     * before now.
     */
    private fun event(id: String, ageMillis: Long = 0): SubscriptionCancelled {
        val emittedAt = DateTimeUtils.getDateTimeUtc(System.currentTimeMillis() - ageMillis)
        return SubscriptionCancelled(emittedAt, id, context, emittedAt)
    }

    /**
     * Collects the ids in the order release passes events to its callback, so each call reflects
     * exactly one release.
     */
    private fun TrackingEventBuffer.releasedIds() = mutableListOf<String>().also { ids -> release { ids += it.id } }

    @Test
    fun `a full buffer drops its oldest events and release empties it`() {
        // With bufferSize 2, adding ids 1, 2 and 3 drops 1, the oldest, so the release yields [2,
        // 3].
        val buffer = TrackingEventBuffer(OfflineConfig(bufferSize = 2, bufferDuration = 1.hours))
        buffer.addAll(listOf(event("1"), event("2"), event("3")))

        assertEquals(listOf("2", "3"), buffer.releasedIds())
        assertEquals(0, buffer.getSize())

        // an event added while the buffer is released stays for the next release
        buffer.add(event("4"))
        // Event 5 is added from inside the callback; the next assertion shows it is not delivered
        // in this release but waits for the following one.
        buffer.release { if (it.id == "4") buffer.add(event("5")) }
        assertEquals(listOf("5"), buffer.releasedIds())
    }

    @Test
    fun `without a config the buffer keeps 500 events`() {
        // With the default config, 501 adds leave 500 events, and release starts at id 2, so the
        // first event added is the one dropped.
        val buffer = TrackingEventBuffer()
        (1..501).forEach { buffer.add(event("$it")) }

        assertEquals(500, buffer.getSize())
        assertEquals("2", buffer.releasedIds().first())
    }

    @Test
    fun `events older than the buffer duration are never released`() {
        val buffer = TrackingEventBuffer(OfflineConfig(bufferSize = 10, bufferDuration = 1.hours))
        // The old event is 2 × 3_600_000 ms, two hours, past the one-hour limit; the fresh one is
        // one minute old.
        buffer.addAll(listOf(event("old", ageMillis = 2 * 3_600_000L), event("fresh", ageMillis = 60_000L)))

        assertEquals(listOf("fresh"), buffer.releasedIds())
    }
}
