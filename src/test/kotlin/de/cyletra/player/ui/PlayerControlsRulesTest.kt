/*
 * Checks two control rules without an Android runtime. One is how SkipIntervalHelper maps a hold
 * time in milliseconds to a seek step. The other is that PlayerSkipAdProviderLive's skip reaches a
 * coroutine waiting on skipRequests.
 */
package de.cyletra.player.ui

import de.cyletra.player.ui.controls.SkipInterval
import de.cyletra.player.ui.controls.SkipIntervalHelper
import de.cyletra.player.ui.skip.ad.PlayerSkipAdProviderLive
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class PlayerControlsRulesTest {

    /** Holding fast forward / rewind longer seeks in bigger steps; shorter holds keep x2. */
    @Test
    fun holdDurationPicksTheSeekStep() {
        // A negative hold still maps to X2, and 1999 is the last value below the 2000 boundary of
        // X4.
        assertEquals(SkipInterval.X2, SkipIntervalHelper.skipIntervalFor(-1))
        assertEquals(SkipInterval.X2, SkipIntervalHelper.skipIntervalFor(1999))
        assertEquals(SkipInterval.X4, SkipIntervalHelper.skipIntervalFor(2000))
        assertEquals(SkipInterval.X8, SkipIntervalHelper.skipIntervalFor(5000))
        assertEquals(SkipInterval.X32, SkipIntervalHelper.skipIntervalFor(60_000))
        // An 8 000 ms hold gives a step whose skip size is 160 000 ms.
        assertEquals(160_000L, SkipIntervalHelper.skipIntervalFor(8000).skipSizeInMilliseconds)
    }

    /** The skip-ad button starts hidden; a press reaches whoever waits for skip requests. */
    @Test
    fun skipAdButtonRequestsOneSkip() = runBlocking {
        val provider = PlayerSkipAdProviderLive()
        assertFalse(provider.availability.first())
        val request = async { provider.skipRequests.first() }
        // Lets the single-threaded runBlocking start the async collector, so it is already waiting
        // on skipRequests when skip is called.
        yield()
        provider.skip()
        // The request completes with Unit once the press arrives.
        assertEquals(Unit, request.await())
    }
}
