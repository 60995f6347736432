package de.elletec.plus.functionality.player.radioadslots

import de.elletec.plus.functionality.music.abstractions.MusicRadioStationsRepository
import de.elletec.plus.functionality.player.radioadslots.entities.RadioStation
import de.elletec.plus.utils.core.loading.LoadEvent
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The radio player's slot polling (GetRadioStationDetailsUseCase): the station is fetched again when its current slot
 * ends (validUntil, epoch seconds), at most 10 minutes later; an ended slot is retried after 30 s, a round without a
 * station after 60 s.
 */
class RadioSlotTimingTest {

    /** Runs at once and records each delay instead of waiting it out. */
    @OptIn(InternalCoroutinesApi::class)
    private class DelayRecorder : CoroutineDispatcher(), Delay {
        val delays = mutableListOf<Duration>()
        override fun dispatch(context: CoroutineContext, block: Runnable) = block.run()
        override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
            delays += timeMillis.milliseconds
            continuation.resumeWith(Result.success(Unit))
        }
    }

    private fun station(title: String, validUntil: Double) = RadioStation(
        id = "st1", adTag = null, radioTitle = "Station One", trackTitle = title, artistName = "Artist",
        radioUrl = "https://127.0.0.1/radio.mpd", presentedBy = null, validUntil = validUntil, image = null,
    )

    @Test
    fun theStationIsPolledAgainWhenItsSlotEndsCappedAtTenMinutes() {
        val nowSeconds = System.currentTimeMillis() / 1000.0
        val rounds = ConcurrentLinkedQueue(
            listOf(
                flowOf(LoadEvent.Success(station("Song A", nowSeconds + 120))),
                flowOf(LoadEvent.Success(station("Song B", nowSeconds - 5))),
                emptyFlow(),
                flowOf(LoadEvent.Success(station("Song C", nowSeconds + 3600))),
                flowOf(LoadEvent.Success(station("Song D", nowSeconds + 3600))),
            ),
        )
        val repository = object : MusicRadioStationsRepository {
            override fun fetchRadioStation(radioStationId: String) = rounds.remove()
        }
        val recorder = DelayRecorder()
        val tracks = runBlocking(recorder) {
            GetRadioStationDetailsUseCase(GetRadioStationUseCase(repository)).observeRadioStationTracks("st1").take(4).toList()
        }

        assertEquals(listOf("Song A", "Song B", "Song C", "Song D"), tracks.map { it.title })
        // the slot ends in two minutes (less the moments the test took); an ended slot, a round without a station and
        // a slot an hour long follow
        assertTrue("waited ${recorder.delays.first()}", recorder.delays.first() in 110.seconds..120.seconds)
        assertEquals(listOf(30.seconds, 60.seconds, 10.minutes), recorder.delays.drop(1))
    }
}
