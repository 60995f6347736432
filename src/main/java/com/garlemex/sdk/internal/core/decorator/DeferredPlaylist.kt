/*
 * Wraps a PlaybackController so that queue edits are posted to the executor, while reads, shuffle
 * and repeat queries and listener registrations go through callOnExecutor, whose result becomes
 * the caller's return value. Each lambda has the wrapped controller as its receiver, so a call
 * such as setTracks inside it reaches the delegate rather than this proxy. Handles from the
 * listener methods are wrapped by transform within that same executor call.
 */
package com.garlemex.sdk.internal.core.decorator

import com.garlemex.sdk.internal.concurrent.BlockingRunner
import com.garlemex.sdk.internal.core.playback.PlaybackController
import com.garlemex.sdk.internal.core.util.Disposable
import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.core.playback.QueueSnapshot
import com.garlemex.sdk.internal.core.playback.StreamConfig
import com.garlemex.sdk.internal.core.playback.TrackPair
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.internal.ca.model.RepeatMode2

/**
 * Proxies a PlaybackController through ExecutorProxy. Every call is routed via postOnExecutor or
 * callOnExecutor, and each listener handle the delegate returns is passed through transform before
 * the caller gets 
 */
internal class DeferredPlaylist(
    playbackController: PlaybackController,
    blockingRunner: BlockingRunner,
    private val transform: (Disposable) -> Disposable,
) : ExecutorProxy<PlaybackController>(playbackController, blockingRunner), PlaybackController {
    /**
     * Mutations use postOnExecutor and hand no value from the delegate back to the caller; the
     * list is passed along as given, not copied.
     */
    override fun setTracks(tracks: List<MediaSession>) = postOnExecutor {
        setTracks(tracks)
    }

    override fun clear() = postOnExecutor { clear() }

    override fun enqueue(item: RepeatMode2) = postOnExecutor { enqueue(item) }

    override fun insertAll(items: List<MediaSession>, index: Int) = postOnExecutor { insertAll(items, index) }

    override fun removeAt(index: Int) = postOnExecutor { removeAt(index) }

    override fun move(from: Int, to: Int) = postOnExecutor { move(from, to) }

    override fun setIndex(index: Int): Unit = postOnExecutor { setIndex(index) }

    // ---------------------------------------------------------------------------------------------------------
    // Getters
    // ---------------------------------------------------------------------------------------------------------

    override val index: Int get() = callOnExecutor { index }

    override val position2: Int get() = callOnExecutor { position2 }

    override val size: Int get() = callOnExecutor { size }

    override val duration2: Int get() = callOnExecutor { duration2 }

    override val current: RepeatMode2? get() = callOnExecutor { current }

    // Hands out a copy so the caller never sees the delegate's list change
    override val queue: List<MediaSession> get() = callOnExecutor { ArrayList(queue) }

    /**
     * Unlike queue, repeatModes is returned exactly as the delegate gives it, with no copy.
     */
    override val repeatModes: List<RepeatMode2> get() = callOnExecutor { repeatModes }

    override val isRepeating2: Boolean get() = callOnExecutor { isRepeating2 }

    /**
     * setShuffle2 changes state yet uses callOnExecutor, because the delegate's Boolean result
     * must be returned to the caller.
     */
    override fun setShuffle2(shuffle: Boolean): Boolean = callOnExecutor {
        setShuffle2(shuffle)
    }

    override fun canRepeat(item: RepeatMode2?): Boolean = callOnExecutor {
        canRepeat(item)
    }

    // ---------------------------------------------------------------------------------------------------------
    // Event listeners
    // ---------------------------------------------------------------------------------------------------------

    override fun onPlayed(callback: (ExtendedPlaybackController) -> Unit): Disposable
            = callOnExecutor {
        // transform runs inside the executor block, so the delegate's handle is wrapped before
        // callOnExecutor returns and the caller only ever receives the wrapped handle.
        transform(onPlayed(callback))
    }

    override fun onTrackChanged(callback: (QueueSnapshot) -> Unit): Disposable
            = callOnExecutor { transform(onTrackChanged(callback)) }

    override fun onError(callback: (StreamConfig) -> Unit): Disposable
            = callOnExecutor { transform(onError(callback)) }

    /**
     * Each state flag is read in its own executor call, so isPlaying3 and isPaused2 read one after
     * the other may reflect different moments.
     */
    override val isPlaying3: Boolean get() = callOnExecutor { isPlaying3 }

    override val isPaused2: Boolean get() = callOnExecutor { isPaused2 }

    override val isBuffering2: Boolean get() = callOnExecutor { isBuffering2 }

    // Wraps a subscription handle from the delegate with the supplied transform
    private fun transform(disposable: Disposable): Disposable = 
        transform.invoke(disposable)

    /**
     * The TrackPair subscription follows the same pattern as the other listeners, with its handle
     * passed through transform.
     */
    override fun subscribe(callback: (TrackPair) -> Unit): Disposable
            = callOnExecutor { transform(subscribe(callback)) }

}
