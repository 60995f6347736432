package com.garlemex.sdk.internal.player

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.internal.bitrate.BitrateOrdering
import com.garlemex.sdk.internal.c.resolve.QueueLoader
import com.garlemex.sdk.internal.ca.model.AudioQuality
import com.garlemex.sdk.internal.ca.model.ContentId
import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.ca.model.PlaybackSource
import com.garlemex.sdk.internal.ca.model.PlayerState2
import com.garlemex.sdk.internal.ca.model.RepeatMode2
import com.garlemex.sdk.internal.ca.model.StringPair
import com.garlemex.sdk.internal.ca.model.TrackMetadata
import com.garlemex.sdk.internal.concurrent.ExecutorBlockingRunner
import com.garlemex.sdk.internal.concurrent.TaskFactory
import com.garlemex.sdk.internal.converter.PlayerStateMapper
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.internal.errors.CodecMapper
import com.garlemex.sdk.internal.mapping2.RepeatModeMapper
import com.garlemex.sdk.internal.player.exo.PlaybackStateMapper
import com.garlemex.sdk.internal.playback.resolve.TrackListLoader
import com.garlemex.sdk.internal.playqueue.BasePlayQueue
import com.garlemex.sdk.player.model.DeezerInfiniteTrackListBatchProvider
import com.garlemex.sdk.player.model.DeezerPlayerState
import com.garlemex.sdk.player.model.DeezerRepeatMode
import com.garlemex.sdk.player.model.InfiniteTrackListDeezerPlayable
import com.garlemex.sdk.player.model.TrackDeezerPlayable
import com.google.android.exoplayer2.Player
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/** The state the music player reports (F8), from the engine's state to the SDK's public one. */
class PlaybackStateRulesTest {

    @Test
    fun engineStateReachesThePublicStateWithPreparingShownAsBuffering() {
        val engine = PlaybackStateMapper()
        val public = PlayerStateMapper()
        assertEquals(DeezerPlayerState.BUFFERING, public(engine.toPlayerState(Player.STATE_BUFFERING)))
        assertEquals(DeezerPlayerState.READY, public(engine.toPlayerState(Player.STATE_READY)))
        assertEquals(DeezerPlayerState.ENDED, public(engine.toPlayerState(Player.STATE_ENDED)))
        // Any other engine state (idle or unknown) is idle.
        assertEquals(DeezerPlayerState.IDLE, public(engine.toPlayerState(Player.STATE_IDLE)))
        assertEquals(DeezerPlayerState.IDLE, public(engine.toPlayerState(42)))
        // The public state has no preparing stage.
        assertEquals(DeezerPlayerState.BUFFERING, public(PlayerState2.PREPARING))
    }

    @Test
    fun repeatModesRoundTripBetweenPublicAndInternal() {
        val mapper = RepeatModeMapper()
        for (mode in DeezerRepeatMode.values()) {
            assertEquals(mode, mapper.toPublicEntity(mapper.toBusinessEntity(mode)))
        }
        assertEquals(RepeatMode2.REPEAT_MODE_ONE, mapper.toBusinessEntity(DeezerRepeatMode.REPEAT_MODE_ONE))
    }

    /** A download's quality, stored as its codec id, reads back as the quality it was stored with. */
    @Test
    fun audioQualitiesRoundTripThroughTheirCodecIds() {
        for (quality in listOf(AudioQuality.FLAC, AudioQuality.MP3_320, AudioQuality.MP3_128, AudioQuality.MP3_MISC, AudioQuality.AAC_64)) {
            assertEquals(quality, CodecMapper.fromCodecId(CodecMapper.toCodecId(quality)))
        }
    }

    /** A player call run through the blocking runner that throws gives its caller that error, not a timeout. */
    @Test
    fun aFailingPlayerCallSurfacesItsErrorToTheCaller() {
        val executor = Executors.newSingleThreadExecutor()
        try {
            val runner = ExecutorBlockingRunner(executor)
            // Within the 1 s timeout: without the error reaching the callback this would be a TimeoutException.
            val thrown = assertThrows(IllegalStateException::class.java) {
                runner.blockingGetOrHandle({ throw IllegalStateException("boom") }, { it }, null, TimeUnit.SECONDS.toNanos(1))
            }
            assertEquals("boom", thrown.message)
        } finally {
            executor.shutdownNow()
        }
    }

    /** A queue whose API reports success before its first batch is loaded still resolves to the loaded controller. */
    @Test
    fun aQueueReadyBeforeItsFirstBatchStillResolvesToItsController() {
        val executor = Executors.newFixedThreadPool(2)
        try {
            val type = ExtendedPlaybackController::class.java
            val controller = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as ExtendedPlaybackController
            val repository = object : TrackListLoader {
                override fun loadBatch(source: DeezerInfiniteTrackListBatchProvider, initialPageTracks: List<TrackDeezerPlayable>?) = controller
                override fun loadTracks(tracks: List<TrackDeezerPlayable>) = controller
            }
            val batches = object : DeezerInfiniteTrackListBatchProvider {
                override fun loadNextBatch(callback: DeezerCallback<List<TrackDeezerPlayable>>) = Unit
            }
            // The queue API answers at once, before loadBatch runs.
            val loader = QueueLoader({ provider, ready -> ready.onSuccess(Unit); provider }, repository, TaskFactory(ExecutorBlockingRunner(executor)))
            var task: FutureTask<*>? = null
            loader.resolve(InfiniteTrackListDeezerPlayable("queue", null, batches)) { task = it; FutureTask(Runnable {}, Unit) }
            executor.execute(task!!)
            assertSame(controller, task!!.get(5, TimeUnit.SECONDS))
        } finally {
            executor.shutdownNow()
        }
    }

    /** A track with no usable bitrate (an empty list or the metadata's [-1]) plays at the default one. */
    @Test
    fun withNoAuthorizedBitrateTheDefaultIsTheOnlyOne() {
        assertArrayEquals(intArrayOf(1), BitrateOrdering.orderedBitrates(1, listOf(-1)))
        assertArrayEquals(intArrayOf(1), BitrateOrdering.orderedBitrates(1, emptyList()))
    }

    /** Tracks appended to a queue that was skipped while still empty start at the first of them. */
    @Test
    fun tracksAppendedAfterASkipOnAnEmptyQueueStartAtTheFirst() {
        fun track(): MediaSession = object : MediaSession {
            override var metadata: TrackMetadata? = null
            override val contentId: ContentId get() = error("unused")
            override val sourceInfo: StringPair get() = error("unused")
            override val source: PlaybackSource get() = error("unused")
        }
        val a = track()
        val b = track()
        val queue = BasePlayQueue(null)
        queue.skipTo(0)
        queue.insertAll(listOf(a, b), -1)
        assertEquals(0, queue.index)
        assertSame(a, queue.next)
    }
}
